// Stand-in for ArcGIS Runtime for Android: paths of points, the base of polylines and polygons.
package com.esri.core.geometry;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiPath extends Geometry {

	private final List<List<Point>> paths = new ArrayList<List<Point>>();

	public void startPath(Point point) {
		startPath(point.getX(), point.getY());
	}

	public void startPath(double x, double y) {
		paths.add(new ArrayList<Point>());
		lineTo(x, y);
	}

	public void lineTo(Point point) {
		lineTo(point.getX(), point.getY());
	}

	public void lineTo(double x, double y) {
		paths.get(paths.size() - 1).add(new Point(x, y));
	}

	public void setEmpty() {
		paths.clear();
	}

	public int getPointCount() {
		int count = 0;
		for (List<Point> path : paths)
			count += path.size();
		return count;
	}

	/** The points of every path, in order. */
	public Point getPoint(int index) {
		for (List<Point> path : paths) {
			if (index < path.size())
				return path.get(index);
			index -= path.size();
		}
		throw new IndexOutOfBoundsException();
	}
}
