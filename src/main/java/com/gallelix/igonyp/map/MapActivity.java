/*
 * Abstract base activity that hosts the map view and its location tracking. onCreate inflates the
 * layout, lets the main thread do any work StrictMode would flag, wires map tap and status
 * listeners and starts location updates. onStart checks network and location services, either
 * showing a settings dialog or calling initMap, which shows a loading bar and starts loading the
 * map. onStatusChanged hides that bar once the map is initialized, or retries the first layer with
 * a doubling delay and finishes the activity after five failed retries. Pause, stop and destroy
 * stop location updates, and resume restarts them.
 */
package com.gallelix.igonyp.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISTiledMapServiceLayer;
import com.esri.android.map.event.OnSingleTapListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public abstract class MapActivity extends Activity implements OnSingleTapListener,
		OnStatusChangedListener {

	protected MapView mMapView;
	/**
	 * Static, so one routing task is shared by every instance; onDestroy cancels and clears it.
	 */
	protected static MapRouting getDirections;
	protected LinearLayout mapStatusBar;
	protected LocationHandler mLocationHandler;

	private final int MAX_ATTEMPTS = 5;
	private final int BACKOFF_MILLI_SECONDS = 2000;
	private int retry = 0;
	/**
	 * First retry delay: 2000 ms plus random jitter of 0 to 999 ms.
	 */
	private long backoff = BACKOFF_MILLI_SECONDS
			+ new Random().nextInt(1000);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewmap);

		// permitAll lifts every StrictMode thread check, so blocking work such as network calls on
		// the main thread is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		mMapView = (MapView) findViewById(R.id.oneMap);
		mMapView.setOnSingleTapListener(MapActivity.this);
		mMapView.setOnStatusChangedListener(MapActivity.this);
		mapStatusBar = (LinearLayout) findViewById(R.id.mapRouteBar);

        //Initialize the location handler
        mLocationHandler = new LocationHandler(mMapView);
        // false asks for continuous updates rather than stopping at the first accurate fix.
        mLocationHandler.start(false);

		
	}

	@Override
	protected void onPause() {
		Log.i("LocationUpdate", "onPause");
        super.onPause();
		mMapView.pause();
        mLocationHandler.stop();

	}

	@Override
	protected void onResume() {
		Log.i("LocationUpdate", "onResume");
        super.onResume();
		mMapView.unpause();
        // start() removes any earlier registration first, so resuming does not double the
        // listener.
        mLocationHandler.start(false);

	}

	@Override
	protected void onStart() {
		super.onStart();

        if(MapUtilities.isNetworkAvailable(this)) {

            //Checks if the location services are available
            if(!mLocationHandler.isServiceEnabled()) {
                // MyMap.checkConnection is false whenever a required service is missing and set
                // true only in initMap.
                MyMap.checkConnection = false;

                //Launches the dialog asking for location services in Settings
                MapUtilities.settingsAlert(this, "Location Service Unavailable",
                                                "Do you want to enable it from the Settings?",
                                                 new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)).show();
            } else {

                //Initialize the BaseMap
                initMap();
            }
        } else {
            // The settings screen offered depends on API level: above 10 it is the general
            // settings, otherwise the wireless settings.
            MyMap.checkConnection = false;
            //Automatically launches the network settings alert dialog if there's no network connection
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                MapUtilities.settingsAlert(this, "Network Connection Unavailable",
                        "Please ensure you have a valid network connection.", new Intent(Settings.ACTION_SETTINGS)).show();
            else
                MapUtilities.settingsAlert(this, "Network Connection Unavailable",
                        "Please ensure you have a valid network connection.", new Intent(Settings.ACTION_WIRELESS_SETTINGS)).show();

        }
	}

    public void initMap() {
        MyMap.checkConnection = true;
        // Loading runs only while the map is not yet loaded, so returning to the activity does not
        // reload it.
        if (!mMapView.isLoaded()) {
            if (!mapStatusBar.isShown())
                mapStatusBar.setVisibility(View.VISIBLE);

            ProgressBar statusLoading = (ProgressBar) mMapView.getRootView()
                    .findViewById(R.id.mapRouteProgress);
            statusLoading.setVisibility(View.VISIBLE);

            TextView statusMessage = (TextView) mMapView.getRootView()
                    .findViewById(R.id.mapRouteMessage);
            statusMessage.setText("Loading Map...");

            //Initializes the Map
            MapUtilities.initOneMap(mMapView);
        }
    }

    @Override
	protected void onStop() {
		Log.i("LocationUpdate", "onStop");
        super.onStop();
        mLocationHandler.stop();

	}

	@Override
	protected void onDestroy() {
		Log.i("LocationUpdate", "onDestroy");
        super.onDestroy();
		if (getDirections != null) {
			getDirections.cancel(true);
			getDirections = null;
		}

        mMapView = null;
        mLocationHandler = null;
	}

	@Override
	public void onStatusChanged(Object source, STATUS status) {
		// Only status events from this activity's own map view are handled.
		if (STATUS.INITIALIZED == status && source == mMapView) {
			mapStatusBar.setVisibility(View.GONE);
            // Restarts updates once the map is ready, redrawing the last kept fix on it.
            mLocationHandler.start(false);
		}
		else if (STATUS.INITIALIZATION_FAILED == status && source == mMapView) {
			retry++;
			if (retry <= MAX_ATTEMPTS) {
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						try {
							// The delay doubles as each retry runs, so with an initial 2400 ms the
							// five retries wait 2400, 4800, 9600, 19200 and 38400 ms.
							backoff = backoff * 2;
							((ArcGISTiledMapServiceLayer) mMapView.getLayer(0))
									.reinitializeLayer(null);
						} catch (Exception e) {
						}
						// One run a timer, so its thread ends with the task.
						timer.cancel();
					}
				}, backoff);
			} else {
				// Reached on the sixth failure, when retry first exceeds MAX_ATTEMPTS.
				Toast.makeText(MapActivity.this,
						"Failed to load the map. Try again later.",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	@Override
	public void onSingleTap(float x, float y) {
		// Taps before the map has loaded are ignored.
		if (mMapView.isLoaded()) {
			MapSymbol.calloutDisplay(x, y);
		}
	}

	/**
	 * Height in pixels of the default display, read through a deprecated call.
	 */
	public int getScreenHeight() {
		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int height = display.getHeight();
		return height;
	}

	public int getScreenWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int width = display.getWidth();
		return width;
	}
}
