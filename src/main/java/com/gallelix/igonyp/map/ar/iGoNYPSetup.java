/*
 * Builds an augmented-reality scene in which points loaded from an XML resource appear as
 * camera-facing labels placed at their geographic positions, sorted and sized by distance from the
 * position passed in. _b_addWorldsToRenderer creates the camera, world, radar and movement
 * actions, then loads the first list; _c, _d and _e1 use those fields, so _b must run before them.
 * The bottom icon buttons call clearWorld, which empties the world and runs displayVirtualObject
 * again for another list. The static fields currentObj, aryNums, myARObject and prevXML hold the
 * state shared by these calls.
 */
package com.gallelix.igonyp.map.ar;

import actions.ActionRotateCameraBuffered;
import actions.ActionWASDMovement;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.view.R;

import geo.GeoObj;

import gl.CustomGLSurfaceView;
import gl.GL1Renderer;
import gl.GLCamera;
import gl.GLFactory;
import gl.animations.AnimationFaceToCamera;
import gl.scenegraph.MeshComponent;

import gui.GuiSetup;
import gui.RadarView;

import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import system.EventManager;
import system.Setup;

import util.IO;
import util.Vec;

import worldData.SystemUpdater;
import worldData.World;

public class iGoNYPSetup extends Setup
{
	// Attributes
	private static final String LOG_TAG = "iGoNYPSetup";
	private ActionPosition myupdater;
	private World world;
	private ActionRotateCameraBuffered rotateAction;
	private ActionWASDMovement wasdAction;
	private GLCamera camera;
	private RadarView radar;
	private GuiSetup guiSetup;
	/**
	 * Position given to _b_addWorldsToRenderer. It is set only there and is the reference point
	 * for every label's distance.
	 */
	protected static GeoObj currentObj;
	protected static GeoObj movedObj;
	/**
	 * Rows of {distance, original index into myARObject}, sorted nearest first before the labels
	 * are built.
	 */
	protected static double[][] aryNums;
	protected static JSONArray myARObject;
	/**
	 * Distance is multiplied by this to get a label's scale, so 300 gives 24.
	 */
	protected static float MINIMUM_SCALE = 0.08f;
	/**
	 * Resource id of the last list that loaded without an exception, or -1 before any has.
	 * clearWorld compares against it.
	 */
	protected static int prevXML = -1;
	
	@Override
	public void _a_initFieldsIfNecessary() 
	{
	}

	@Override
	public void _b_addWorldsToRenderer(GL1Renderer renderer,
			GLFactory objectFactory, GeoObj currentPos) 
	{
		// Stored before displayVirtualObject runs below, because that method measures each
		// distance from it.
		currentObj = currentPos;
		camera = new GLCamera();

		world = new World(camera);
		renderer.addRenderElement(world);
		
		myupdater = new ActionPosition(world, camera, getActivity());
		
		rotateAction = new ActionRotateCameraBuffered(camera);
		wasdAction = new ActionWASDMovement(camera, 5.0f, 10.0f, 70.0f);
		
		// Must come after the world is built, since the radar reads world.getAllItems().
		displayRadar(world, camera);
		displayVirtualObject(R.xml.services, getActivity());
	}
	
	private void displayRadar(World world, GLCamera camera)
	{
		// The radar is one third of the screen width wide.
		radar = new RadarView(getActivity(), (int)(getScreenWidth()/3), camera, world.getAllItems());
        radar.setRotateNeedle(true);
        radar.setRadarDisplRadius(700);
	}
	
	private void displayVirtualObject(int xmlFile, Activity activity)
	{
		myARObject = XMLReader.parserXML(activity, xmlFile);

		if(myARObject != null)
		{
			// each row holds the distance to the point and its index in myARObject
			aryNums = new double[myARObject.length()][2];
			
			try
			{		
					int i;
					// First pass only measures distances. The index is stored as a double so it
					// can sit in the same row and is cast back when the rows are read in sorted
					// order.
					for(i=0; i<myARObject.length(); i++)
					{
						JSONObject jsonObject = myARObject.getJSONObject(i);
						
						Double ycoordinate = Double.parseDouble(jsonObject.getString("ycoordinate"));
						Double xcoordinate = Double.parseDouble(jsonObject.getString("xcoordinate"));
					
						GeoObj tempGeo = new GeoObj(ycoordinate,xcoordinate, 0);
						double tempDistance = tempGeo.getDistance(currentObj);
							
						aryNums[i][0] = tempDistance;
						aryNums[i][1] = i;
					}
					
					// nearest points first
					Arrays.sort(aryNums,new Comparator<double[]>() 
					{
						@Override
						public int compare(double[] entry1, double[] entry2) 
						{
							int obj = 0;
							if(entry1[0] < entry2[0])
								obj = -1;
							else if(entry1[0] > entry2[0])
								obj = 1;
							else
								obj = 0;
							return obj;
						}
					});
					
					int heightmove = 0;
					
					for(i=0; i<myARObject.length(); i++)
					{						
						// i is the rank after sorting, so the index-based height overrides below
						// refer to the i-th nearest point, not the i-th XML entry.
						JSONObject jsonObject = myARObject.getJSONObject((int)aryNums[i][1]);
						
						String displayName = jsonObject.getString("displayName");
						double tempDistance = aryNums[i][0];
						float calculateScale = (float) (MINIMUM_SCALE * tempDistance);
						
						// Only distances above 500 reach this, because 0.08 × 500 = 40. Each 200
						// band up to 1200 gets a fixed step: 550 becomes 40 and 700 becomes 50.
						// Above 1200 no branch matches, so 1500 keeps 120.
						if(calculateScale > 40.0f)
						{
							if(tempDistance < 600.00)
								calculateScale = 40.0f;
							else if(tempDistance >= 600.00 && tempDistance < 800.00)
								calculateScale = 50.0f;
							else if(tempDistance >= 800.00 && tempDistance < 1000.00)
								calculateScale = 60.0f;
							else if(tempDistance >= 1000.00 && tempDistance < 1200.00)
								calculateScale = 70.0f;
						}
							
						String distance = Integer.toString((int)tempDistance);
						
						Double ycoordinate = Double.parseDouble(jsonObject.getString("ycoordinate"));
						Double xcoordinate = Double.parseDouble(jsonObject.getString("xcoordinate"));

						GeoObj tempGeoDistance = new GeoObj(ycoordinate,xcoordinate, 0);

						// The label is an ordinary Android button drawn to a bitmap and used as
						// the texture of a square mesh.
						Button buttonNameDistance = new Button(activity);
						buttonNameDistance.setText(displayName + "\n" +distance+"m");
						buttonNameDistance.setTextSize(13);
						buttonNameDistance.setBackgroundResource(R.drawable.ar_button_16a);
						
						MeshComponent button  = GLFactory.getInstance().newTexturedSquare(
								displayName, IO.loadBitmapFromView(buttonNameDistance));
						
						// Keeps the label turned toward the camera as it rotates.
						button.addChild(new AnimationFaceToCamera(camera, 0.5f));
						button.setScale(new Vec(calculateScale, calculateScale, calculateScale));
						
						// per-list height offsets so overlapping labels stay readable
						if(tempDistance <= 1200.00)
						{
							if(xmlFile == R.xml.services)
							{
								if(i == 2)
									heightmove = -50;
								else if(i == 9)
									heightmove = -110;
							}
							else if(xmlFile == R.xml.blocks)
							{
								if(i == 4)
									heightmove = -20;
								else if(i == 7)
									heightmove = -10;
								else if(i == 9)
									heightmove = -20;
								else if(i == 12)
									heightmove = 25;
							}
							else if(xmlFile == R.xml.phones)
							{
								if(i==4)
									heightmove = -20;
							}
							else if(xmlFile == R.xml.carparks)
							{
								if(i==0 || i==15)
									heightmove = -20;
								else if(i==5)
									heightmove = -5;
								else if(i==9 || i==20)
									heightmove = -15;
							}
							else if(xmlFile == R.xml.aed)
							{
								if(i==7)
									heightmove = -20;
							}
							else if(xmlFile == R.xml.foodbeverages)
							{
								if(i==1)
									heightmove = -20;
							}
							else if(xmlFile == R.xml.indoorsports)
							{
								if(i==0)
									heightmove = -50;
								else if(i==2)
									heightmove = -150;
							}
							else if(xmlFile == R.xml.outdoorsports)
							{
								if(i==1)
									heightmove = -10;
								else if(i==2)
									heightmove = -125;
							}
						}
						
						// The offset is applied on the vertical axis of the label relative to its
						// GeoObj.
						button.setPosition(new Vec(0.0f, 0.0f, heightmove));
						// Compound assignment truncates back to int. Starting at -50 with scale 56
						// gives 6 for the next label.
						heightmove += calculateScale;
						
						tempGeoDistance.setComp(button);
						world.add(tempGeoDistance);
						
						
						// The last, farthest entry never triggers this. Every earlier entry at
						// 3000 or more adds another "too far" label.
						if(i < myARObject.length()-1)
						{
							if(tempDistance >= 3000.00)	
								farObject(activity);
						}
					}
				
				// Set only when the whole list loaded without an exception. After a failure,
				// labels added before it stay in the world and the old id remains.
				prevXML = xmlFile;
			}
			catch(Exception e)
			{
				Log.w(LOG_TAG, "Error");
			}
		}
	}
	
	private void farObject(Activity activity)
	{
		// A fixed notice label, not tied to any coordinates from the list.
		String farDistance = "Point of interest \n is too far from you.";
		Button buttonFar = new Button(activity);
		buttonFar.setText(farDistance);
		buttonFar.setTextSize(12);
		buttonFar.setBackgroundResource(R.drawable.ar_button_16a);
		
		MeshComponent far  = GLFactory.getInstance().newTexturedSquare(
				"far", IO.loadBitmapFromView(buttonFar));
		
		far.addChild(new AnimationFaceToCamera(camera, 0.5f));
		far.setScale(new Vec(15f, 15f, 15f));
		
		GeoObj geoFar = new GeoObj();
		geoFar.setComp(far);
		// Placed with a virtual position instead of a geographic one, so it sits at a fixed offset
		// and its distance is not measured.
		geoFar.setVirtualPosition(new Vec (0.0f, 100.0f, 0.0f));
		
		world.add(geoFar);
	}

	@Override
	public void _c_addActionsToEvents(EventManager em, CustomGLSurfaceView arView, SystemUpdater updater) 
	{
		// Orientation changes rotate the camera, while touch moves and the trackball both drive
		// the WASD movement.
		em.addOnOrientationChangedAction(rotateAction);
		arView.addOnTouchMoveAction(wasdAction);
		em.addOnTrackballAction(wasdAction);
		// Location updates go to the ActionPosition built in _b with the same world and camera.
		em.addOnLocationChangedAction(myupdater);

	}

	@Override
	public void _d_addElementsToUpdateThread(SystemUpdater updater) 
	{
		// All four objects are created in _b_addWorldsToRenderer, so this must run after it.
		updater.addObjectToUpdateCycle(radar);
		updater.addObjectToUpdateCycle(world);
		updater.addObjectToUpdateCycle(wasdAction);
		updater.addObjectToUpdateCycle(rotateAction);
	}

	@Override
	public void _e1_addElementsToOverlay(FrameLayout arGUIWrapper, Activity activity) 
	{
		View arOverlayView = View.inflate(activity,
				defaultArLayoutId, null);
		guiSetup = new GuiSetup(this, arOverlayView);
		guiSetup.getMainContainerView().setBackgroundResource(R.drawable.bg_ar);
		// The radar built in displayRadar goes in the right-hand area of the overlay.
		guiSetup.addViewToRight(radar); 
		addIconButtons(guiSetup);
		// _e2 is called here from _e1, and its override is empty.
		_e2_addElementsToGuiSetup(getGuiSetup(), activity);
		arGUIWrapper.addView(arOverlayView);
	}
	
	@Override
	public void _e2_addElementsToGuiSetup(GuiSetup guiSetup, Activity activity) 
	{
	
	}
	
	private void addIconButtons(GuiSetup guiSetup)
	{
		int width = (int) getScreenWidth();
		int height = (int) getScreenHeigth();
		
		Log.w(LOG_TAG, "Height:" + Integer.toString(height) + " Width:" + Integer.toString(width));
		
		final float scale = getActivity().getResources().getDisplayMetrics().density;
		// Converts 50 density-independent pixels to pixels, rounding to nearest: at density 2.0,
		// 50 × 2 + 0.5 = 100.5 gives 100.
		int iconSize = (int) (50 * scale + 0.5f);
		int paddingSize = height/4;
		
		// A 720×1280 screen takes this branch and gets 55 × density. Screens 1232 to 1280 wide and
		// at least 720 high take the next branch, with larger icons and left padding of a third of
		// the width instead of a quarter of the height.
		if (width >= 720 && width < 800 && height > 1200) // S3
		{
			iconSize = (int) (55 * scale + 0.5f);
			Log.w(LOG_TAG, "S3");
		}
		else if (height >= 720 && width >= 1232 && width <= 1280) // tablet
		{
			iconSize = (int) (75 * scale + 0.5f);
			paddingSize = width/3;
			Log.w(LOG_TAG, "TAB");
		}
		
		
	
		// Left padding shifts the row of icon buttons to the right.
		guiSetup.getBottomView().setPadding(paddingSize, 0, 0, 0);
		
		Button block = new Button(getActivity());
		block.setBackgroundResource(R.drawable.ar_button18a);
		block.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		// Each icon follows the same pattern: switch to its list, then reset the camera position.
		block.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				clearWorld(R.xml.blocks);
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(block);
		
		Button carpark = new Button(getActivity());
		carpark.setBackgroundResource(R.drawable.ar_button11a);
		carpark.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		carpark.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				clearWorld(R.xml.carparks);
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(carpark);
		
		Button aed = new Button(getActivity());
		aed.setBackgroundResource(R.drawable.ar_button12a);
		aed.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		aed.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				clearWorld(R.xml.aed);
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(aed);
		
		Button fb = new Button(getActivity());
		fb.setBackgroundResource(R.drawable.ar_button14a);
		fb.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		fb.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				clearWorld(R.xml.foodbeverages);
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(fb);
		
		Button indoorsports = new Button(getActivity());
		indoorsports.setBackgroundResource(R.drawable.ar_button20a);
		indoorsports.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		indoorsports.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				clearWorld(R.xml.indoorsports);
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(indoorsports);
		
		Button outdoorsports = new Button(getActivity());
		outdoorsports.setBackgroundResource(R.drawable.ar_button19a);
		outdoorsports.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		outdoorsports.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{ 
				clearWorld(R.xml.outdoorsports);
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(outdoorsports);
		
		Button reset = new Button(getActivity());
		reset.setBackgroundResource(R.drawable.ar_button17b);
		reset.setLayoutParams(new AbsListView.LayoutParams(iconSize,iconSize));
		reset.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// This reloads the list shown at startup, so it acts as the reset button.
				clearWorld(R.xml.services);	
				camera.resetPosition(true);
			}
		});
		guiSetup.addViewToBottom(reset);
	}	
	
	/**
	 * The list is reloaded only when a different list is chosen, even if the last one gave no
	 * labels. Tapping the list already shown leaves the labels as they are.
	 */
	private void clearWorld(int whichview)
	{
		if(whichview != prevXML)
		{
			// Removes every label, including any "too far" notices, before the new list is added.
			world.clear();
			aryNums = null;
			myARObject = null;
			displayVirtualObject(whichview, getActivity());
		}
	}
}
