// Stand-in for DroidAR: sets virtual positions, in metres east, north and up of the null position.
package geo;

import util.Vec;

public class GeoCalcer {

	private static final double METRES_PER_DEGREE_LATITUDE = 111133.3333;
	private static final double METRES_PER_DEGREE_LONGITUDE = 111319.4917;

	private double nullLatitude, nullLongitude, nullAltitude;

	public void setNullPos(double latitude, double longitude, double altitude) {
		nullLatitude = latitude;
		nullLongitude = longitude;
		nullAltitude = altitude;
	}

	public void calcVirtualPos(GeoObj obj) {
		double x = (obj.getLongitude() - nullLongitude) * METRES_PER_DEGREE_LONGITUDE
				* Math.cos(Math.toRadians(nullLatitude));
		double y = (obj.getLatitude() - nullLatitude) * METRES_PER_DEGREE_LATITUDE;
		obj.setVirtualPosition(new Vec((float) x, (float) y, (float) (obj.getAltitude() - nullAltitude)));
	}
}
