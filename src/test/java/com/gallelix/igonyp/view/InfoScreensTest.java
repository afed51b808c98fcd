/*
 * Covers the information screens and their back paths. The introduction and about screens show
 * their texts. Getting there leads to the shuttle screen, where each location button shows only
 * its own panel and every new shuttle screen opens on the main panel. Back from each top-level
 * screen finishes it and starts MainActivity, while back from the amenity sub-screens returns to
 * the amenities menu.
 */
package com.gallelix.igonyp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Introduction, about, getting there with the shuttle bus, and the back paths. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	/**
	 * If nothing was started, getNextStartedActivity gives null and this throws, failing the test.
	 */
	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void introductionAndAboutShowTheirTexts() {
		Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
		assertEquals(intro.getString(R.string.introTitle), ((TextView) intro.findViewById(R.id.introHeader)).getText().toString());
		assertTrue(intro.findViewById(R.id.introDesc).isShown());
		AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
		// Only checks that the text contains an @.
		assertTrue(((TextView) about.findViewById(R.id.email)).getText().toString().contains("@"));
	}

	@Test
	public void eachShuttleLocationShowsOnlyItsPanelAndEachVisitStartsFromTheMain() {
		GetThere getThere = Robolectric.buildActivity(GetThere.class).setup().get();
		getThere.findViewById(R.id.getthereTab2).performClick();
		assertEquals(ShuttleBus_TabActivity.class.getName(), started(getThere));

		// Built directly, not from the GetThere intent.
		ShuttleBus_TabActivity shuttle = Robolectric.buildActivity(ShuttleBus_TabActivity.class).setup().get();
		int[] panels = { R.id.getThereLocationTab_main, R.id.getThereLocationTab_woodland,
				R.id.getThereLocationTab_hougang, R.id.getThereLocationTab_tampines,
				R.id.getThereLocationTab_jurong, R.id.getThereLocationTab_cck };
		// Each location button shows its panel and hides the other five.
		shuttle.findViewById(R.id.rbtn_tampines).performClick();
		assertOnlyShown(shuttle, panels, R.id.getThereLocationTab_tampines);
		shuttle.findViewById(R.id.rbtn_woodland).performClick();
		assertOnlyShown(shuttle, panels, R.id.getThereLocationTab_woodland);

		// A second instance opens on the main panel, so the woodland choice of the first is not
		// carried over.
		ShuttleBus_TabActivity again = Robolectric.buildActivity(ShuttleBus_TabActivity.class).setup().get();
		assertOnlyShown(again, panels, R.id.getThereLocationTab_main);
		again.findViewById(R.id.rbtn_cck).performClick();
		assertOnlyShown(again, panels, R.id.getThereLocationTab_cck);
	}

	/**
	 * Every panel but the shown one must be GONE, not just INVISIBLE.
	 */
	private static void assertOnlyShown(Activity activity, int[] panels, int shown) {
		for (int panel : panels)
			assertEquals(panel == shown ? View.VISIBLE : View.GONE, activity.findViewById(panel).getVisibility());
	}

	@Test
	public void backFromEachScreenFollowsItsPath() {
		// Back from each of these six screens must finish it and start MainActivity.
		Class<?>[] home = { Introduction.class, AboutUs.class, GetThere.class, CampusInfo.class, Amenities.class,
				ShuttleBus_TabActivity.class };
		for (Class<?> screen : home) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			activity.onBackPressed();
			assertTrue(activity.isFinishing());
			assertEquals(MainActivity.class.getName(), started(activity));
		}
		Activity sports = Robolectric.buildActivity(Amenities_Sport.class).setup().get();
		sports.onBackPressed();
		assertEquals(Amenities.class.getName(), started(sports));
		// The list is given the type FOOD, and like the sports screen it leads back to the
		// amenities menu.
		Activity list = Robolectric.buildActivity(Amenities_List.class,
				new android.content.Intent().putExtra("type", "FOOD")).setup().get();
		list.onBackPressed();
		assertEquals(Amenities.class.getName(), started(list));
	}
}
