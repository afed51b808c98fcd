/*
 * Exercises the amenities screens under Robolectric. The menu activity picks a category and
 * finishes, and the intent it starts is used to build the list or sports activity, which is then
 * driven by clicking rows and buttons. The tests cover the rows of the food and services lists,
 * and how a tapped row expands and collapses. They also cover the confirmation before a call, and
 * the map intents that carry an entry's name, place, coordinates and type.
 */
package com.gallelix.igonyp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The amenities menu, the food and services lists and the sports tabs. */
@RunWith(RobolectricTestRunner.class)
public class AmenitiesTest {

	/**
	 * The menu must be finishing after the press. The intent it started is returned for the next
	 * screen to be built from.
	 */
	private Intent pick(int button) {
		Amenities amenities = Robolectric.buildActivity(Amenities.class).setup().get();
		amenities.findViewById(button).performClick();
		assertTrue(amenities.isFinishing());
		return shadowOf(amenities).getNextStartedActivity();
	}

	/**
	 * The list is built from the menu's own intent, so it gets whatever extras the chosen button
	 * set.
	 */
	private Amenities_List list(int button) {
		return Robolectric.buildActivity(Amenities_List.class, pick(button)).setup().get();
	}

	/**
	 * The position is passed as both position and id. The row view is returned so the caller can
	 * inspect it. getChildAt gives null for a row that is not laid out.
	 */
	private static View tap(ListView list, int position) {
		View row = list.getChildAt(position);
		list.performItemClick(row, position, position);
		return row;
	}

	@Test
	public void servicesListShowsItsEntries() {
		ListView list = (ListView) list(R.id.amenitiesServices).findViewById(R.id.myAmenitiesList);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Post Box", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
	}

	@Test
	public void tappingARowExpandsItAndShowsThePhoneRowOnlyWithANumber() {
		ListView list = (ListView) list(R.id.amenitiesFood).findViewById(R.id.myAmenitiesList);
		shadowOf(Looper.getMainLooper()).idle();

		// Row 1 has no phone number: its big layout opens, the small one hides and the phone row
		// stays gone. Its description joins type, place and hours with blank lines.
		View noPhone = tap(list, 1);
		assertEquals(View.VISIBLE, noPhone.findViewById(R.id.layoutBig).getVisibility());
		assertEquals(View.GONE, noPhone.findViewById(R.id.layoutSmall).getVisibility());
		assertEquals(View.GONE, noPhone.findViewById(R.id.layoutPhone).getVisibility());
		assertEquals("Fast food restaurant\n\nBlock A, Level 1\n\nDaily 7am-11pm",
				((TextView) noPhone.findViewById(R.id.txtDescBig)).getText().toString());

		// Tapping row 0, which has a number, shows its phone row and collapses row 1 back to its
		// small layout.
		View phone = tap(list, 0);
		assertEquals(View.VISIBLE, phone.findViewById(R.id.layoutPhone).getVisibility());
		assertEquals(View.GONE, noPhone.findViewById(R.id.layoutBig).getVisibility());
		assertEquals(View.VISIBLE, noPhone.findViewById(R.id.layoutSmall).getVisibility());
	}

	@Test
	public void dialConfirmsThenCallsTheNumber() {
		Amenities_List food = list(R.id.amenitiesFood);
		ListView list = (ListView) food.findViewById(R.id.myAmenitiesList);
		// Row 2's call button only opens a dialog; nothing is started until its positive button is
		// pressed.
		tap(list, 2).findViewById(R.id.callPhone).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		assertEquals(null, shadowOf(food).getNextStartedActivity());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled after the positive press, before the call intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(food).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+60000002", call.getDataString());
	}

	@Test
	public void viewMapOpensTheMapWithTheListType() {
		Amenities_List services = list(R.id.amenitiesServices);
		ListView list = (ListView) services.findViewById(R.id.myAmenitiesList);
		// View map on the bookstore row passes its fields as string extras, with the latitude,
		// 1.38070, as ycoordinate and the list's type SERVICES.
		tap(list, 2).findViewById(R.id.viewMap).performClick();
		Intent map = shadowOf(services).getNextStartedActivity();
		assertEquals(MyMap.class.getName(), map.getComponent().getClassName());
		assertEquals("Bookstore", map.getStringExtra("name"));
		assertEquals("Block C, Level 2", map.getStringExtra("location"));
		assertEquals("1.38070", map.getStringExtra("ycoordinate"));
		assertEquals("SERVICES", map.getStringExtra("type"));
	}

	@Test
	public void sportsTabsListEntriesThatOpenTheMap() {
		Amenities_Sport sports = Robolectric.buildActivity(Amenities_Sport.class, pick(R.id.amenitiesSports))
				.setup().get();
		// The indoor tab lists three sports; tab 1 is selected before the outdoor list is clicked.
		assertEquals(3, ((ListView) sports.findViewById(R.id.sportListIndoor)).getAdapter().getCount());
		((TabHost) sports.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		ListView outdoor = (ListView) sports.findViewById(R.id.sportListOutdoor);
		// The click is given no row view, only position and id 1, so the handler must work from
		// the position alone; xcoordinate then holds the longitude 103.84830.
		outdoor.performItemClick(null, 1, 1);
		Intent map = shadowOf(sports).getNextStartedActivity();
		assertEquals("Swimming Pool", map.getStringExtra("displayName"));
		assertEquals("103.84830", map.getStringExtra("xcoordinate"));
		assertEquals("SPORTS", map.getStringExtra("type"));
	}
}
