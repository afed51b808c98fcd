// Stand-in for ArcGIS Runtime for Android: an axis-aligned rectangle.
package com.esri.core.geometry;

/**
 * Orders each pair of bounds, so width and height are never negative.
 */
public class Envelope extends Geometry {

	private final double xmin, ymin, xmax, ymax;

	public Envelope(double xmin, double ymin, double xmax, double ymax) {
		this.xmin = Math.min(xmin, xmax);
		this.ymin = Math.min(ymin, ymax);
		this.xmax = Math.max(xmin, xmax);
		this.ymax = Math.max(ymin, ymax);
	}

	public Envelope(Point center, double width, double height) {
		this(center.getX() - width / 2, center.getY() - height / 2,
				center.getX() + width / 2, center.getY() + height / 2);
	}

	public double getWidth() {
		return xmax - xmin;
	}

	public double getHeight() {
		return ymax - ymin;
	}

	public Point getCenter() {
		return new Point((xmin + xmax) / 2, (ymin + ymax) / 2);
	}
}
