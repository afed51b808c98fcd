/*
 * Turns routing direction features into a step-by-step guide driven by the Previous and Next
 * buttons. oneMapGuide copies each feature's text and decoded points into myStep, resets the step
 * index and attaches the button listeners. Each button press moves stepCount and calls oneMapPath,
 * which sets the message, zooms to the step and draws its points on the step layer. All state is
 * static, so building a new guide replaces the previous guide's steps and listeners.
 */
package com.gallelix.igonyp.map;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Polyline;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.Symbol;
import com.gallelix.igonyp.view.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapSteps {

	// Tag String for Logcat 
	private static final String LOG_TAG = "MAPSTEPS";

	// Map Object 
	private static MapView mMapView;
	private static Polyline polyline;

	// Map Symbols 
	private static Symbol inLineSymbol;
	private static Symbol lineSymbol;

	// Step-by-Step Objects 
	private static JSONArray myStep;
	private static int stepCount;
	/**
	 * isStartPoint is true at the start of each oneMapPath drawing, so the step's first point
	 * begins a new path; oneMapPath sets it back afterwards.
	 */
	private static boolean isStartPoint = true;

	/**
	 * Build one map step-by-step direction guide 
	 * @param stepList
	 * @param rootView
	 * @param sMapView
	 */
	protected static void oneMapGuide(JSONArray stepList, View rootView, MapView sMapView) {

		mMapView = sMapView;
		// The guide restarts at step 0, but nothing is drawn until one of the buttons is pressed.
		stepCount = 0;

		if(polyline == null) {
			polyline = new Polyline();
			lineSymbol = new SimpleLineSymbol(Color.WHITE, 8);
			inLineSymbol = new SimpleLineSymbol(Color.RED, 8, SimpleLineSymbol.STYLE.DASH);
		}

		// Parse onemap.sg API JSON 
		myStep = new JSONArray();
		// A feature whose text or geometry cannot be read is logged and skipped, so myStep can be
		// shorter than stepList, and stepCount always indexes myStep.
		for(int i = 0; i < stepList.length(); i++) {
			try {

				JSONObject direction = new JSONObject(); 
				direction.put("Step", stepList.getJSONObject(i).getJSONObject("attributes").getString("text")); 

				String string = stepList.getJSONObject(i).getString("compressedGeometry");
				JSONArray myPoint = DecompressGeometry.extractPointsFromCompressedGeometry(string);

				direction.put("Point", myPoint);

				myStep.put(direction);

			} catch (JSONException e) {
				Log.d(LOG_TAG, "GUIDE:" + e.getMessage());
			}
		}

		// Activate the Previous / Next buttons 
		final Button prev = (Button) rootView.findViewById(R.id.mapStepPrev);
		// Previous starts disabled because the index is 0, and Next starts enabled whatever the
		// number of steps.
		prev.setEnabled(false);
		final Button next = (Button) rootView.findViewById(R.id.mapStepNext);
		next.setEnabled(true);

		final TextView routeMsg = (TextView) rootView.findViewById(R.id.mapRouteMessage);
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting from step 1, a press moves to 0, disables Previous and keeps the index
				// clamped at 0.
				stepCount -= 1;
				if(stepCount <= 0) {
					if(prev.isEnabled()) {
						prev.setEnabled(false);
						stepCount = 0;
					}
				}
				else if(stepCount < myStep.length() && stepCount > 0) {
					if(!next.isEnabled()) {
						next.setEnabled(true);
					}
				}
				oneMapPath(routeMsg);
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stepCount += 1;
				// With 5 steps, moving from 3 to 4 disables Next and holds the index at 4. Moves
				// that land between 1 and 3 re-enable Previous.
				if(stepCount == myStep.length() - 1) {
					if(next.isEnabled()) {
						next.setEnabled(false);
					}
					stepCount = myStep.length() - 1;
				}
				else if(stepCount > 0) {
					if(!prev.isEnabled()) {
						prev.setEnabled(true);
					}
				}
				oneMapPath(routeMsg);
			}
		});
	}

	/**
	 * Display the step-by-step directions on the map 
	 * @param routeMsg
	 */
	private static void oneMapPath(TextView routeMsg) {

		// The polyline is emptied so that only the current step's points are shown.
		polyline.setEmpty(); 

		try {
			JSONArray point = myStep.getJSONObject(stepCount).getJSONArray("Point");

			// Last step 
			if(stepCount == myStep.length() - 1) {

				// Replace default text with a very descriptive one 
				String msg = myStep.getJSONObject(stepCount).getString("Step");
				// The third comma-separated part of the last step's text is kept after the place
				// name. For example, text "a,b, c" with no title set gives "Finish at your
				// destination c".
				String[] part = msg.split(",");
				String last = "your destination";
				// The location name is used when set, the title when only the title is set, and
				// the default wording when the title is null.
				if(MapSymbol.finalLocation == null && MapSymbol.finalTitle != null) {
					last = "Finish at " + MapSymbol.finalTitle + part[2];
				}
				else if(MapSymbol.finalTitle == null) {
					last = "Finish at " + last + part[2];
				}
				else {
					last = "Finish at " + MapSymbol.finalLocation + part[2];
				}
				routeMsg.setText(last);
			}
			else if(stepCount == 0) {
				routeMsg.setText("Start at your current location");
			}
			else {
				routeMsg.setText(myStep.getJSONObject(stepCount).getString("Step"));
			}

			// Zoom to the route's step bounding box extent 
			double xmin = point.getJSONObject(0).getDouble("x");
			double ymin = point.getJSONObject(0).getDouble("y");
			double xmax = point.getJSONObject(point.length() - 1).getDouble("x");
			double ymax = point.getJSONObject(point.length() - 1).getDouble("y");

			Envelope zoomExtent = new Envelope(xmin, ymin, xmax, ymax);
			mMapView.setExtent(zoomExtent);

			// Plot the path on the map 
			for(int i = 0; i < point.length(); i++) {
				double xE = point.getJSONObject(i).getDouble("x");
				double yE = point.getJSONObject(i).getDouble("y");

				// Draw the lines 
				if(isStartPoint) {
					polyline.startPath(xE, yE);
					isStartPoint = false;
				}
				else
					polyline.lineTo(xE, yE);

				// As in MapRouting, the layer is cleared and both symbols are re-added for each
				// point, so the layer ends holding only this step's full line: white underneath
				// with a red dash on top.
				GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.STEP_LAYER);
				graphicsLayer.removeAll();

				// Plot the lines 
				graphicsLayer.addGraphic(new Graphic(polyline, lineSymbol, null, null));
				graphicsLayer.addGraphic(new Graphic(polyline, inLineSymbol, null, null));
			}
			// The flag is reset so that the next step's drawing starts a new path instead of
			// continuing this one.
			isStartPoint = true;
		} catch (JSONException e) {
			Log.d(LOG_TAG, "PATH:" + e.getMessage());
		}  
	}
}
