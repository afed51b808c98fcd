// Stand-in for DroidAR: the virtual world's objects, seen by its camera.
package worldData;

import geo.GeoCalcer;
import geo.GeoObj;

import gl.GLCamera;

import util.EfficientList;

public class World {

	private final GLCamera camera;
	private final EfficientList<GeoObj> items = new EfficientList<GeoObj>();

	public World(GLCamera camera) {
		this.camera = camera;
	}

	public void add(GeoObj obj) {
		items.add(obj);
	}

	public void clear() {
		items.clear();
	}

	public EfficientList<GeoObj> getAllItems() {
		return items;
	}

	/** Sets each object's virtual position against the calcer's null position. */
	public void accept(GeoCalcer calcer) {
		for (int i = 0; i < items.myLength; i++)
			calcer.calcVirtualPos(items.get(i));
	}
}
