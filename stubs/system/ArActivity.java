// Stand-in for DroidAR: the AR activity. It runs its setup's steps, with no camera preview and no OpenGL
// view; the current position is the device's last known location.
package system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import geo.GeoObj;

import gl.GL1Renderer;

/**
 * startWithSetup leaves the setup in a static field, which onCreate runs after clearing the
 * EventManager's actions; a GPS fix is set after any network one, and resume and pause go to the
 * EventManager.
 */
public class ArActivity extends Activity {

	private static Setup nextSetup;

	private final GL1Renderer renderer = new GL1Renderer();

	public static void startWithSetup(Activity currentActivity, Setup setup) {
		nextSetup = setup;
		currentActivity.startActivity(new Intent(currentActivity, ArActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout overlay = new FrameLayout(this);
		setContentView(overlay);
		EventManager.getInstance().clearActions();
		nextSetup.run(this, overlay, renderer, currentPosition());
	}

	@SuppressWarnings("MissingPermission")
	private GeoObj currentPosition() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		GeoObj position = new GeoObj();
		for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null)
				position.setLocation(location);
		}
		return position;
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventManager.getInstance().resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventManager.getInstance().pause(this);
	}

	public GL1Renderer getRenderer() {
		return renderer;
	}
}
