/*
 * Tracks the device location for a MapView. The constructor keeps the better of the last known
 * network and GPS fixes; start() registers this listener with each enabled provider, and every
 * update keeps the better fix, redraws the map through MapUtilities and calls the locationChanged
 * hook. With singleUpdates set, updates stop once the kept fix is more accurate than 50 m.
 */
package com.gallelix.igonyp.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.esri.android.map.MapView;
import com.gallelix.igonyp.view.MyMap;

public class LocationHandler implements
		LocationListener{

	private LocationManager locationManager;
	private MapView mMapView;
    private Location currentBestLocation;
    /**
     * Threshold in meters, compared with Location.getAccuracy().
     */
    private final int ACCURACY = 50;
    private boolean singleUpdates;

	public LocationHandler(MapView mapView) {
	    mMapView = mapView;
        locationManager = (LocationManager) mMapView.getContext().getSystemService(Context.LOCATION_SERVICE);

        Location networkBestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location gpsBestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // Either last known fix can be null, so the kept fix may be null until the first update;
        // start() checks for that before drawing it.
        currentBestLocation = MapUtilities.getBetterLocation(networkBestLocation, gpsBestLocation);
	}

    public Location getCurrentBestLocation() {
        return currentBestLocation;
    }

    protected boolean isServiceEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

    @SuppressWarnings("MissingPermission")
    protected void start(boolean singleUpdates) {
        // Removing this listener first means repeated start() calls do not stack registrations.
        stop();

        this.singleUpdates = singleUpdates;

        //Display the last best know location
        if(currentBestLocation != null)
            MapUtilities.updateWithNewLocation(mMapView, currentBestLocation, MyMap.checkOnce);

        //Requests location updates
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            locationManager.requestLocationUpdates (LocationManager.GPS_PROVIDER, 5000, 1, this);
        // As with GPS above, network updates come at most every 5000 ms and after at least 1 m of
        // movement; with both providers enabled this listener receives both streams.
        if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 1, this);
	}

    @SuppressWarnings("MissingPermission")
    protected void stop() {
        locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
        currentBestLocation = MapUtilities.getBetterLocation(location, currentBestLocation);
		MapUtilities.updateWithNewLocation(mMapView,currentBestLocation,MyMap.checkOnce);
        Log.d("LocationHandler", location.getProvider() + " " + location.getAccuracy());

        // Tests the kept fix, not the new one, with a strict less-than, and stops only in
        // single-update mode.
        if(singleUpdates && (currentBestLocation.getAccuracy() < ACCURACY))
            stop();

        locationChanged();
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

	/**
	 * Does nothing here; runs after each update has been handled.
	 */
	protected void locationChanged(){
		// Hook for subclasses to react to location changes
	}

}
