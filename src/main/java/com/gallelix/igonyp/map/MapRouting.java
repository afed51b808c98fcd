/*
 * Fetches a driving route from a remote HTTP routing service on a background thread and draws it
 * on the map. The constructor joins the 2 to 9 stop points into a query string. onPreExecute shows
 * the route bar, clears the route and step layers and prepares the symbols. doInBackground sends a
 * GET request, parses the first path and publishes each vertex, which onProgressUpdate appends to
 * the polyline on the UI thread. onPostExecute marks the start and end, enables reset, hands the
 * directions to MapSteps and zooms to the returned envelope; a null result from any failure shows
 * "Routing Fail" instead.
 */
package com.gallelix.igonyp.map;

import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.Symbol;
import com.gallelix.igonyp.view.R;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Map Routing service uses onemap.sg API 
public class MapRouting extends AsyncTask<Void, Point, JSONObject> {

	// Map Objects 
	private Point startPoint;
	private Point endPoint;
	private Polyline polyline;
	private Symbol lineSymbol;
	private Symbol inLineSymbol;
	private Symbol circleS;
	private Symbol circleE;
	
	// Routing Step Objects
	private JSONArray stepList;
	/**
	 * isStartPoint stays true until the first published vertex arrives. That vertex starts the
	 * path, and every later vertex extends it.
	 */
	private boolean isStartPoint;

	// onemap.sg Parameters; the system property onemap.route.url points the service elsewhere 
	private static final String url = System.getProperty("onemap.route.url", "http://www.onemap.sg/API/services.svc/route/solve?");
	private String routeStops;
	private static final String routemode = "DRIVE";
	private static final String token = "YOUR_ONEMAP_TOKEN";
	private String avoidERP;
	private String routeOption;

	private MapView mMapView;
	private View directionView;
	private View rootView;

	/**
	 * Constructor 
	 * @param rMapView
	 * @param routePoint points[] 2 to 9
	 * @param view
	 */ 
	public MapRouting(MapView rMapView, Point[] routePoint, View view)
	{
		// By default toll roads are not avoided and the shortest route is requested; the setters
		// can change both before execute.
		avoidERP = "0";
		routeOption = "shortest";
		isStartPoint = true;
		
		mMapView = rMapView;
		directionView = view;
		rootView = mMapView.getRootView();

		// Outside 2 to 9 points, routeStops stays null and onPreExecute cancels the task. For
		// example, points (1.5, 2.0) and (3.0, 4.5) give "1.5,2.0;3.0,4.5".
		if(routePoint.length > 1 && routePoint.length < 10) { 
			// Compile the point string for routing 
			routeStops = "";
			for(int i = 0; i < routePoint.length; i++) {
				routeStops = routeStops + Double.toString(routePoint[i].getX()) 
						+ "," + Double.toString(routePoint[i].getY());
				if(i != routePoint.length - 1) 
					routeStops += ";";
			}
		}
		else 
			return;
	}

	/**
	 * Set whether to avoid toll roads 
	 * @param avoidERP
	 */
	public void setAvoidERP(int avoidERP) {
		// The flag is sent as text, so passing 1 sends "1", while the constructor default is "0".
		this.avoidERP = Integer.toString(avoidERP);
	}

	/**
	 * Set route's directions 
	 * @param routeOption
	 */
	public void setRouteOption(String routeOption) {
		// The option is lowercased before sending, so "Fastest" is sent as "fastest".
		this.routeOption = routeOption.toLowerCase();
	}

	@Override
	protected void onPreExecute() { 
		// Cancelling here happens before any view changes, so the route bar and layers are left as
		// they were.
		if(routeStops == null) { 
			cancel(true);
		}
		else {
			LinearLayout mapStatusBar = (LinearLayout) rootView.findViewById(R.id.mapRouteBar);
			if(!mapStatusBar.isShown()) 
				mapStatusBar.setVisibility(View.VISIBLE);
			
			ProgressBar statusLoading = (ProgressBar) rootView.findViewById(R.id.mapRouteProgress);
			statusLoading.setVisibility(View.VISIBLE);
			LinearLayout mapStep = (LinearLayout) rootView.findViewById(R.id.mapStepGuide);
			if(mapStep.isShown()) 
				mapStep.setVisibility(View.GONE);
			Button reset = (Button) directionView.findViewById(R.id.mapReset);
			reset.setEnabled(false);
			
			((TextView) rootView.findViewById(R.id.mapRouteMessage)).setText("Routing...");

			// Drawings from any previous route or step are removed before new vertices arrive.
			GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.ROUTE_LAYER);
			graphicsLayer.removeAll();
			graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.STEP_LAYER);
			graphicsLayer.removeAll();

			// Symbols and geometry are created on the first run; otherwise the polyline is emptied
			// so an earlier path is not joined to the new one.
			if(polyline == null) {
				startPoint = new Point();
				endPoint = new Point();
				polyline = new Polyline();
				lineSymbol = new SimpleLineSymbol(Color.YELLOW, 8);
				inLineSymbol = new SimpleLineSymbol(Color.rgb(37, 116, 222), 4);
				circleS = new SimpleMarkerSymbol(Color.YELLOW, 15, SimpleMarkerSymbol.STYLE.CIRCLE);
				circleE = new SimpleMarkerSymbol(Color.rgb(37, 116, 222), 15, SimpleMarkerSymbol.STYLE.CIRCLE);
			}
			else {
				polyline.setEmpty();
			}
		}
	}

	@Override 
	protected JSONObject doInBackground(Void... params) {    
		// Parameters for routing service 
		List<NameValuePair> URLparams = new LinkedList<NameValuePair>();
		URLparams.add(new BasicNameValuePair("token", token));
		URLparams.add(new BasicNameValuePair("routeStops", routeStops));
		URLparams.add(new BasicNameValuePair("routemode", routemode));
		URLparams.add(new BasicNameValuePair("avoidERP", avoidERP));
		URLparams.add(new BasicNameValuePair("routeOption", routeOption));

		// All five parameters are URL-encoded as UTF-8, so the commas and semicolons in routeStops
		// are sent as percent escapes.
		String paramString = URLEncodedUtils.format(URLparams, "utf-8");
		String getDirections = url + paramString;

		// RESTful routing service 
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(getDirections);
		ResponseHandler<String> handler = new BasicResponseHandler();

		try {    
			String content = client.execute(get, handler);
			// The client is not reused, so its connections are released as soon as the body has
			// been read.
			client.getConnectionManager().shutdown(); 

			// Convert to JSON
			JSONObject result = new JSONObject(content);
			// Only the first path of the first route feature is drawn. A missing key throws a
			// JSONException, which is caught below and leads to a null result.
			JSONArray paths = result.getJSONObject("routes").getJSONArray("features").getJSONObject(0)
					.getJSONObject("geometry").getJSONArray("paths").getJSONArray(0);
			if (paths == null)
				return null;

			// Covert to points to plot routing path 
			for (int i = 0; i < paths.length(); i++) {
				// Cancellation is checked before each vertex, so a cancel from getRoute stops
				// further points from being published.
				if (isCancelled())
					return null;
				// Each vertex is a pair [x, y], read as strings and parsed to float.
				float lngX = Float.valueOf(paths.getJSONArray(i).getString(0));
				float latY = Float.valueOf(paths.getJSONArray(i).getString(1));
				Point point = new Point(lngX, latY);
				Point point1 = (Point) GeometryEngine.project(point, mMapView.getSpatialReference(), 
						mMapView.getSpatialReference());

				// For start point 
				if(i == 0)
					startPoint = point1;
				// For end point 
				else if(i == paths.length() - 1)
					endPoint = point1;

				// Plot onto background 
				publishProgress(point1);
			}

			// Compile the steps 
			stepList = result.getJSONArray("directions").getJSONObject(0).getJSONArray("features");

			// Return the bounding box extents 
			return result.getJSONArray("directions").getJSONObject(0)
					.getJSONObject("summary").getJSONObject("envelope"); 
		} 
		catch (Exception e) { 
			// Failed to get result 
			Log.e("AsyncTask", e.getMessage(), e);
		}
		// An HTTP error status (which BasicResponseHandler throws for) and any parse error both
		// end here with null.
		return null;
	}

	@Override 
	protected void onProgressUpdate(Point... values) { 
		// Plot the routing path 
		for(int i = 0; i < values.length; i++) {
			if(isStartPoint) {
				polyline.startPath(values[i]);
				isStartPoint = false;
			}
			else
				polyline.lineTo(values[i]);

			// The layer is cleared and redrawn on every vertex, so it holds only the current
			// polyline, drawn twice: 8 pixels wide in yellow underneath and 4 pixels wide in blue
			// on top.
			GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.ROUTE_LAYER);
			graphicsLayer.removeAll();

			// Plot double lines for clarity
			graphicsLayer.addGraphic(new Graphic(polyline, lineSymbol, null, null));
			graphicsLayer.addGraphic(new Graphic(polyline, inLineSymbol, null, null));
		} 
	}

	@Override 
	protected void onPostExecute(JSONObject result) {
		
		ProgressBar statusLoading = (ProgressBar) rootView.findViewById(R.id.mapRouteProgress);
		statusLoading.setVisibility(View.GONE);
		
		TextView routeMsg = (TextView) rootView.findViewById(R.id.mapRouteMessage);
		
		// A null result covers network, status and parse failures, as well as a task cancelled
		// while the vertices were being read.
		if (result == null) { 
			// No result
			routeMsg.setText("Routing Fail");
			Toast.makeText(mMapView.getContext(), "Unable to get directions now. " +
					"Please try again later.", Toast.LENGTH_LONG).show();
		}
		else {
			GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.ROUTE_LAYER);
			// The start marker reuses the outer line's yellow, and the end marker reuses the inner
			// line's blue.
			graphicsLayer.addGraphic(new Graphic(startPoint, circleS));
			graphicsLayer.addGraphic(new Graphic(endPoint, circleE));
			
			routeMsg.setText("Routing Completed");
			Button reset = (Button) directionView.findViewById(R.id.mapReset);
			reset.setEnabled(true);
			LinearLayout mapStep = (LinearLayout) rootView.findViewById(R.id.mapStepGuide);
			// The guide is built only when the step panel is hidden and there is at least one
			// step; onPreExecute hides the panel, so a fresh route normally gets a guide.
			if(!mapStep.isShown()) {
				if(stepList.length() > 0) {
					mapStep.setVisibility(View.VISIBLE);
					MapSteps.oneMapGuide(stepList, rootView, mMapView);
				}
			}
			// If the envelope cannot be read, the route stays drawn and only the zoom is skipped.
			try { 
				double xmin = result.getDouble("xmin"); 
				double ymin = result.getDouble("ymin");
				double xmax = result.getDouble("xmax"); 
				double ymax = result.getDouble("ymax");

				// Zoom to the bounding box of the routing path 
				Envelope zoomExtent = new Envelope(xmin, ymin, xmax, ymax);
				mMapView.setExtent(zoomExtent); 
			} catch (JSONException e) {
				Log.e("Envelope", e.getMessage());
			}
		}  
	}
}
