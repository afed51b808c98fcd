// Stand-in for ArcGIS Runtime for Android: projection of points between EPSG references, handed
// on to proj4j, and a point's buffer as a circle.
package com.esri.core.geometry;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class GeometryEngine {

	private static final int WGS84 = 4326;
	private static final int CIRCLE_POINTS = 64;
	private static final CRSFactory CRS_FACTORY = new CRSFactory();
	private static final CoordinateTransformFactory TRANSFORM_FACTORY = new CoordinateTransformFactory();

	/** Projects a longitude and latitude in WGS84 to the reference. */
	public static Point project(double longitude, double latitude, SpatialReference sr) {
		return (Point) project(new Point(longitude, latitude), SpatialReference.create(WGS84), sr);
	}

	public static Geometry project(Geometry geometry, SpatialReference from, SpatialReference to) {
		Point point = (Point) geometry;
		if (from.getID() == to.getID())
			return new Point(point.getX(), point.getY());
		CoordinateTransform transform = TRANSFORM_FACTORY.createTransform(
				CRS_FACTORY.createFromName("EPSG:" + from.getID()),
				CRS_FACTORY.createFromName("EPSG:" + to.getID()));
		ProjCoordinate result = transform.transform(new ProjCoordinate(point.getX(), point.getY()),
				new ProjCoordinate());
		return new Point(result.x, result.y);
	}

	/** A circle of the distance around the point, in a reference whose units are metres. */
	public static Polygon buffer(Geometry geometry, SpatialReference sr, double distance, Unit unit) {
		Point center = (Point) geometry;
		double radius = Unit.convertUnits(distance, unit, Unit.create(9001));
		Polygon circle = new Polygon();
		for (int i = 0; i < CIRCLE_POINTS; i++) {
			double angle = 2 * Math.PI * i / CIRCLE_POINTS;
			double x = center.getX() + radius * Math.cos(angle);
			double y = center.getY() + radius * Math.sin(angle);
			if (i == 0)
				circle.startPath(x, y);
			else
				circle.lineTo(x, y);
		}
		return circle;
	}
}
