// Stand-in for DroidAR: a mesh with its name, texture bitmap, scale, position and children.
package gl.scenegraph;

import android.graphics.Bitmap;

import util.Vec;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a name, bitmap, scale, position and children; nothing here draws them.
 */
public class MeshComponent {

	private final String name;
	private final Bitmap bitmap;
	private final List<Object> children = new ArrayList<Object>();
	private Vec scale = new Vec(1, 1, 1);
	private Vec position = new Vec(0, 0, 0);

	public MeshComponent(String name, Bitmap bitmap) {
		this.name = name;
		this.bitmap = bitmap;
	}

	public void addChild(Object child) {
		children.add(child);
	}

	public String getName() {
		return name;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Vec getScale() {
		return scale;
	}

	public void setScale(Vec scale) {
		this.scale = scale;
	}

	public void setPosition(Vec position) {
		this.position = position;
	}
}
