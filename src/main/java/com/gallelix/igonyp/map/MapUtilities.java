package com.gallelix.igonyp.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISTiledMapServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.geometry.Unit;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.Symbol;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

/**
 * The layer constants are positions in the MapView layer list. initOneMap must add layers in
 * exactly this order.
 */
public class MapUtilities {
	protected static final int BUS_LAYER = 5;
	protected static final int ROUTE_LAYER = 2;
	protected static final int INTENT_LAYER = 4;
	protected static final int ICON_LAYER = 3;
	protected static final int STEP_LAYER = 6;
	private static final int LOCATION_LAYER = 1;
	
	private static final int BASEMAP_LAYER = 0;
	
	
	/**
	 * Converted from unit 9036 to unit 9001 to size the icon zoom envelope.
	 */
	protected static final float SEARCH_RADIUS = 0.68f;
	
	protected static Point currentPoint;
	protected static Point intentPoint;
	protected static Point nypPoint;
	protected static Point destPoint;
		
	/**
	 * Resets the map. It removes all layers, adds the basemap at index 0 and empty graphics layers
	 * after it, zooms to a fixed extent, then rebuilds the symbols.
	 */
	protected static final void initOneMap(MapView mMapView){
		
		mMapView.removeAll();
		
		//Basemap
		mMapView.addLayer(new ArcGISTiledMapServiceLayer("http://e1.onemap.sg/ArcGIS/rest/services/SM128/MapServer"));
		
		//Layer 0 - Basemap
		//Layer 1 - Locate me position
		//Layer 2 - auto route
		//Layer 3 - icons
		//Layer 4 - intent
		//Layer 5 - bus stops
		//Layer 6 - steps
		for(int i = BASEMAP_LAYER; i < STEP_LAYER; i++){
			// Runs 6 times (0 through 5), giving graphics layers at indexes 1 to 6. Adding or
			// reordering layers shifts every index constant.
			mMapView.addLayer(new GraphicsLayer());
		}
		
		double xmin = 29757.610204117;
		double ymin = 40055.0379682464;
		double xmax = 29884.6992302249;
		double ymax = 40236.6028660071;
		
		Envelope zoomExtent = new Envelope(xmin, ymin, xmax, ymax);
		mMapView.setExtent(zoomExtent);
		
		// Created once and kept across re-initialisation, so an earlier intent point survives.
		if(nypPoint == null)
			nypPoint = new Point(29653.41, 40201.11);
		
		if(intentPoint == null)
			intentPoint = new Point();
				
		// Must come after the loop, because initSymbol reads BUS_LAYER.
		MapSymbol.initSymbol(mMapView);
		
	} 

	
	/**
	 * Does nothing until the map has loaded, since projection needs the map's spatial reference.
	 * When checkOnce is true, the marker moves but the map is not recentred.
	 */
	protected static void updateWithNewLocation(MapView mMapView, Location location, boolean checkOnce) {

		if(location != null && mMapView.isLoaded()){

			double lat = location.getLatitude();
	    	double lng = location.getLongitude(); 
	   	
	    	currentPoint = GeometryEngine.project(lng, lat, mMapView.getSpatialReference());
	    	
			if(!checkOnce)
				mMapView.centerAt(currentPoint,true);
			
			GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(LOCATION_LAYER);
			graphicsLayer.removeAll();
			// Android reports 0 when accuracy is unknown, so no circle is drawn then. The radius
			// is the accuracy in unit 9001 around the projected point.
			if(location.getAccuracy() > 0){
				//Get your location accuracy and create accuracy layer
				Polygon p = GeometryEngine.buffer(currentPoint, SpatialReference.create(3414), location.getAccuracy(), Unit.create(9001));
				SimpleFillSymbol buffer = new SimpleFillSymbol(Color.TRANSPARENT);
				SimpleLineSymbol bufferLine = new SimpleLineSymbol(Color.rgb(37, 116, 222), 1);
				buffer.setOutline(bufferLine);
				graphicsLayer.addGraphic(new Graphic(p, buffer));
			}

			
	    	SimpleMarkerSymbol marker = new SimpleMarkerSymbol(Color.rgb(37, 116, 222), 25,SimpleMarkerSymbol.STYLE.CIRCLE);
	    	marker.setOutline(new SimpleLineSymbol(Color.WHITE, 1));
			graphicsLayer.addGraphic(new Graphic(currentPoint, marker));

			Log.i("LocationUpdate", "Location changed - " + lat + " , " + lng);
			
		}
		
	}
		
	/**
	 * Only checks that an active network is reported; its connected state is not examined.
	 */
	protected static boolean isNetworkAvailable(Context context) {
		    ConnectivityManager connectivityManager 
		          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null;
	}



	/**
	 * In milliseconds: 120000.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;
	
	/** Determines whether one Location reading is better than the current Location fix.
	  * @param  location  The new Location that you want to evaluate
	  * @param  currentBestLocation  The current Location fix, to which you want to compare the new one.
	  */
	protected static Location getBetterLocation(Location location, Location currentBestLocation) {
	    if (currentBestLocation == null) {
	        // A new location is always better than no location
	        return location;
	    }else if(location == null){
	    	return currentBestLocation;
	    }

	    // Check whether the new location fix is newer or older
	    long timeDelta = location.getTime() - currentBestLocation.getTime();
	    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
	    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
	    boolean isNewer = timeDelta > 0;

	    // If it's been more than two minutes since the current location, use the new location
	    // because the user has likely moved
	    if (isSignificantlyNewer) {
	        return location;
	    // If the new location is more than two minutes older, it must be worse
	    } else if (isSignificantlyOlder) {
	        return currentBestLocation;
	    }

	    // Check whether the new location fix is more or less accurate
	    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
	    boolean isLessAccurate = accuracyDelta > 0;
	    boolean isMoreAccurate = accuracyDelta < 0;
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    // Check if the old and new location are from the same provider
	    boolean isFromSameProvider = MapUtilities.isSameProvider(location.getProvider(),
	            currentBestLocation.getProvider());

	    // Determine location quality using a combination of timeliness and accuracy
	    if (isMoreAccurate) {
	        return location;
	    } else if (isNewer && !isLessAccurate) {
	        return location;
	    } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
	        return location;
	    }
	    return currentBestLocation;
	}


	/** Checks whether two providers are the same */
    private static boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same.
        if (provider1 == null) {
          return provider2 == null;
        }
        return provider1.equals(provider2);
    }
    
	/**
	 * Returns false and clears destPoint when either coordinate extra is missing. When both are
	 * present, "type" must also be present.
	 */
	public static boolean isIntentAvailable(Intent getData, MapView mMapView){
		
		boolean intentFound = false;
		
    	String name = getData.getStringExtra("name");
    	String location = getData.getStringExtra("location");
    	String ycoordinate = getData.getStringExtra("ycoordinate");
    	String xcoordinate = getData.getStringExtra("xcoordinate");
		String type = getData.getStringExtra("type");
					
		//Set it as a "intent graphics" with push pin.
		if(ycoordinate != null && xcoordinate != null){
			
			MapSymbol.intentLat = Double.parseDouble(ycoordinate);
			MapSymbol.intentLng = Double.parseDouble(xcoordinate);
			
			// "Entrance" coordinates are used as map coordinates directly. All others are
			// projected from longitude/latitude.
			if(!type.equalsIgnoreCase("Entrance")){
				intentPoint = GeometryEngine.project(MapSymbol.intentLng, MapSymbol.intentLat, mMapView.getSpatialReference());
			}else{
				// Mutates the shared intentPoint in place, which MapSymbol's callout also
				// references.
				intentPoint.setXY(MapSymbol.intentLng, MapSymbol.intentLat);
			}
			
			mMapView.centerAt(intentPoint,true);
        	GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(INTENT_LAYER);
    		graphicsLayer.removeAll();
    			
    		Drawable drawable = mMapView.getContext().getResources().getDrawable(R.drawable.pushpin);
    		Symbol symbol = new PictureMarkerSymbol(drawable);		
        		
    		graphicsLayer.addGraphic(new Graphic(intentPoint, symbol, null, null));
        	
    		MapSymbol.intentTitle = name;
    		MapSymbol.intentLocation = location;
    		
     		destPoint = intentPoint;
     		MapSymbol.finalTitle = name;
     		MapSymbol.finalLocation = location;
    		
    		intentFound = true;
        		
        }else{
    		destPoint = null;   		
        }
		
        return intentFound;
        
	}
	
	
	/**
	 * Not cancelable, so one of the two buttons must be chosen. Close calls initMap on the
	 * context, which must therefore be a MapActivity.
	 */
	protected static AlertDialog settingsAlert(final Context context, String title, String msg, final Intent intent){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		
		alertDialogBuilder.setTitle(title);
		
		alertDialogBuilder.setMessage(msg);
		
		alertDialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.dismiss();
				context.startActivity(intent);
			}
		});
		
		alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// Cleared before initMap runs, so the rebuilt map starts without a current
				// position or connection check.
				currentPoint = null;	
				MyMap.checkConnection = false;
				dialog.dismiss();
				((MapActivity)context).initMap();
			}
		});

		alertDialogBuilder.setCancelable(false);

		return alertDialogBuilder.create();
	}
		
}
