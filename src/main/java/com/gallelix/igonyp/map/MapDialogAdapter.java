/*
 * Backs the two-page map dialog: page 0 holds the centre, direction, augmented-reality and reset
 * buttons, and page 1 holds the carpark, AED and food buttons. instantiateItem inflates each page,
 * keeps it in a static field and registers this adapter as the click and long-click listener for
 * every button. A click runs its action, then resets the icon page through MapAssist when the map
 * is loaded, and always dismisses MyMap.mDialog. A long click only writes a hint into that dialog.
 * A direction click builds a two-point route and starts a MapRouting task, which later enables the
 * reset button on the page held in myDirectionView.
 */
package com.gallelix.igonyp.map;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Point;
import com.gallelix.igonyp.map.ar.iGoNYPSetup;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import system.ArActivity;

// Map Dialog's ViewPager 
public class MapDialogAdapter extends PagerAdapter implements View.OnClickListener, View.OnLongClickListener {

	// Map Objects 
	private iGoNYPSetup setup;
	private Activity myActivity;
	private PackageManager packageManager;
	private MapView mMapView;

	// Map Dialog's ViewPager Objects 
	private static View myDirectionView;
	/**
	 * Both pages are kept in static fields, so every adapter instance shares the most recently
	 * inflated pages. MapRouting toggles the reset button on myDirectionView, and
	 * MapAssist.iconReset receives myIconView.
	 */
	private static View myIconView;

	/**
	 * Constructor 
	 * @param activity
	 * @param dMapView
	 */
	public MapDialogAdapter(Activity activity, MapView dMapView) {
		mMapView = dMapView;
		myActivity = activity;
		packageManager = activity.getPackageManager();
		// One setup object is built for each adapter and later handed to ArActivity.startWithSetup
		// when the augmented-reality button is pressed.
		if(setup == null) {
			setup = new iGoNYPSetup();
		}
	}

	@Override 
	public int getCount() {
		// The count is fixed at two, matching the two cases handled in instantiateItem.
		return 2;
	}

	@Override 
	public Object instantiateItem(View collection, int position) {

		LayoutInflater inflater = (LayoutInflater) collection.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		int resId = 0;
		View view = null;

		// Position 0 inflates the pg2 layout and position 1 inflates pg1, so the layout names run
		// opposite to page order.
		switch(position) {
		case 0: 
			resId = R.layout.viewmap_dialog_pg2; 
			view = inflater.inflate(resId, null);
			myDirectionView = view;
			view.findViewById(R.id.mapCenter).setOnClickListener(this);
			view.findViewById(R.id.mapCenter).setOnLongClickListener(this);
			view.findViewById(R.id.mapDirection).setOnClickListener(this);
			view.findViewById(R.id.mapDirection).setOnLongClickListener(this);
			view.findViewById(R.id.mapAR).setOnClickListener(this);
			view.findViewById(R.id.mapAR).setOnLongClickListener(this);
			view.findViewById(R.id.mapReset).setOnClickListener(this);
			view.findViewById(R.id.mapReset).setOnLongClickListener(this);
			// Reset starts disabled. MapRouting enables it after a successful route, and the reset
			// click disables it again.
			view.findViewById(R.id.mapReset).setEnabled(false);
			break;
		case 1: 
			resId = R.layout.viewmap_dialog_pg1; 
			view = inflater.inflate(resId, null);
			myIconView = view;
			view.findViewById(R.id.mapCarpark).setOnClickListener(this);
			view.findViewById(R.id.mapCarpark).setOnLongClickListener(this);
			view.findViewById(R.id.mapAED).setOnClickListener(this);
			view.findViewById(R.id.mapAED).setOnLongClickListener(this);
			view.findViewById(R.id.mapFood).setOnClickListener(this);
			view.findViewById(R.id.mapFood).setOnLongClickListener(this);
			break;
		}

		((ViewPager) collection).addView(view);

		// The inflated view itself is returned as the page key, which isViewFromObject compares by
		// identity.
		return view;
	}

	@Override 
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.mapCenter:
			if(MapUtilities.currentPoint != null)
				mMapView.centerAt(MapUtilities.currentPoint, true);
			else
				Toast.makeText(myActivity, "Unable to determine your current location.", 
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.mapDirection:
			// Index 0 is the origin and index 1 the destination; MapRouting only builds a request
			// for 2 to 9 points.
			Point[] myPoint = new Point[2];
			if(!mMapView.isLoaded())
				Toast.makeText(myActivity, "Map: Not loaded. Please try again later.", 
						Toast.LENGTH_SHORT).show();
			else if(MapUtilities.currentPoint != null) {
				myPoint[0] = MapUtilities.currentPoint;
				// With no chosen destination, the default point is used and its name is written
				// into both MapSymbol fields, which MapSteps reads for the final step's text.
				if(MapUtilities.destPoint == null) {
					MapSymbol.finalTitle = "NANYANG POLYTECHNIC";
					MapSymbol.finalLocation = "NANYANG POLYTECHNIC";
					myPoint[1] = MapUtilities.nypPoint;
				}
				else 
					myPoint[1] = MapUtilities.destPoint;
				// checkOnce is set before routing starts and is cleared again by the reset case.
				MyMap.checkOnce = true;
				getRoute(mMapView, myPoint);
			}
			else
				Toast.makeText(myActivity, "Allow location service for direction " +
						"routing and try again.", Toast.LENGTH_LONG).show();
			break;
		case R.id.mapReset:
			v.setEnabled(false);
			MyMap.checkOnce = false;
			MapUtilities.destPoint = null;
			// Both the full route layer and the single-step layer are emptied, and the route bar
			// is hidden, so nothing from the last route stays visible.
			GraphicsLayer graphicsLayerR = (GraphicsLayer) mMapView.getLayer(MapUtilities.ROUTE_LAYER);
			graphicsLayerR.removeAll();
			GraphicsLayer graphicsLayerS = (GraphicsLayer) mMapView.getLayer(MapUtilities.STEP_LAYER);
			graphicsLayerS.removeAll();
			LinearLayout mapStatusBar = (LinearLayout) mMapView.getRootView().findViewById(R.id.mapRouteBar);
			if(mapStatusBar.isShown())
				mapStatusBar.setVisibility(View.GONE);
			break;
		case R.id.mapAR:
			// The camera check comes first, so a device without a camera gets that message even
			// when the network is also unavailable.
			if(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				if(MyMap.checkConnection)
					ArActivity.startWithSetup(myActivity, setup);
				else 
					Toast.makeText(myActivity, "Please ensure your network and location "
							+ "service is enabled.", Toast.LENGTH_LONG).show();
			} 
			else 
				Toast.makeText(myActivity, "This device has no camera, unable to start Augmented Reality.", 
						Toast.LENGTH_LONG).show();
			break;
		case R.id.mapAED: 
			if(mMapView.isLoaded()) {
				// Each icon button stores its category label in MapAssist.pressedType, then passes
				// an XML resource, a drawable and the same label to MapSymbol.iconDisplay.
				MapAssist.pressedType = "AED";
				MapSymbol.iconDisplay(R.xml.aed, R.drawable.map_icon_aed, "AED");
			}
			else
				Toast.makeText(myActivity, "Map: Not loaded. Please try again later.", 
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.mapCarpark: 
			if(mMapView.isLoaded()) {
				MapAssist.pressedType = "CARPARK";
				MapSymbol.iconDisplay(R.xml.carparks, R.drawable.map_icon_carpark, "CARPARK");
			}
			else
				Toast.makeText(myActivity, "Map: Not loaded. Please try again later.", 
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.mapFood: 
			if(mMapView.isLoaded()) {
				MapAssist.pressedType = "FOOD";
				MapSymbol.iconDisplay(R.xml.foodbeverages, R.drawable.map_icon_food, "FOOD");
			}
			else
				Toast.makeText(myActivity, "Map: Not loaded. Please try again later.", 
						Toast.LENGTH_SHORT).show();
			break;
		}
		// This runs after every click, including clicks that only showed a toast. The dialog is
		// dismissed in every case.
		if(mMapView.isLoaded()) 
			MapAssist.iconReset(myIconView, mMapView);
		
		MyMap.mDialog.dismiss();
	}

	@Override
	public boolean onLongClick(View v) {

		// The hint text lives in the dialog itself rather than in either page, so it is looked up
		// through MyMap.mDialog.
		TextView mapHint = (TextView) MyMap.mDialog.findViewById(R.id.mapHint);

		switch(v.getId())
		{
		case R.id.mapCenter: 
			mapHint.setText("Revert the map's position to your current location.");
			break;
		case R.id.mapDirection: 
			mapHint.setText("Get directions to your selected destination.");
			break;
		case R.id.mapReset: 
			mapHint.setText("Reset current direction routing service.");
			break;
		case R.id.mapAR: 
			mapHint.setText("Explore around NYP campus with Augmented Reality.");
			break;
		case R.id.mapFood: 
			mapHint.setText("Locate all canteen around NYP campus.");
			break;
		case R.id.mapCarpark: 
			mapHint.setText("Locate carparks' location around NYP campus.");
			break;
		case R.id.mapAED: 
			mapHint.setText("AED: Automated External Defibrillator. Locate first-aid "
					+ "equipments around NYP campus.");
			break;
		}
		// Returning true consumes the long press, so no click action follows it.
		return true;
	}

	/**
	 * Activate routing service 
	 * @param mapView
	 * @param routePoints points[] 2 to 9
	 */
	private void getRoute(MapView mapView, Point[] routePoints) {
		// Any routing task that is still running is cancelled and cleared first, so only one task
		// draws on the route layers. "Route Cancelled" shows only until the new task's
		// onPreExecute replaces it with "Routing...".
		if(MapActivity.getDirections != null) {
			MapActivity.getDirections.cancel(true);
			MapActivity.getDirections = null;
			((TextView) mapView.getRootView().findViewById(R.id.mapRouteMessage)).setText("Route Cancelled");
		}
		// The new task receives myDirectionView so that it can enable the reset button once
		// routing completes.
		MapActivity.getDirections = (MapRouting) new MapRouting(mapView, routePoints, myDirectionView).execute(); 
	}
}
