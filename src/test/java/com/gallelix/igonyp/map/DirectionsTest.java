/*
 * Tests direction routing on the map screen end to end. A local HTTP route server is started once
 * for the class on a free port, and its URL is put in the onemap.route.url system property. Before
 * each test GPS is enabled and MapUtilities.currentPoint is cleared. Tests use MapScreenTest's
 * helpers to open the map, inject a fix, tap and press assist buttons. They then wait on
 * MapActivity.getDirections and drain the main looper before checking the route message, layers
 * and step buttons. One test stops the server and restarts it on the same port.
 */
package com.gallelix.igonyp.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Polyline;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;
import com.sun.net.httpserver.HttpServer;

import onemap.RouteServer;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Directions from my location to the pin, through the route stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DirectionsTest {

	private static HttpServer server;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port. It is saved so the server can be restarted
		// where the property already points.
		server = RouteServer.start(0);
		port = server.getAddress().getPort();
		// The tests expect route requests to reach this server through this property.
		System.setProperty("onemap.route.url", "http://127.0.0.1:" + port + "/API/services.svc/route/solve?");
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void locationOn() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// A static field shared across tests. Clearing it stops a fix from an earlier test from
		// counting as a location.
		MapUtilities.currentPoint = null;
	}

	private static String message(MyMap map) {
		return ((TextView) map.findViewById(R.id.mapRouteMessage)).getText().toString();
	}

	private static void direction() throws Exception {
		// The order matters: press direction, then block on the routing future, then drain the
		// main looper so results posted to it are applied before any assertion.
		MapScreenTest.assist(R.id.mapDirection);
		// Throws TimeoutException if routing takes longer than 20 seconds.
		MapActivity.getDirections.get(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void routeIsDrawnAndItsStepsWalkedThenReset() throws Exception {
		MyMap map = MapScreenTest.open(MapScreenTest.campusIntent());
		MapView view = (MapView) map.findViewById(R.id.oneMap);
		// The fix comes after the screen opens, so the listeners the screen registers receive it.
		MapScreenTest.fix(1.3790, 103.8480);
		// Taps the pin at intentPoint before routing.
		MapScreenTest.tap(view, MapUtilities.intentPoint);
		direction();

		assertEquals("Routing Completed", message(map));
		// The route layer is expected to hold 4 graphics. Its first is an 11-point polyline that
		// starts at currentPoint and ends at destPoint, within 0.01 map units.
		GraphicsLayer route = (GraphicsLayer) view.getLayer(2);
		assertEquals(4, route.getNumberOfGraphics());
		Polyline line = (Polyline) route.getGraphic(route.getGraphicIDs()[0]).getGeometry();
		assertEquals(11, line.getPointCount());
		assertEquals(MapUtilities.currentPoint.getX(), line.getPoint(0).getX(), 0.01);
		assertEquals(MapUtilities.destPoint.getY(), line.getPoint(10).getY(), 0.01);
		assertTrue(MyMap.mDialog.findViewById(R.id.mapReset).isEnabled());
		assertEquals(View.VISIBLE, map.findViewById(R.id.mapStepGuide).getVisibility());

		// Walking the steps: the first next gives a "Go " step and two graphics on layer 6, and
		// the second reaches the finish and disables next. Two prevs return to the start and
		// disable prev.
		View next = map.findViewById(R.id.mapStepNext), prev = map.findViewById(R.id.mapStepPrev);
		next.performClick();
		assertTrue(message(map).startsWith("Go "));
		assertEquals(2, ((GraphicsLayer) view.getLayer(6)).getNumberOfGraphics());
		next.performClick();
		assertTrue(message(map), message(map).startsWith("Finish at Library and Learning Hub after "));
		assertFalse(next.isEnabled());
		prev.performClick();
		prev.performClick();
		assertEquals("Start at your current location", message(map));
		assertFalse(prev.isEnabled());

		// Reset is expected to empty both the route and step layers and hide the route bar.
		MapScreenTest.assist(R.id.mapReset);
		assertEquals(0, route.getNumberOfGraphics());
		assertEquals(0, ((GraphicsLayer) view.getLayer(6)).getNumberOfGraphics());
		assertEquals(View.GONE, map.findViewById(R.id.mapRouteBar).getVisibility());
	}

	@Test
	public void anUntappedPinFinishesAtItsOwnPlaceNotAnEarlierTappedOne() throws Exception {
		MyMap earlier = MapScreenTest.open(MapScreenTest.campusIntent());
		MapScreenTest.tap((MapView) earlier.findViewById(R.id.oneMap), MapUtilities.intentPoint);
		// A second screen opens with Block A extras after Block L was tapped on an earlier one.
		// Nothing is tapped here, so the finish must name this screen's location, not the earlier
		// destination.
		MyMap map = MapScreenTest.open(new Intent(MapScreenTest.campusIntent()).putExtra("name", "Block A")
				.putExtra("location", "School of Business Management").putExtra("xcoordinate", "103.84880")
				.putExtra("ycoordinate", "1.37970"));
		MapScreenTest.fix(1.3790, 103.8480);
		direction();
		map.findViewById(R.id.mapStepNext).performClick();
		map.findViewById(R.id.mapStepNext).performClick();
		assertTrue(message(map), message(map).startsWith("Finish at School of Business Management after "));
	}

	@Test
	public void routingFailsWithTheServerDown() throws Exception {
		MyMap map = MapScreenTest.open(MapScreenTest.campusIntent());
		MapScreenTest.fix(1.3790, 103.8480);
		// The server is stopped before routing. The finally block restarts it even if direction
		// throws, for example on timeout.
		server.stop(0);
		try {
			direction();
		} finally {
			// Restarting on the same port keeps the URL in the system property valid for later
			// tests.
			server = RouteServer.start(port);
		}
		assertEquals("Routing Fail", message(map));
	}

	@Test
	public void directionWithoutALocationFixToasts() {
		MapScreenTest.open(MapScreenTest.campusIntent());
		// No fix is fed, so the screen has no location, and the test expects a toast instead of a
		// route.
		MapScreenTest.assist(R.id.mapDirection);
		assertEquals("Allow location service for direction routing and try again.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void compressedGeometryDecodesRunningTotalsOverTheDivisor() throws Exception {
		// Only the number of decoded points and each point's x and y, to within 1e-9, are checked.
		JSONArray points = DecompressGeometry.extractPointsFromCompressedGeometry("+34+a0+0+10-1g");
		assertEquals(2, points.length());
		assertEquals(3.2, points.getJSONObject(0).getDouble("x"), 1e-9);
		assertEquals(0, points.getJSONObject(0).getDouble("y"), 1e-9);
		assertEquals(3.52, points.getJSONObject(1).getDouble("x"), 1e-9);
		assertEquals(-0.48, points.getJSONObject(1).getDouble("y"), 1e-9);
	}
}
