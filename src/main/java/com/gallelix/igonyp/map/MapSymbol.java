/*
 * Draws map markers and shows a tap callout for them, keeping all state in static fields shared
 * with MapUtilities. initSymbol must run first: it stores the MapView, its callout and an
 * inflater, then draws bus stops from parsed XML. iconDisplay loads or toggles off one category of
 * icons. calloutDisplay maps a screen tap to a marker, finds that marker's attributes by its "ID"
 * key, fills the callout and sets MapUtilities.destPoint. The street view button opens a viewer at
 * the tapped marker's latitude and longitude.
 */
package com.gallelix.igonyp.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.esri.android.map.Callout;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.geometry.Unit;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.Symbol;
import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.model.AttributeUtilities;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapSymbol { 

	private final static String LOG_TAG = "MAPSYMBOL";
	
	/**
	 * Attribute records for the drawn bus stops; calloutDisplay matches a tapped graphic's "ID"
	 * attribute against each entry's display name.
	 */
	private static ArrayList<AttributeUtilities> aBusList;
	/**
	 * Parsed bus XML, cached for the life of the process, so later busDisplay calls reuse it and
	 * ignore their xml argument.
	 */
	private static JSONArray jBusList;

	private static LayoutInflater mCalloutInflater;
	
	private static MapView mMapView;
	
	/**
	 * Set by MapUtilities.isIntentAvailable and read when the intent pushpin is tapped.
	 */
	protected static double intentLat;
	protected static double intentLng;
	protected static String intentTitle;
	protected static String intentLocation; 
	/**
	 * Text shown in the next callout; if a tap matches no list entry, the previous values are
	 * shown again.
	 */
	protected static String finalTitle;
	protected static String finalLocation; 
	
	private static Callout mCallout;
	private static Point calloutPoint;

	/**
	 * Attribute records for the icon category currently on ICON_LAYER, refilled on each icon load.
	 */
	private static ArrayList<AttributeUtilities> aIconList;
	private static JSONArray jIconList;

	
	protected static void initSymbol(MapView sMapView){
		//Initialize the symbol 
		mMapView = sMapView;
		mCallout = mMapView.getCallout();
		mCalloutInflater = ((Activity) mMapView.getContext()).getLayoutInflater();
		
		if(calloutPoint == null)
			calloutPoint = new Point();
		
		// Both lists are created together on the first call; later calls reuse and empty them so a
		// re-initialised map starts without stale entries.
		if(aIconList == null && aBusList == null){
			aIconList = new ArrayList<AttributeUtilities>();
			aBusList = new ArrayList<AttributeUtilities>();
		}else{
			aIconList.clear();
			aBusList.clear();
		}
			
		busDisplay(R.xml.bus, R.drawable.busstops);
		
	}

	private static void busDisplay(int xml, int icon){
		mCallout.hide();	
		GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.BUS_LAYER);
		graphicsLayer.removeAll();
			
		aBusList.clear();
		
		Drawable drawable = mMapView.getContext().getResources().getDrawable(icon);
		Symbol symbol = new PictureMarkerSymbol(drawable);
			
		if(jBusList == null)
			jBusList = XMLReader.parserXML(mMapView.getContext(), xml);
			
		// A NumberFormatException or JSONException on any entry ends the loop in the catch,
		// leaving earlier stops drawn and listed.
		if(jBusList.length() > 0){
			try {
				for (int i = 0; i < jBusList.length(); i++) {
					JSONObject o = jBusList.getJSONObject(i);	
					AttributeUtilities util = new AttributeUtilities();
					
					Double lat = Double.parseDouble(o.getString("ycoordinate"));
					Double lng = Double.parseDouble(o.getString("xcoordinate"));

					// Bus coordinates are used directly as map coordinates, with no projection,
					// unlike icon coordinates.
					Point busP = new Point(lng.doubleValue(), lat.doubleValue());
					HashMap<String, Object> key = new HashMap<String, Object>();
					// This "ID" attribute is the only link between a graphic and its record in
					// aBusList.
					key.put("ID", o.getString("displayName"));		
						
					util.setDisplayName(o.getString("displayName"));
					util.setyCoordinate(o.getString("ycoordinate"));
					util.setxCoordinate(o.getString("xcoordinate"));
					util.setDescription(o.getString("description"));
					graphicsLayer.addGraphic(new Graphic(busP, symbol, key, null));
						
					aBusList.add(util);
						
				}
					
			} catch (Exception ex) {
				Log.d(LOG_TAG, "BUS:" + ex.getMessage());
			}
		}	
				
	}
	
	protected static void calloutDisplay(float x, float y){
		mCallout.hide(); //Hide any open callout before handling the tap

		Layer[] layers = mMapView.getLayers();

		for (Layer layer : layers) {
			if(layer instanceof GraphicsLayer){
								
				// Takes graphics within a 10-pixel tolerance of the tap; only the first ID is used
				// below.
				int graphicId[] = ((GraphicsLayer) layer).getGraphicIDs(x, y, 10);
					
				if(graphicId != null && graphicId.length > 0){
					
					// Cleared first so that only the intent and icon branches set a destination; a
					// bus stop tap leaves it null.
					MapUtilities.destPoint = null;
					
					View calloutContent = mCalloutInflater.inflate(R.layout.calloutview, null);
					TextView display = (TextView) calloutContent.findViewById(R.id.calloutTitle);
					TextView loc = (TextView) calloutContent.findViewById(R.id.calloutLocation);
					Button street = (Button) calloutContent.findViewById(R.id.calloutStreet);
					
					// Each marker type gets its own callout offset (55, 30, 15) to clear its
					// symbol.
					if(layer == mMapView.getLayer(MapUtilities.INTENT_LAYER)){
						calloutPoint = MapUtilities.intentPoint;	
						MapUtilities.destPoint = MapUtilities.intentPoint;
						mCallout.setCoordinates(calloutPoint);
						mCallout.setOffset(0, 55);
						finalTitle = intentTitle;
						finalLocation = intentLocation;
						streetView(street, intentLat, intentLng);
					}else if(layer == mMapView.getLayer(MapUtilities.ICON_LAYER)){
						if(aIconList != null && aIconList.size() > 0){
							Graphic iTap = ((GraphicsLayer)layer).getGraphic(graphicId[0]); //Handle this only one graphic at one time.
							
							String myKey = iTap.getAttributeValue("ID").toString();
							
							// The loop does not stop at a match, so if several entries share a
							// display name, the last one sets the callout.
							for(int i = 0; i < aIconList.size(); i++){
								if(aIconList.get(i).getDisplayName().equalsIgnoreCase(myKey)){
									double lat = Double.parseDouble(aIconList.get(i).getyCoordinate());
									double lng = Double.parseDouble(aIconList.get(i).getxCoordinate());
									
									// Icon XML holds longitude and latitude, which are projected
									// into the map's reference for the callout, while the raw
									// values go to street view.
									calloutPoint = GeometryEngine.project(lng, lat, mMapView.getSpatialReference());
																		
									MapUtilities.destPoint = calloutPoint;
									mCallout.setCoordinates(calloutPoint);
									mCallout.setOffset(0, 30);
									finalTitle = aIconList.get(i).getName();
									finalLocation = aIconList.get(i).getLocation();
									streetView(street, lat, lng);
								}
							}
							
						}
						
					}else if(layer == mMapView.getLayer(MapUtilities.BUS_LAYER)){
						if(aBusList != null && aBusList.size() > 0){
							Graphic bTap = ((GraphicsLayer)layer).getGraphic(graphicId[0]); //Handle this only one graphic at one time.
													
							String myKey = bTap.getAttributeValue("ID").toString();
							
							for(int i = 0; i < aBusList.size(); i++){
								if(aBusList.get(i).getDisplayName().equalsIgnoreCase(myKey)){
									double lat = Double.parseDouble(aBusList.get(i).getyCoordinate());
									double lng = Double.parseDouble(aBusList.get(i).getxCoordinate());
																		
									calloutPoint = new Point(lng, lat);
									mCallout.setCoordinates(calloutPoint);
									mCallout.setOffset(0, 15);
									finalTitle = aBusList.get(i).getDisplayName();
									finalLocation = aBusList.get(i).getDescription();
									
									// The bus point is in the map's reference, so it is projected
									// back to the wgs84 reference to get the latitude and
									// longitude that street view needs.
									SpatialReference svy21 = mMapView.getSpatialReference();
									SpatialReference wgs84 = SpatialReference.create(4326);
									
									calloutPoint = (Point) GeometryEngine.project(calloutPoint, svy21, wgs84);
									streetView(street, calloutPoint.getY(), calloutPoint.getX());
								}
							}
						}
					}
					
					// This runs for each graphics layer with a hit, so a later layer overwrites
					// the callout of an earlier one.
					display.setText(finalTitle);
					loc.setText(finalLocation);
					mCallout.setContent(calloutContent);		
					mCallout.setStyle(R.xml.calloutstyle);

					mCallout.setMaxWidth(2000);
					mCallout.setMaxHeight(2000);
					
					mCallout.show();
				}
									
			}
		}
		
		// If no layer produced a callout, any destination left over is dropped.
		if(!mCallout.isShowing()){
			MapUtilities.destPoint = null;
		}

	}
	

	protected static void iconDisplay(int xml, int icon, final String type){
		
		if(mCallout != null){
			
			MapUtilities.destPoint = null;
			mCallout.hide();
						
			final GraphicsLayer graphicsLayer = (GraphicsLayer) mMapView.getLayer(MapUtilities.ICON_LAYER);
			
			// Asking for the category already shown, while it still has graphics, toggles it off;
			// aIconList keeps its entries but their graphics are gone.
			if(type.equalsIgnoreCase(graphicsLayer.getName()) && graphicsLayer.getNumberOfGraphics() > 0){
				graphicsLayer.removeAll();
			}else{
				aIconList.clear();
				graphicsLayer.removeAll();
				graphicsLayer.setName(type);
				
				int width = mMapView.getWidth();
				// The marker size scales with the map's pixel width and a per-device factor; for
				// example, a width of 720 gives 720 * 12 = 8640, and with a 48-pixel drawable the
				// scaled bitmap is 8640 / 48 = 180 pixels on each side.
				float iconSize = width * 12;
				
				if(MyMap.deviceType.equalsIgnoreCase("S3")){
					iconSize = width * 14;
				}else if(MyMap.deviceType.equalsIgnoreCase("NEXUS")){
					iconSize = width * 7;
				}else if(MyMap.deviceType.equalsIgnoreCase("TAB")){
					iconSize = width * 3;
				}
				
				BitmapDrawable drawable = (BitmapDrawable)mMapView.getContext().getResources().getDrawable(icon);
				
				Bitmap bitmap = Bitmap.createScaledBitmap(drawable.getBitmap(), 
						(int) (iconSize/drawable.getIntrinsicHeight()), 
						(int) (iconSize/drawable.getIntrinsicWidth()), 
						false);
				
				final Symbol myIcon = new PictureMarkerSymbol(new BitmapDrawable(bitmap));	

				// Unlike the bus list, icon XML is parsed again on every load.
				jIconList = XMLReader.parserXML(mMapView.getContext(), xml);

				// Graphics and the zoom are applied through runOnUiThread, which runs the body at
				// once when already on the UI thread.
				if(jIconList != null) {
					
					((Activity)mMapView.getContext()).runOnUiThread(new Runnable(){

						@Override
						public void run() {			
										
							try {
								for (int i = 0; i < jIconList.length(); i++) {
									JSONObject o = jIconList.getJSONObject(i);	
																
									Float lat = Float.parseFloat(o.getString("ycoordinate"));
									Float lng = Float.parseFloat(o.getString("xcoordinate"));
									Point iconP = GeometryEngine.project(lng, lat, mMapView.getSpatialReference());
									
									HashMap<String, Object> key = new HashMap<String, Object>();
									// The display name becomes the graphic's "ID", the key
									// calloutDisplay uses to find this record.
									key.put("ID", o.getString("displayName"));			
									
									AttributeUtilities util = new AttributeUtilities();
									
									util.setName(o.getString("name"));
									util.setDisplayName(o.getString("displayName"));
									util.setyCoordinate(o.getString("ycoordinate"));
									util.setxCoordinate(o.getString("xcoordinate"));
									// Carpark entries are read without a "location" field; reading
									// it from every other type throws if it is absent, which ends
									// the loop in the catch.
									if(!type.equalsIgnoreCase("CARPARK")){
										util.setLocation(o.getString("location"));
									}
									
									aIconList.add(util);
									
									graphicsLayer.addGraphic(new Graphic(iconP, myIcon, key, null));					
														
								}
								
								Unit mapUnit = Unit.create(9001);
								// The zoom envelope's width and height both equal SEARCH_RADIUS
								// converted into the map's unit, centred on a fixed point after
								// every icon load.
								double zoomWidth = Unit.convertUnits(MapUtilities.SEARCH_RADIUS, Unit.create(9036), mapUnit);
								
								Point point = new Point(29755.2714988126, 40306.9276289807);
								Envelope zoomExtent = new Envelope(point, zoomWidth, zoomWidth);
								mMapView.setExtent(zoomExtent);
								
							} catch (Exception ex) {
								Log.d(LOG_TAG, "ICON:" + ex.getMessage());
							}
						}
						
					});
										
				}
			}
			
		}else{
			// mCallout is set only by initSymbol, so null means the map has not been initialised
			// yet, and mMapView is null too: the toast shows on the map screen's dialog.
			Toast.makeText(MyMap.mDialog.getContext(), "Please wait for the map to load.", Toast.LENGTH_LONG).show();
		}
						
	}
	
	//Function that show google street view on button click.
	private static void streetView(Button tempStreet, final double lat, final double lng){
		// The button is shown only after a marker match has wired a listener to it.
		tempStreet.setVisibility(View.VISIBLE);
		tempStreet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
							
				// The listener captures the latitude and longitude in degrees and puts them into
				// the cbll parameter in that order.
				Intent streetViewIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("google.streetview:cbll="+lat+","+lng+"&cbp=1,180,,0,1.0"));
				
				
				// startActivity throws when no installed app handles this URI, so the error
				// becomes a short toast.
				try {
					mMapView.getContext().startActivity(streetViewIntent);
				} catch (Exception e) {
					Toast.makeText(mMapView.getContext(), "Error loading Street View ", Toast.LENGTH_SHORT)
							.show();
				}
			
			}
		});
	}
}
