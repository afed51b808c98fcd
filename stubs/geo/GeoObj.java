// Stand-in for DroidAR: an object at a latitude, longitude and altitude, with its mesh and its position in
// the virtual world. The no-argument object stands at latitude 0, longitude 0.
package geo;

import android.location.Location;

import gl.scenegraph.MeshComponent;

import util.Vec;

public class GeoObj {

	private static final double EARTH_RADIUS = 6371000;

	private double latitude, longitude, altitude;
	private MeshComponent comp;
	private Vec virtualPosition = new Vec(0, 0, 0);

	public GeoObj() {
	}

	public GeoObj(double latitude, double longitude, double altitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}

	/** Metres between the two on the earth's sphere (haversine). */
	public double getDistance(GeoObj other) {
		double dLat = Math.toRadians(other.latitude - latitude);
		double dLng = Math.toRadians(other.longitude - longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
				* Math.cos(Math.toRadians(other.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
	}

	public void setLocation(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		altitude = location.getAltitude();
	}

	public GeoObj copy() {
		GeoObj copy = new GeoObj(latitude, longitude, altitude);
		copy.comp = comp;
		copy.virtualPosition = virtualPosition;
		return copy;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public MeshComponent getComp() {
		return comp;
	}

	public void setComp(MeshComponent comp) {
		this.comp = comp;
	}

	public void setVirtualPosition(Vec position) {
		virtualPosition = position;
	}
}
