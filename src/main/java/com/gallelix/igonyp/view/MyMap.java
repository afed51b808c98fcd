/*
 * Sorts the screen into a size band, which sets an offset, a device label, and how many pixels to
 * trim from the width and height. It then makes a shared dialog, finds the assist button, and
 * passes the trimmed size and the inherited map view to MapAssist.initAssist. When the map view
 * reports that it is initialized, MapUtilities.isIntentAvailable checks the launching intent. The
 * static fields outlive this instance until onDestroy clears some of them. Back navigation reopens
 * the screen named by the intent's extras.
 */
package com.gallelix.igonyp.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.esri.android.map.event.OnStatusChangedListener;
import com.gallelix.igonyp.map.MapActivity;
import com.gallelix.igonyp.map.MapAssist;
import com.gallelix.igonyp.map.MapUtilities;

public class MyMap extends MapActivity
{
	/**
	 * Static, so it keeps the value from the most recent onCreate.
	 */
	public static int offSet;
	
	private static final String LOG_TAG = "MYMAP";
	public static String deviceType = "DEFAULT";
	/**
	 * checkOnce holds the last isIntentAvailable result; nullify resets only checkConnection.
	 */
	public static boolean checkConnection, checkOnce;
	public static Dialog mDialog;
	public static Button mAssistBtn;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		
		int width = getScreenWidth();
		int height = getScreenHeight();

		//Check the screen size of the device and make the offset for the point accordingly
		if(width >= 600 && width < 720 && height >= 1024)
    	{
	      	// Bands are tested in order and the first match wins. For example, 1080x1920 fails the
	      	// three width-below-800 bands and both height-below-1280 bands, so it lands in NOTE
	      	// with offset 5.
	      	width -= 80;
			height -= 80;
			offSet = 7;
			deviceType = "DEFAULT";
			Log.w(LOG_TAG, "OLD_TABLET");
    	} 
		else if (width >= 720 && width < 800 && height < 1200)
    	{
			// Height exactly 1200 with a width of 720 to 799 matches neither this band (< 1200)
			// nor the next (> 1200), so it falls through to the last branch.
			width -= 100;
			height -= 80;
			offSet = 12;
			deviceType = "GALAXY";
			Log.w(LOG_TAG, "GALAXY");
	  	}
		else if (width >= 720 && width < 800 && height > 1200)
    	{
			width -= 100;
			height -= 80;
			offSet = 18;
			deviceType = "S3";
			Log.w(LOG_TAG, "S3");
	  	}
		else if (width >= 800 && height >= 1200 && height < 1232)
    	{
			width -= 100;
			height -= 80;
			offSet = 36;
			deviceType = "NEXUS";
			Log.w(LOG_TAG, "NEXUS");
	  	}
		else if (width >= 800 && height >= 1232 && height < 1280)
    	{
			width -= 80;
			height -= 40;
			offSet = 48;
			deviceType = "TAB";
			Log.w(LOG_TAG, "TAB");
	  	}
		else if (width >= 800 && height >= 1280)
    	{
			width -= 100;
			height -= 80;
			offSet = 5;
			deviceType = "NOTE";
			Log.w(LOG_TAG, "NOTE");
	  	}
		else
		{
			// Any size outside the bands ends here, e.g. 480x800 becomes 400x720 with offset -5.
			width -= 80;
			height -= 80;
			offSet = -5;
			deviceType = "DEFAULT";
			Log.w(LOG_TAG, "OTHER");
		}
		
		mDialog = new Dialog(this);
		mAssistBtn = (Button) findViewById(R.id.mapAssist);
		// The map view must exist by this point; it comes from MapActivity after super.onCreate.
		MapAssist.initAssist(height, width, this,mMapView);

	}
  
	//Destroy method unbinds the background drawable resources to set GC to free up the resources used so as to save memory 
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		nullify();
		// Walks every ViewGroup, AdapterViews included, and removes their children; it needs
		// mapLayout to be present.
		unbindDrawables(findViewById(R.id.mapLayout));
	}

	@Override
	public void onBackPressed() 
	{
		finish();
		// CLASS is checked before type, so it wins when both are set. With neither extra, the
		// activity only finishes.
		if(getIntent().hasExtra("CLASS"))
			startActivity(new Intent(MyMap.this, MainActivity.class));
		else if(getIntent().hasExtra("type"))
		{
			if(getIntent().getStringExtra("type").equalsIgnoreCase("SPORTS"))
			{
				startActivity(new Intent(MyMap.this, Amenities_Sport.class));
			}
			else if(getIntent().getStringExtra("type").equalsIgnoreCase("SERVICES"))
			{
				Intent myList	= new Intent(MyMap.this,Amenities_List.class);
				myList.putExtra("type", "SERVICES");
				startActivity(myList);
			}
			else if(getIntent().getStringExtra("type").equalsIgnoreCase("FOOD"))
			{
				Intent myList	= new Intent(MyMap.this,Amenities_List.class);
				myList.putExtra("type", "FOOD");
				startActivity(myList);
			}
			else
				startActivity(new Intent(MyMap.this, CampusInfo.class));
		}
	}
	
	//method to unbind the drawable resources
	private void unbindDrawables(View view) 
	{
		if (view.getBackground() != null) 
		{
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) 
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
			{
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	
	private void nullify()
	{
		checkConnection = false;
		mDialog = null;
		mAssistBtn = null;
	}
	
	//Method that detects when the map is initialised so the points and line is plotted accordingly 
	@Override
	public void onStatusChanged(Object source, OnStatusChangedListener.STATUS status) 
	{
		super.onStatusChanged(source, status);
		// Acts only when this map view reports that it is initialized; other sources and statuses
		// just reach the superclass.
		if (OnStatusChangedListener.STATUS.INITIALIZED == status && source == mMapView)
		{
			checkOnce = MapUtilities.isIntentAvailable(getIntent(), mMapView);
		}
	}
}
