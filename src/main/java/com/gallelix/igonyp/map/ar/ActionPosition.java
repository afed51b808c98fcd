package com.gallelix.igonyp.map.ar;

import actions.Action;

import android.app.Activity;
import android.location.Location;
import android.widget.Button;

import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.view.R;

import geo.GeoCalcer;
import geo.GeoObj;

import gl.GLCamera;
import gl.GLFactory;
import gl.animations.AnimationFaceToCamera;
import gl.scenegraph.MeshComponent;

import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONObject;

import system.EventManager;

import util.IO;
import util.Log;
import util.Vec;

import worldData.World;

public class ActionPosition extends Action {
	
	private static final String LOG_TAG = "ActionPosition";
	private static final boolean LOG_SHOW_POSITION = false;

	// Modul for calculating new positions in the virtual world
	private GeoCalcer myGeoCalcer;
	
	// Stores world null position, as the world must be moved if user moves away futher than MAX_METER_DISTANCE
	private double nullLatitude;
	private double nullLongitude;
	private double nullAltitude;
	
	// Worlds max distance from camera in meters. Used when resetting world, based on camera-position
	private static final double MAX_METER_DISTANCE = 1000;
	
	private int uniqueCount = 0;
	
	// Whether altitude values are used when positioning the camera
	public static boolean USE_ALTITUDE_VALUES = false;
	public static final boolean USE_DEVICE_ALTI_FOR_ZERO = true;
	
	// the current world and camera
	private World	myWorld;
	private GLCamera myCamera;
    private Activity myActivity;
	
	public ActionPosition(World pWorld, GLCamera pCamera, Activity popActivity) {
		this.myWorld = pWorld;
		this.myCamera = pCamera;
        this.myActivity = popActivity;
	}
	
	@Override
	public boolean onLocationChanged(Location location) {
		
		// If first gps/network signal after start or resume-event
		// Set camera(device-location) row/col-position to 0/0 in virtual world
		// and update the rest of the worlds objects positions
		if(nullLatitude == 0 || nullLongitude == 0){
			Log.i("LocationChanged", "ActionPosition - nullLatlon = 0");
			resetWorldZeroPositions(location);
			
			// Have set new null position, and camera is at world pos 0,0,0
			
		}else{
			Log.i("LocationChanged", "ActionPosition - nullLatlon != 0");
			// Calculate distance in meters the device has moved, based on Latitude/Longitude values
			// using approximate meters per degree of latitude and longitude
			double latDistanceInMeters		= (location.getLatitude()	- nullLatitude)	*  111133.3333;
			// 0.0174532925 converts degrees to radians. A degree of longitude shrinks with
			// cos(latitude): at latitude 60 one degree is about 55660 m against 111319 m at the
			// equator, while a degree of latitude stays near 111133 m.
			double longDistanceInMeters		= (location.getLongitude()	- nullLongitude) *  111319.4917 * Math.cos(nullLatitude * 0.0174532925);
			
			// IF dist moved over MAX_METER_DISTANCE, move world beneath camera so camera is 0,0,0.
			// Set new virtual posotions for each object based on current null latitude/longitude and altitude.
			if(worldShouldBeRecalced(latDistanceInMeters, longDistanceInMeters)){
				Log.i("LocationChanged", "ActionPosition - worldShouldBeRecalced true");
				resetWorldZeroPositions(location);
			
			// NORMAL UPDATE: Camera has moved, but not far enough that world needs to be refreshed
			}else{
				Log.i("LocationChanged", "ActionPosition - worldShouldBeRecalced false");
				
				// Use altitude values
				if(USE_ALTITUDE_VALUES){
					Log.i("LocationChanged", "ActionPosition - Calc altitude value");
					double height				= (location.getAltitude()	- nullAltitude);
		
					// Set new position of the camera
					myCamera.setNewPosition((float)longDistanceInMeters, (float)latDistanceInMeters, (float)height);
				// Dont use altitude values
				}else{
					Log.i("LocationChanged", "ActionPosition - Dont Calc altitude value");
					myCamera.setNewPosition((float)longDistanceInMeters, (float)latDistanceInMeters);
				}
				
			}
			
		}
		
		// refresh the displayed points of interest
		refresh(location);
		
		return true;
	}
	
	
	/**
	 * Update the current data sets
	 */
	protected void refresh(Location pCurrent){
		
		if(iGoNYPSetup.currentObj==null){
			Log.i(LOG_TAG, "currentObj = null");
			// A fresh GeoObj stands in for the first reference point, so the first distance is
			// measured against its default location.
			iGoNYPSetup.currentObj = new GeoObj();
		}
		
		if(iGoNYPSetup.currentObj!=null && pCurrent!=null){
			Log.i(LOG_TAG, "currentObj & location != null");
			if(iGoNYPSetup.movedObj==null){
				Log.i(LOG_TAG, "movedObj = null");
				iGoNYPSetup.movedObj = new GeoObj();
			}
			iGoNYPSetup.movedObj.setLocation(pCurrent);
			
			// check distance
			double moved = iGoNYPSetup.currentObj.getDistance(iGoNYPSetup.movedObj);
			Log.i(LOG_TAG, "moved: "+moved);
			Log.i(LOG_TAG, "LatLng: "+iGoNYPSetup.currentObj.getLatitude() + "," +iGoNYPSetup.currentObj.getLongitude());
			Log.i(LOG_TAG, "LatLngObj: "+iGoNYPSetup.movedObj.getLatitude() + "," +iGoNYPSetup.movedObj.getLongitude());
			
			// big enough? -> update current location and the text objects
			if(moved>=20){
				Log.i(LOG_TAG, "moved >= 0.5");
				iGoNYPSetup.currentObj = iGoNYPSetup.movedObj.copy();
				refreshText(iGoNYPSetup.prevXML);
			}
		}

    }
	
	protected void refreshText(int r)
	{

        // Old labels are removed before any list is loaded, so lists never mix.
        myWorld.clear();
        iGoNYPSetup.myARObject = XMLReader.parserXML(myActivity, r);
        if(iGoNYPSetup.myARObject != null){
            // Each row holds a distance and the item's XML index, stored as a double so the rows
            // can be sorted together. The index is cast back when the rows are read.
            iGoNYPSetup.aryNums = new double [iGoNYPSetup.myARObject.length()][2];
            int i;
        try{
            for (i = 0; i<iGoNYPSetup.myARObject.length();i++)
            {
                JSONObject jsonObj = iGoNYPSetup.myARObject.getJSONObject(i);
                Double ycord = Double.parseDouble(jsonObj.getString("ycoordinate"));
                Double xcord= Double.parseDouble(jsonObj.getString("xcoordinate"));
                GeoObj geo1 = new GeoObj(ycord,xcord, 0);
                double radialDistance = geo1.getDistance(iGoNYPSetup.currentObj);
                iGoNYPSetup.aryNums[i][0]=radialDistance;
                iGoNYPSetup.aryNums[i][1]= i;

            }
            Arrays.sort(iGoNYPSetup.aryNums, new Comparator<double[]>() {
                @Override
                public int compare(final double[] entry1, final double[] entry2) {

                    /*
                     * Sort lists by distance values
                     */

                    if (entry1[0] < entry2[0])
                        return -1;
                    else if (entry1[0] > entry2[0])
                        return 1;
                    else
                        return 0;
                }
            });
            int diff= 0;
            // Here i is the rank by distance, not the XML order, so the per-list offsets below
            // apply to the n-th nearest item.
            for (i = 0; i<iGoNYPSetup.myARObject.length();i++)
                {
                JSONObject jsonObj = iGoNYPSetup.myARObject.getJSONObject((int) iGoNYPSetup.aryNums[i][1]);
				String text = jsonObj.getString("displayName");
				double radial = iGoNYPSetup.aryNums[i][0];
                float scaleFactor = (float)(iGoNYPSetup.MINIMUM_SCALE*radial);
                String radialStr= Integer.toString((int) radial);
                // The product is used as is up to 40. Above 40, items nearer than 1200 snap to 40,
                // 50, 60 or 70 in 200 m bands, while items at 1200 or more keep the raw product.
                if(scaleFactor>40)
                {
                if(radial < 600)
                    scaleFactor = 40f;
                else if(radial >=600 && radial <800)
                    scaleFactor = 50f;
                else if(radial >=800 && radial <1000)
                    scaleFactor = 60f;
                else if(radial >=1000 && radial <1200)
                    scaleFactor = 70f;

                }
                Double ycord = Double.parseDouble(jsonObj.getString("ycoordinate"));
                Double xcord= Double.parseDouble(jsonObj.getString("xcoordinate"));
				GeoObj geo1 = new GeoObj(ycord,xcord, 0);

				Button f = new Button(myActivity);
				f.setText(text +"\n" + radialStr + "m" );
                f.setTextSize(13);
				f.setBackgroundResource(R.drawable.ar_button_16a);
				// Prefixing uniqueCount gives each rebuild its own texture names, even when two
				// lists share a display name.
				MeshComponent far = GLFactory.getInstance().newTexturedSquare(uniqueCount+text, IO.loadBitmapFromView(f));
				far.addChild(new AnimationFaceToCamera(myCamera, 0.5f));
				far.setScale(new Vec(scaleFactor, scaleFactor, scaleFactor));
                // Per-list vertical offsets for specific entries of nearby points
                if (radial<=1200 && r==R.xml.services )
                {
                    if(i == 2)
                       	diff = -50;
                        else if(i == 9)
                        diff = -110;
                }
                else if (radial<=1200 && r==R.xml.blocks )
                {
                    if(i == 4)
                        diff = -20;
                    else if(i == 7)
                        diff = -10;
                    else if(i == 9)
                        diff = -20;
                    else if(i == 12)
                        diff = 25;
                }
                else if (radial<=1200 && r==R.xml.phones )
                {
                    if(i == 4)
                        diff = -20;

                }
                else if (radial<=1200 && r==R.xml.carparks )
                {
                    if(i== 0 || i==15)
                        diff = -20;
                    else if(i == 5 )
                        diff = -5;
                    else if(i == 9 || i==20)
                       diff=-15;
                }
                else if (radial<=1200 && r==R.xml.aed )
                {
                    if(i == 7 )
                        diff = -20;

                }
                else if (radial<=1200 && r==R.xml.foodbeverages )
                {
                    if(i == 1)
                        diff = -20;

                }
                else if (radial<=1200 && r==R.xml.indoorsports )
                {
                    if(i == 0)
                        diff = -50;
                    else if(i == 2)
                        diff = -150;
                }
                else if (radial<=1200 && r==R.xml.outdoorsports )
                {
                    if(i == 1)
                        diff = -10;
                    else if(i == 2)
                        diff = -125;
                }
				// Labels stack along z. Each item starts where the previous one ended, plus its
				// height, and a list-specific value replaces the running total. With scales 40 and
				// 40 and no overrides, offsets run 0, 40, 80.
				far.setPosition(new Vec(0,0, diff));
				diff+=scaleFactor;
				geo1.setComp(far);
				myWorld.add(geo1);

				// A far notice is added for every item at 3000 or more except the last in distance
				// order.
				if(i < (iGoNYPSetup.myARObject.length() -1) && radial >= 3000){
					farObject(myActivity);
				}
			}
                iGoNYPSetup.prevXML = r;
            uniqueCount++;
		}catch(Exception e){

			Log.w("ActionPosition", "Error");
		}

        }
	}

	
	
	private void farObject(Activity pActivity){
		Button farbtn = new Button(pActivity);
		farbtn.setText("Point of interest \n is too far from you.");
        farbtn.setTextSize(12);
		farbtn.setBackgroundResource(R.drawable.ar_button_16a);
		MeshComponent far = GLFactory.getInstance().newTexturedSquare("far", IO.loadBitmapFromView(farbtn));
		far.addChild(new AnimationFaceToCamera(myCamera, 0.5f));
		far.setScale(new Vec(15, 15, 15));

		
		GeoObj farObj = new GeoObj();
		farObj.setComp(far);
		//Set far objects to appear near the user at eye level
		farObj.setVirtualPosition(new Vec(0, 100, 0));
		myWorld.add(farObj);
		
		
	}
	
	
	/**
	 * Reset the camera to world position row/col 0
     */
	private void resetCameraToNullPosition(){
		myCamera.resetPosition(false);
	}
	
	
	/**
	 * Check if the world must be moved beneath the camera
	 */
	private boolean worldShouldBeRecalced(double latDistMet, double longDistMet){
		return (Math.abs(latDistMet) > MAX_METER_DISTANCE 
				|| Math.abs(longDistMet) > MAX_METER_DISTANCE); 
	}
	
	
	/**
	 * Reset all object positions based on current location
	 */
	public void resetWorldZeroPositions(Location location){
		Log.d(LOG_TAG, "Reseting virtual world positions");
		
		// Store new null values
		setNewNullValues(location);
		
		// Reset camera to virtual row/col position 0
		resetCameraToNullPosition();
		
		// Calculate new virtual positions base on this new position
		calcNewWorldPositions();
	}
	
	/**
	 * Set new null values from this location
	 */
	private void setNewNullValues(Location location){
		this.nullLatitude		= location.getLatitude();
		this.nullLongitude	= location.getLongitude();
		this.nullAltitude		= location.getAltitude();
		EventManager.getInstance().setZeroLocation(location);
	}
	
	/**
	 * Recalc all world positions, based on current values in
	 * nullPositions and objects Location
	 */
	private void calcNewWorldPositions(){
		if(myGeoCalcer == null){
			myGeoCalcer = new GeoCalcer();
		}
		
		// Only need to set null positions to geoCalcer once,
		// its the same for all objects
		myGeoCalcer.setNullPos(nullLatitude, nullLongitude, nullAltitude);
		
		// run throug the hierarchy and set virtual positions 
		//  on every object with latLong data
		this.myWorld.accept(myGeoCalcer);
	}
	
}
