/*
 * Opens campus information from the home menu and checks that its block list and its entrance
 * buttons start the map with a pin's name, coordinates and type. Blocks send longitude as
 * xcoordinate and latitude as ycoordinate; entrances send the values listed in the second test.
 */
package com.gallelix.igonyp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The campus blocks and the campus entrances. */
@RunWith(RobolectricTestRunner.class)
public class CampusInfoTest {

	/**
	 * Going through home means CampusInfo is built from the intent the home button really starts.
	 */
	private CampusInfo start() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.campusInfo).performClick();
		return Robolectric.buildActivity(CampusInfo.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void tappingABlockOpensTheMapWithItsPin() {
		CampusInfo campus = start();
		ListView blocks = (ListView) campus.findViewById(R.id.campusList);
		assertEquals(5, blocks.getAdapter().getCount());
		// Row 3 is read through the adapter's getView, not the list's children, so the check does
		// not depend on which rows are laid out.
		TextView row = (TextView) blocks.getAdapter().getView(3, null, blocks).findViewById(R.id.listTitle);
		assertEquals("Block L", row.getText().toString());

		blocks.performItemClick(null, 3, 3);
		Intent map = shadowOf(campus).getNextStartedActivity();
		assertEquals(MyMap.class.getName(), map.getComponent().getClassName());
		assertEquals("Block L", map.getStringExtra("name"));
		assertEquals("Library and Learning Hub", map.getStringExtra("location"));
		assertEquals("103.84860", map.getStringExtra("xcoordinate"));
		assertEquals("1.38080", map.getStringExtra("ycoordinate"));
		assertEquals("Campus", map.getStringExtra("type"));
		// Opening the map also finishes the campus screen.
		assertTrue(campus.isFinishing());
	}

	@Test
	public void eachEntranceButtonOpensTheMapAtItsMapCoordinates() {
		int[] buttons = { R.id.amkAve5, R.id.amkAve8, R.id.amkAve9, R.id.amkAve5Overhead, R.id.fountainPlaza,
				R.id.amkAve8Motocycle };
		// One expected xcoordinate for each button, in the same order.
		String[] x = { "29672.50", "29850.10", "29880.40", "29660.20", "29770.70", "29820.30" };
		for (int i = 0; i < buttons.length; i++) {
			// Each button gets a fresh screen, and the pager is moved to page 1, where the
			// entrance buttons are.
			CampusInfo campus = start();
			((ViewPager) campus.findViewById(R.id.panelCampus)).setCurrentItem(1);
			campus.findViewById(buttons[i]).performClick();
			Intent map = shadowOf(campus).getNextStartedActivity();
			assertEquals(((TextView) campus.findViewById(buttons[i])).getText().toString(), map.getStringExtra("name"));
			assertEquals(x[i], map.getStringExtra("xcoordinate"));
			assertEquals("Entrance", map.getStringExtra("type"));
		}
	}
}
