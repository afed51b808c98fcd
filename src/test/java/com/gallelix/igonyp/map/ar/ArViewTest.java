/*
 * Drives the augmented-reality screen under Robolectric, starting from the map. Each test opens
 * the map with the CLASS extra, gives it a location fix, presses the AR button and builds
 * ArActivity from the intent the map started. The labels are read from the renderer's first
 * element, a World. The tests check label order and scale, switching of the category buttons,
 * scrolling of the button bar and rebuilding after a move. The last test presses the AR button
 * without going through startAr, to check the toasts shown instead of starting.
 */
package com.gallelix.igonyp.map.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import com.gallelix.igonyp.map.MapScreenTest;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import geo.GeoObj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import system.ArActivity;

import util.EfficientList;

import worldData.World;

/** The AR view's labels, its category buttons and moving, on the DroidAR stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArViewTest {

	// Standing at the bookstore, the services come in the reverse of their XML order.
	private static final double LATITUDE = 1.38070, LONGITUDE = 103.84980;

	/**
	 * Robolectric gives each test a fresh application, so the camera feature and the enabled GPS
	 * provider are set again before every test; the last test shows the toasts that come when they
	 * are missing.
	 */
	@Before
	public void cameraAndLocation() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/**
	 * The fix is given before the AR button is pressed, so the AR screen starts at a known
	 * position. The started intent is checked to target ArActivity before setup() takes the
	 * activity through its whole lifecycle.
	 */
	private ArActivity startAr() {
		MyMap map = MapScreenTest.open(new Intent(RuntimeEnvironment.getApplication(), MyMap.class).putExtra("CLASS", true));
		MapScreenTest.fix(LATITUDE, LONGITUDE);
		MapScreenTest.assist(R.id.mapAR);
		Intent ar = shadowOf(map).getNextStartedActivity();
		assertEquals(ArActivity.class.getName(), ar.getComponent().getClassName());
		return Robolectric.buildActivity(ArActivity.class, ar).setup().get();
	}

	/**
	 * The tests keep this list and read it again after clicks and new fixes, so they rely on it
	 * changing in place rather than being a copy.
	 */
	private static EfficientList<GeoObj> labels(ArActivity ar) {
		return ((World) ar.getRenderer().getRenderElements().get(0)).getAllItems();
	}

	/**
	 * Names are copied in list order for the first myLength entries.
	 */
	private static String[] names(EfficientList<GeoObj> labels) {
		String[] names = new String[labels.myLength];
		for (int i = 0; i < names.length; i++)
			names[i] = labels.get(i).getComp().getName();
		return names;
	}

	@Test
	public void servicesAreLabelledNearestFirstWithTheirDistance() {
		EfficientList<GeoObj> labels = labels(startAr());
		assertEquals("[Bookstore, Post Box, DBS ATM]", java.util.Arrays.toString(names(labels)));
		// The first distance always beats -1, and each later one must be strictly greater, so two
		// labels at the same distance would fail.
		double last = -1;
		for (int i = 0; i < labels.myLength; i++) {
			double distance = labels.get(i).getDistance(iGoNYPSetup.currentObj);
			assertTrue(distance > last);
			// The x scale grows linearly with distance, within 0.01: a label at distance 50 would
			// have x scale 50 × MINIMUM_SCALE.
			assertEquals(iGoNYPSetup.MINIMUM_SCALE * distance, labels.get(i).getComp().getScale().x, 0.01);
			last = distance;
		}
		assertTrue(labels.get(2).getComp().getBitmap().getWidth() > 1);
	}

	@Test
	public void categoryButtonsSwitchTheLabels() {
		ArActivity ar = startAr();
		ViewGroup buttons = (ViewGroup) ar.findViewById(R.id.LinLay_bottom);
		// The bottom bar holds seven buttons: index 1 selects the car parks, and index 6, the
		// last, brings back the services.
		assertEquals(7, buttons.getChildCount());
		buttons.getChildAt(1).performClick();
		EfficientList<GeoObj> labels = labels(ar);
		assertEquals("[Carpark B, Carpark C, Carpark A]", java.util.Arrays.toString(names(labels)));
		GeoObj first = labels.get(0);
		// Pressing the selected category again must keep the very same label objects, so an
		// unchanged category does not rebuild them.
		buttons.getChildAt(1).performClick();
		assertSame(first, labels.get(0));
		buttons.getChildAt(6).performClick();
		assertEquals("Bookstore", labels.get(0).getComp().getName());
	}

	@Test
	public void theLastCategoryButtonScrollsIntoViewWithinTheScreen() {
		ViewGroup buttons = (ViewGroup) startAr().findViewById(R.id.LinLay_bottom);
		View reset = buttons.getChildAt(6);
		((View) buttons.getParent()).scrollTo(reset.getRight(), 0);
		Rect shown = new Rect();
		assertTrue(reset.getGlobalVisibleRect(shown));
		assertEquals(reset.getWidth(), shown.width());
		assertTrue(shown.right <= RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels);
	}

	@Test
	public void movingTwentyMetresOrMoreRebuildsTheLabels() {
		EfficientList<GeoObj> labels = labels(startAr());
		GeoObj nearest = labels.get(0);
		// 0.0001 degrees of latitude is about 11 metres, under twenty, so the nearest label must
		// stay the same object.
		MapScreenTest.fix(LATITUDE + 0.0001, LONGITUDE);
		assertSame(nearest, labels.get(0));
		// 0.0004 degrees south and west is about 44 metres each way this near the equator, some 63
		// metres in all. That forces a rebuild, after which a different Post Box label comes
		// first.
		MapScreenTest.fix(LATITUDE - 0.0004, LONGITUDE - 0.0004);
		assertNotSame(nearest, labels.get(0));
		assertEquals("0Post Box", labels.get(0).getComp().getName());
	}

	@Test
	public void arToastsWithoutACameraOrAConnection() {
		MyMap map = MapScreenTest.open(new Intent(RuntimeEnvironment.getApplication(), MyMap.class).putExtra("CLASS", true));
		// The first press shows the network toast with only the connection check off. The second
		// press, with the camera also gone, shows the camera toast, so the camera is checked ahead
		// of the connection.
		MyMap.checkConnection = false;
		MapScreenTest.assist(R.id.mapAR);
		assertEquals("Please ensure your network and location service is enabled.", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		MapScreenTest.assist(R.id.mapAR);
		assertEquals("This device has no camera, unable to start Augmented Reality.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(map).getNextStartedActivity());
	}
}
