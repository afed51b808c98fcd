// Stand-in for DroidAR: hands the device's events to the actions registered for them. While an AR activity
// is resumed, location updates from the GPS and network providers reach each location action.
package system;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import actions.Action;

import java.util.ArrayList;
import java.util.List;

public class EventManager implements LocationListener {

	private static final long MIN_TIME_MS = 1000;
	private static final float MIN_DISTANCE_M = 1;
	private static final EventManager INSTANCE = new EventManager();

	private final List<Action> locationActions = new ArrayList<Action>();
	/**
	 * Orientation and trackball actions are only stored and never called in this stub, unlike
	 * DroidAR, which hands sensor and trackball events to them.
	 */
	private final List<Action> orientationActions = new ArrayList<Action>();
	private final List<Action> trackballActions = new ArrayList<Action>();
	private Location zeroLocation;

	public static EventManager getInstance() {
		return INSTANCE;
	}

	public void setZeroLocation(Location location) {
		zeroLocation = location;
	}

	public void addOnLocationChangedAction(Action action) {
		locationActions.add(action);
	}

	public void addOnOrientationChangedAction(Action action) {
		orientationActions.add(action);
	}

	public void addOnTrackballAction(Action action) {
		trackballActions.add(action);
	}

	/** A new AR view starts without the actions of the one before. */
	void clearActions() {
		locationActions.clear();
		orientationActions.clear();
		trackballActions.clear();
	}

	@SuppressWarnings("MissingPermission")
	void resume(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (manager.isProviderEnabled(provider))
				manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
		}
	}

	void pause(Context context) {
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		for (Action action : new ArrayList<Action>(locationActions))
			action.onLocationChanged(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
