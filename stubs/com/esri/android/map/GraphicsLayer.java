// Stand-in for ArcGIS Runtime for Android: a layer of graphics, each with its id.
package com.esri.android.map;

import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GraphicsLayer extends Layer {

	private final Map<Integer, Graphic> graphics = new LinkedHashMap<Integer, Graphic>();
	private int nextId;

	public int addGraphic(Graphic graphic) {
		graphics.put(nextId, graphic);
		return nextId++;
	}

	public Graphic getGraphic(int id) {
		return graphics.get(id);
	}

	public void removeAll() {
		graphics.clear();
	}

	public int getNumberOfGraphics() {
		return graphics.size();
	}

	public int[] getGraphicIDs() {
		return toArray(new ArrayList<Integer>(graphics.keySet()));
	}

	/** The ids of the point graphics within tolerance pixels of the screen point. */
	public int[] getGraphicIDs(float x, float y, int tolerance) {
		List<Integer> hits = new ArrayList<Integer>();
		for (Map.Entry<Integer, Graphic> entry : graphics.entrySet()) {
			// This stub hit-tests only point graphics, whereas ArcGIS also finds lines and
			// polygons near the tap.
			if (entry.getValue().getGeometry() instanceof Point) {
				Point screen = map.toScreenPoint((Point) entry.getValue().getGeometry());
				if (Math.hypot(screen.getX() - x, screen.getY() - y) <= tolerance)
					hits.add(entry.getKey());
			}
		}
		return toArray(hits);
	}

	private static int[] toArray(List<Integer> ids) {
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++)
			array[i] = ids.get(i);
		return array;
	}
}
