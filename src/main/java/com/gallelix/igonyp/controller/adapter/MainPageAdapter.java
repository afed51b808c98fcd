/*
 * A two-page pager. Page 0 filters names from R.xml.combined as the user types, and page 1 is a
 * menu that opens other screens. Typing rebuilds array_sort with the names whose first characters
 * equal the input, ignoring case. Tapping a result looks up the entry with that name and opens
 * MyMap with type "Search". inputBox is assigned only when page 0 is instantiated, and open, close
 * and touch handling depend on it.
 */
package com.gallelix.igonyp.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.view.AboutUs;
import com.gallelix.igonyp.view.Amenities;
import com.gallelix.igonyp.view.CampusInfo;
import com.gallelix.igonyp.view.GetThere;
import com.gallelix.igonyp.view.Introduction;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPageAdapter extends PagerAdapter implements View.OnClickListener,
		View.OnTouchListener {

	private Activity context;
	private int textlength = 0;
	public EditText inputBox;
	public ArrayList<String> array_sort;
	private JSONArray jsList;
	private InputMethodManager inputManager;

	public MainPageAdapter(Activity context) {
		this.context = context;

		if (array_sort == null) {
			// jsList is parsed once for this adapter. Both the text filter and the result click
			// handler read it.
			this.jsList = XMLReader.parserXML(context, R.xml.combined);
			this.array_sort = new ArrayList<String>();
		} else {
			array_sort.clear();
		}

		inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		LayoutInflater inflater = (LayoutInflater) collection.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;

		int resId = 0;
		if (position == 0) {
			resId = R.layout.search;
			view = inflater.inflate(resId, null);
			final ListView searchList = (ListView) view
					.findViewById(R.id.searchList);

			inputBox = (EditText) view.findViewById(R.id.searchET);
			inputBox.setFocusable(true);
			inputBox.setOnTouchListener(this);

			view.findViewById(R.id.searchLayout).setOnTouchListener(this);

			inputBox.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// This is a prefix match. With input "lib", textlength is 3 and
					// "Library".subSequence(0, 3) gives "Lib", which equals the input ignoring
					// case. Names shorter than the input fail the length check first, so
					// subSequence is never asked for more characters than the name has.
					textlength = inputBox.getText().length();
					array_sort.clear();

					for (int i = 0; i < jsList.length(); i++) {
						try {
							JSONObject _jsonObject = jsList.getJSONObject(i);
							String name = _jsonObject.getString("name");
							if (textlength <= name.length()) {
								if (inputBox
										.getText()
										.toString()
										.equalsIgnoreCase(
												(String) name.subSequence(0,
														textlength))) {
									array_sort.add(name);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// A new adapter is built on each change, but all of them share array_sort, so
					// a later clear must notify the shown adapter.
					searchList.setAdapter(new ArrayAdapter<String>(
							context, R.layout.searchview_row,
							R.id.searchResult, array_sort));
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				// When the input becomes empty, onTextChanged has just added every name, because
				// an empty prefix matches all of them. This step then empties array_sort and
				// notifies the adapter on screen, so the list ends up blank.
				public void afterTextChanged(Editable s) {
					textlength = inputBox.getText().length();
					if (textlength == 0) {
						array_sort.clear();
						((ArrayAdapter<?>) searchList.getAdapter()).notifyDataSetChanged();
					}
				}
			});
			
			searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// array_sort holds only names, so position indexes array_sort, not jsList. The
					// entry is found again by name, and every jsList entry with that name starts a
					// MyMap. This screen is not finished here, so back returns to the search.
					for (int i = 0; i < jsList.length(); i++) {
						try {
							JSONObject jsonObj = jsList.getJSONObject(i);
							String name = jsonObj.getString("name");
							
							if (array_sort.get(position).equalsIgnoreCase(name)) {
								Intent mapPage = new Intent(context, MyMap.class);

								mapPage.putExtra("name", jsonObj.getString("name"));
								mapPage.putExtra("displayName", jsonObj.getString("displayName"));
								mapPage.putExtra("location", jsonObj.getString("location"));
								mapPage.putExtra("ycoordinate", jsonObj.getString("ycoordinate"));
								mapPage.putExtra("xcoordinate", jsonObj.getString("xcoordinate"));
								mapPage.putExtra("type", "Search");

								context.startActivity(mapPage);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
		} else if (position == 1) {
			resId = R.layout.main;
			view = inflater.inflate(resId, null);

			view.findViewById(R.id.intro).setOnClickListener(this);
			view.findViewById(R.id.campusInfo)
					.setOnClickListener(this);
			view.findViewById(R.id.getThere).setOnClickListener(this);
			view.findViewById(R.id.amenities)
					.setOnClickListener(this);
			view.findViewById(R.id.viewMap).setOnClickListener(this);
			view.findViewById(R.id.about).setOnClickListener(this);
			
		}
		
		((ViewPager) collection).addView(view);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The screen is finished before the switch, so each registered button closes it and opens
		// its target. viewMap also passes the extra "CLASS" as true.
		context.finish();
		switch (v.getId()) {
		case R.id.intro:
			context.startActivity(new Intent(context, Introduction.class));
			break;
		case R.id.campusInfo:
			context.startActivity(new Intent(context, CampusInfo.class));
			break;
		case R.id.getThere:
			context.startActivity(new Intent(context, GetThere.class));
			break;
		case R.id.amenities:
			context.startActivity(new Intent(context, Amenities.class));
			break;
		case R.id.viewMap:
			Intent i = new Intent(context, MyMap.class);
			i.putExtra("CLASS", true);
			context.startActivity(i);
			break;
		case R.id.about:
			context.startActivity(new Intent(context, AboutUs.class));
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the touch, so the view's own touch handling does not run.
		// Touches on the search field show the keyboard, and touches on the surrounding layout
		// hide it. Any other view returns false and the event carries on.
		boolean selected = true;
		switch (v.getId()) {
		case R.id.searchET:
			this.open();
			break;

		case R.id.searchLayout:
			this.close();
			break;

		default:
			selected = false;
		}

		return selected;
	}

	public void open() {
		inputManager.showSoftInput(this.inputBox, InputMethodManager.SHOW_IMPLICIT);
	}

	public void close() {
		inputManager.hideSoftInputFromWindow(this.inputBox.getWindowToken(), 0);
	}

	/**
	 * Does nothing until page 0 has been instantiated. setText("") fires the text watcher, which
	 * already empties array_sort, so the extra clear also covers a watcher that has not run.
	 */
	public void clear() {
		if (this.inputBox != null) {
			this.inputBox.setText("");
			this.array_sort.clear();
		}
	}
}
