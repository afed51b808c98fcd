// Stand-in for ArcGIS Runtime for Android: a point; the no-argument point is empty (NaN).
package com.esri.core.geometry;

public class Point extends Geometry {

	private double x = Double.NaN;
	private double y = Double.NaN;

	public Point() {
	}

	public Point(double x, double y) {
		setXY(x, y);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setXY(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
