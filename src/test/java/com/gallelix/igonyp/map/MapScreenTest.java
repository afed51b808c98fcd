/*
 * Tests the map screen under Robolectric and provides static helpers that DirectionsTest also
 * uses. open builds and resumes the screen for an intent. fix moves the clock and injects a GPS
 * location. assist presses the floating assist button and then one button in its dialog. tap sends
 * a down/up pair at the screen position of a map point. Each helper drains the main looper at the
 * end, so posted work is done before assertions. Before each test both location providers are
 * enabled and MapUtilities.currentPoint is cleared. Layers are named by index: 1 my location, 3
 * icons, 4 pin, 5 bus stops.
 */
package com.gallelix.igonyp.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Point;
import com.gallelix.igonyp.view.Amenities_List;
import com.gallelix.igonyp.view.Amenities_Sport;
import com.gallelix.igonyp.view.CampusInfo;
import com.gallelix.igonyp.view.MainActivity;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** The map screen, its layers, icons, callouts and centring. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

	/**
	 * Kept so a test can switch the providers off part way through.
	 */
	private ShadowLocationManager locations;

	@Before
	public void locationOn() {
		locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MapUtilities.currentPoint = null;
	}

	public static Intent campusIntent() {
		// Campus extras give degrees as text, with x as longitude and y as latitude. The load test
		// expects the pin projected into the map's 3414 reference, near 29720, 40230. The Entrance
		// case instead passes map coordinates that are used as they are.
		return new Intent(RuntimeEnvironment.getApplication(), MyMap.class).putExtra("name", "Block L")
				.putExtra("location", "Library and Learning Hub").putExtra("xcoordinate", "103.84860")
				.putExtra("ycoordinate", "1.38080").putExtra("type", "Campus");
	}

	public static MyMap open(Intent intent) {
		// setup runs the lifecycle through resume, and the idle then runs any work the screen
		// posted while starting.
		MyMap map = Robolectric.buildActivity(MyMap.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return map;
	}

	/** A location fix, past the shortest time between updates that the listeners asked for. */
	public static void fix(double latitude, double longitude) {
		// Time has to pass on the main looper first, or the provider would drop the update as too
		// soon.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAccuracy(20);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// simulateLocation delivers the fix to the listeners registered for the GPS provider.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the assist button, then a button of its dialog. */
	public static void assist(int button) {
		// Down and up at the same point with no move in between. The dialog check then fails at
		// once if the press was taken as a drag.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0);
		MyMap.mAssistBtn.dispatchTouchEvent(down);
		MyMap.mAssistBtn.dispatchTouchEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MyMap.mDialog.isShowing());
		// Clicks inside the dialog, then drains the looper so the click's effects are done.
		MyMap.mDialog.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void tap(MapView view, Point point) {
		// Converts map coordinates to screen pixels, so the touch lands on whatever graphic is
		// drawn there.
		Point screen = view.toScreenPoint(point);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) screen.getX(), (float) screen.getY(), 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (float) screen.getX(), (float) screen.getY(), 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Point graphicAt(GraphicsLayer layer, int index) {
		// index follows the order of getGraphicIDs, which the tests take as the order the graphics
		// were added.
		return (Point) layer.getGraphic(layer.getGraphicIDs()[index]).getGeometry();
	}

	static int resourceOf(View view) {
		// The drawable resource the background was created from, so tests can compare button art
		// by resource id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void mapLoadsWithBusStopsPinAndMyLocation() {
		MyMap map = open(campusIntent());
		MapView view = (MapView) map.findViewById(R.id.oneMap);
		assertTrue(view.isLoaded());
		// 3414 is the spatial reference ID the loaded map is expected to use; degrees from the
		// extras must be projected into it.
		assertEquals(3414, view.getSpatialReference().getID());
		assertEquals(View.GONE, map.findViewById(R.id.mapRouteBar).getVisibility());
		// All 3 bus stops are expected on layer 5 as soon as the map loads.
		assertEquals(3, ((GraphicsLayer) view.getLayer(5)).getNumberOfGraphics());
		Point pin = graphicAt((GraphicsLayer) view.getLayer(4), 0);
		// A tolerance of 80 map units covers the projection of the degree extras.
		assertEquals(29720, pin.getX(), 80);
		assertEquals(40230, pin.getY(), 80);
		// The map opens centred on the pin.
		assertEquals(pin.getX(), view.getCenter().getX(), 0.01);

		fix(1.3800, 103.8490);
		// After the fix the my-location layer holds 2 graphics, the second matching currentPoint.
		// The centre still equals the pin, so a fix does not recentre the map.
		GraphicsLayer me = (GraphicsLayer) view.getLayer(1);
		assertEquals(2, me.getNumberOfGraphics());
		Point dot = graphicAt(me, 1);
		assertEquals(dot.getX(), MapUtilities.currentPoint.getX(), 0);
		assertEquals(pin.getX(), view.getCenter().getX(), 0.01);
	}

	@Test
	public void entrancePinStandsAtItsMapCoordinates() {
		MyMap map = open(new Intent(RuntimeEnvironment.getApplication(), MyMap.class).putExtra("name", "AMK Ave 9")
				.putExtra("xcoordinate", "29880.40").putExtra("ycoordinate", "40290.60").putExtra("type", "Entrance"));
		Point pin = graphicAt((GraphicsLayer) ((MapView) map.findViewById(R.id.oneMap)).getLayer(4), 0);
		assertEquals(29880.40, pin.getX(), 0.001);
		assertEquals(40290.60, pin.getY(), 0.001);
	}

	@Test
	public void iconsToggleOnLayerThreeWithTheirButtonArt() {
		MyMap map = open(campusIntent());
		MapView view = (MapView) map.findViewById(R.id.oneMap);
		GraphicsLayer icons = (GraphicsLayer) view.getLayer(3);

		// Carpark on: layer 3 is named CARPARK, holds 3 graphics, the button shows its b art, and
		// the dialog is closed.
		assist(R.id.mapCarpark);
		View carpark = MyMap.mDialog.findViewById(R.id.mapCarpark);
		assertEquals(3, icons.getNumberOfGraphics());
		assertEquals("CARPARK", icons.getName());
		assertEquals(R.drawable.button11b, resourceOf(carpark));
		assertFalse(MyMap.mDialog.isShowing());

		// AED replaces carpark on the same layer: the layer is renamed, carpark goes back to its a
		// art and AED shows b.
		assist(R.id.mapAED);
		assertEquals("AED", icons.getName());
		assertEquals(3, icons.getNumberOfGraphics());
		assertEquals(R.drawable.button11a, resourceOf(carpark));
		assertEquals(R.drawable.button12b, resourceOf(MyMap.mDialog.findViewById(R.id.mapAED)));

		// A second press on the active AED empties the layer and puts back its a art.
		assist(R.id.mapAED);
		assertEquals(0, icons.getNumberOfGraphics());
		assertEquals(R.drawable.button12a, resourceOf(MyMap.mDialog.findViewById(R.id.mapAED)));
	}

	@Test
	public void tappingAGraphicShowsItsCalloutWithStreetView() {
		MyMap map = open(campusIntent());
		MapView view = (MapView) map.findViewById(R.id.oneMap);
		// A bus stop tapped after the pin leaves the pin where it was.
		Point pin = graphicAt((GraphicsLayer) view.getLayer(4), 0);
		double pinX = pin.getX(), pinY = pin.getY();
		tap(view, pin);
		assertEquals("Block L", ((TextView) map.findViewById(R.id.calloutTitle)).getText().toString());
		// Taps a bus stop. The pin graphic and intentPoint are expected to stay put, and the
		// callout switches to the stop.
		tap(view, new Point(29668.40, 40175.50));
		assertEquals(pinX, graphicAt((GraphicsLayer) view.getLayer(4), 0).getX(), 0);
		assertEquals(pinY, MapUtilities.intentPoint.getY(), 0);
		assertTrue(view.getCallout().isShowing());
		assertEquals("Bus Stop 55031", ((TextView) map.findViewById(R.id.calloutTitle)).getText().toString());
		assertEquals("AMK Ave 5, beside the overhead bridge",
				((TextView) map.findViewById(R.id.calloutLocation)).getText().toString());
		// Street View is expected to start ACTION_VIEW with a google.streetview:cbll=lat,lon URI;
		// the pattern accepts latitudes of 1.37x or 1.38x.
		map.findViewById(R.id.calloutStreet).performClick();
		Intent street = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, street.getAction());
		assertTrue(street.getDataString(), street.getDataString().matches("google\\.streetview:cbll=1\\.3[78]\\d*,103\\.84\\d*&.*"));

		assist(R.id.mapFood);
		tap(view, graphicAt((GraphicsLayer) view.getLayer(3), 0));
		assertEquals("Koufu Food Court", ((TextView) map.findViewById(R.id.calloutTitle)).getText().toString());
		assertEquals("Block B, Level 1", ((TextView) map.findViewById(R.id.calloutLocation)).getText().toString());
		// With activity checks on, a startActivity that no activity resolves fails, so the next
		// click should give the error toast, trailing space included.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		map.findViewById(R.id.calloutStreet).performClick();
		assertEquals("Error loading Street View ", ShadowToast.getTextOfLatestToast());

		// A tap on an empty spot is expected to hide the callout and clear destPoint.
		tap(view, new Point(29000, 39000));
		assertFalse(view.getCallout().isShowing());
		assertNull(MapUtilities.destPoint);
	}

	/** A touch on the assist button at raw (x, y), (inX, inY) inside the button. */
	private static void touch(int action, float x, float y, float inX, float inY) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		// offsetLocation moves the local coordinates to (inX, inY) while the raw position stays at
		// (x, y), as when a touch lands inside a button placed on screen.
		event.offsetLocation(inX - x, inY - y);
		MyMap.mAssistBtn.dispatchTouchEvent(event);
	}

	@Test
	public void onlyATapOnTheAssistButtonOpensItsDialog() {
		open(new Intent(RuntimeEnvironment.getApplication(), MyMap.class).putExtra("CLASS", true));
		// dragged far to the left and up
		touch(MotionEvent.ACTION_DOWN, 200, 300, 10, 10);
		// The raw position moves 160 px left and 180 px up, and this must not count as a tap.
		touch(MotionEvent.ACTION_MOVE, 40, 120, 0, 0);
		touch(MotionEvent.ACTION_UP, 40, 120, 0, 0);
		assertFalse(MyMap.mDialog.isShowing());
		// then a press with no move
		touch(MotionEvent.ACTION_DOWN, 100, 200, 20, 20);
		// No raw movement between down and up, so this counts as a tap.
		touch(MotionEvent.ACTION_UP, 100, 200, 0, 0);
		assertTrue(MyMap.mDialog.isShowing());
		MyMap.mDialog.dismiss();
		// then a press elsewhere on the button that moves 5 px
		touch(MotionEvent.ACTION_DOWN, 100, 200, 45, 45);
		// A 5 px raw move on each axis is still expected to count as a tap.
		touch(MotionEvent.ACTION_MOVE, 105, 205, 0, 0);
		touch(MotionEvent.ACTION_UP, 105, 205, 0, 0);
		assertTrue(MyMap.mDialog.isShowing());
	}

	@Test
	public void centreMovesToMyLocationOrToastsWithoutOne() {
		MyMap map = open(new Intent(RuntimeEnvironment.getApplication(), MyMap.class).putExtra("CLASS", true));
		MapView view = (MapView) map.findViewById(R.id.oneMap);
		// No fix yet, so centring is expected to toast instead of moving the map.
		assist(R.id.mapCenter);
		assertEquals("Unable to determine your current location.", ShadowToast.getTextOfLatestToast());

		fix(1.3790, 103.8480);
		// Moves the centre away first, so that recentring on currentPoint shows in the assertions.
		view.centerAt(new Point(29000, 39000), false);
		assist(R.id.mapCenter);
		assertEquals(MapUtilities.currentPoint.getX(), view.getCenter().getX(), 0.001);
		assertEquals(MapUtilities.currentPoint.getY(), view.getCenter().getY(), 0.001);
	}

	@Test
	public void settingsAlertsWithoutNetworkOrLocationAndCloseLoadsTheMap() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network stands for no connection. The network alert is expected, and the
		// map loads only after the alert's negative button is clicked.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MyMap map = open(campusIntent());
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Network Connection Unavailable", shadowOf(alert).getTitle().toString());
		assertFalse(((MapView) map.findViewById(R.id.oneMap)).isLoaded());
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((MapView) map.findViewById(R.id.oneMap)).isLoaded());
		assertNull(MapUtilities.currentPoint);

		// Restores the network and turns both providers off, so the next screen should raise the
		// location alert instead.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		open(campusIntent());
		assertEquals("Location Service Unavailable",
				shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
	}

	@Test
	public void failedInitialisationIsRetriedAndTheSixthClosesTheScreen() throws Exception {
		ActivityController<MyMap> controller = Robolectric.buildActivity(MyMap.class, campusIntent()).setup();
		shadowOf(Looper.getMainLooper()).idle();
		MyMap map = controller.get();
		MapView view = (MapView) map.findViewById(R.id.oneMap);
		View bar = map.findViewById(R.id.mapRouteBar);
		// Made visible so that hiding it shows the failure handling has run.
		bar.setVisibility(View.VISIBLE);
		map.onStatusChanged(view, OnStatusChangedListener.STATUS.INITIALIZATION_FAILED);
		// Polls up to 80 times, 50 ms apart (about 4 s), draining the looper each round until the
		// bar is hidden.
		for (int waited = 0; bar.getVisibility() != View.GONE && waited < 80; waited++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, bar.getVisibility());

		// Five more failures after the first make six in all. The sixth is expected to toast and
		// finish the screen.
		for (int i = 0; i < 5; i++)
			map.onStatusChanged(view, OnStatusChangedListener.STATUS.INITIALIZATION_FAILED);
		assertEquals("Failed to load the map. Try again later.", ShadowToast.getTextOfLatestToast());
		assertTrue(map.isFinishing());
		// Destroyed, the screen's pending retries find no map and stay out of the later tests.
		controller.pause().stop().destroy();
	}

	@Test
	public void backFollowsTheExtras() {
		// Each pair is an extra and the class that back is expected to start.
		String[][] cases = { { "CLASS", MainActivity.class.getName() }, { "SPORTS", Amenities_Sport.class.getName() },
				{ "FOOD", Amenities_List.class.getName() }, { "Entrance", CampusInfo.class.getName() } };
		for (String[] c : cases) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMap.class);
			// The CLASS case also sets type SPORTS yet expects MainActivity, so CLASS takes
			// precedence over type.
			if (c[0].equals("CLASS"))
				intent.putExtra("CLASS", true).putExtra("type", "SPORTS");
			else
				intent.putExtra("type", c[0]);
			MyMap map = open(intent);
			map.onBackPressed();
			Intent back = shadowOf(map).getNextStartedActivity();
			assertEquals(c[1], back.getComponent().getClassName());
			// FOOD must be passed back, so Amenities_List shows the food list again.
			if (c[0].equals("FOOD"))
				assertEquals("FOOD", back.getStringExtra("type"));
		}
	}
}
