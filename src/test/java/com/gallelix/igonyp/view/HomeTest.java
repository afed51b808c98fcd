/*
 * Checks the home activity's pager. It opens on the menu page, and its search page filters place
 * names by prefix and opens the map for a chosen result. Leaving the search page clears it. Each
 * menu button starts its screen and finishes home. Results are read through the list's adapter, so
 * a missing adapter counts as no results.
 */
package com.gallelix.igonyp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home pager, its search page and its menu page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	/**
	 * Reading the adapter rather than laid-out rows counts off-screen results too; a null adapter
	 * gives an empty list.
	 */
	private static List<String> shown(ListView list) {
		List<String> names = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			names.add((String) adapter.getItem(i));
		return names;
	}

	@Test
	public void opensOnTheMenuWithTheIndicator() {
		MainActivity home = start();
		// Page 1 is the menu and page 0 is search.
		assertEquals(1, ((ViewPager) home.findViewById(R.id.panelContainer)).getCurrentItem());
		assertTrue(home.findViewById(R.id.intro).isShown());
		assertTrue(home.findViewById(R.id.indicatorContainer).getMeasuredHeight() > 0);
	}

	@Test
	public void searchListsPrefixMatchesAndOpensTheMap() {
		MainActivity home = start();
		EditText box = (EditText) home.findViewById(R.id.searchET);
		ListView results = (ListView) home.findViewById(R.id.searchList);

		// "bLoCk" still finds all five blocks, so matching ignores case. "a" finds only
		// Auditorium, not Block A, so only the start of a name is matched.
		box.setText("bLoCk");
		assertEquals(Arrays.asList("Block A", "Block B", "Block C", "Block L", "Block S"), shown(results));
		box.setText("a");
		assertEquals(Arrays.asList("Auditorium"), shown(results));
		// An empty query lists nothing rather than every place.
		box.setText("");
		assertEquals(0, shown(results).size());
		// told at once, so no layout finds a count that the list view was not told of
		assertEquals(0, results.getCount());

		box.setText("block");
		// The second result for "block" is Block B. Its name is sent as both name and displayName,
		// with the longitude as xcoordinate and the latitude as ycoordinate.
		results.performItemClick(null, 1, 1);
		Intent map = shadowOf(home).getNextStartedActivity();
		assertEquals(MyMap.class.getName(), map.getComponent().getClassName());
		assertEquals("Block B", map.getStringExtra("name"));
		assertEquals("Block B", map.getStringExtra("displayName"));
		assertEquals("School of Engineering", map.getStringExtra("location"));
		assertEquals("103.84930", map.getStringExtra("xcoordinate"));
		assertEquals("1.38010", map.getStringExtra("ycoordinate"));
		assertEquals("Search", map.getStringExtra("type"));
	}

	@Test
	public void swipingAwayFromSearchClearsIt() {
		MainActivity home = start();
		ViewPager pager = (ViewPager) home.findViewById(R.id.panelContainer);
		EditText box = (EditText) home.findViewById(R.id.searchET);
		pager.setCurrentItem(0);
		box.setText("block");
		// Swiping back to the menu page empties both the box and the results.
		pager.setCurrentItem(1);
		assertEquals("", box.getText().toString());
		assertEquals(0, shown((ListView) home.findViewById(R.id.searchList)).size());
	}

	@Test
	public void eachMenuButtonStartsItsScreen() {
		// Buttons and screens pair by index, and each button gets a fresh home screen.
		int[] buttons = { R.id.intro, R.id.campusInfo, R.id.getThere, R.id.amenities, R.id.viewMap, R.id.about };
		Class<?>[] screens = { Introduction.class, CampusInfo.class, GetThere.class, Amenities.class,
				MyMap.class, AboutUs.class };
		for (int i = 0; i < buttons.length; i++) {
			MainActivity home = start();
			home.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertTrue(home.isFinishing());
			// The menu starts the map with CLASS true, the same extra the AR tests open it with.
			if (screens[i] == MyMap.class)
				assertTrue(next.getBooleanExtra("CLASS", false));
		}
	}
}
