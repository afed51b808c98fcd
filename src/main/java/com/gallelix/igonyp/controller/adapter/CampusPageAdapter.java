/*
 * A two-page pager. Page 0 lists campus blocks read from R.xml.blocks, and page 1 has buttons for
 * entrances read from R.xml.entrance. Picking a block or an entrance finishes the hosting Activity
 * and starts MyMap. It passes the entry's name and coordinate strings as extras, with type
 * "Campus" or "Entrance". Each XML file is parsed in instantiateItem, so its JSONArray field is
 * set only once that page has been created.
 */
package com.gallelix.igonyp.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.model.ListViewModel;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CampusPageAdapter extends PagerAdapter implements
		android.view.View.OnClickListener {

	private Activity context;
	private ListViewModel[] campus_data;
	private JSONArray entranceList, blockList;

	public CampusPageAdapter(Activity context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The page count is fixed at two, and instantiateItem builds only positions 0 and 1.
		return 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key object that instantiateItem returns, so a view matches
		// only itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		LayoutInflater inflater = (LayoutInflater) collection.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		int resId = 0;
		if (position == 0) {
			resId = R.layout.campusinfo_pg1;
			view = inflater.inflate(resId, null);
			ListView campusList = (ListView) view.findViewById(R.id.campusList);

			// This is reparsed every time page 0 is instantiated. The click handler indexes
			// blockList by list position, so both must keep the XML order.
			blockList = XMLReader.parserXML(context, R.xml.blocks);

			if (this.blockList != null) {
				// The array is sized to blockList, so row i shows block i. If a getString fails
				// partway, the rest of the slots stay null. If parsing returned null, campus_data
				// keeps its earlier value.
				campus_data = new ListViewModel[this.blockList.length()];
				try {
					for (int i = 0; i < this.blockList.length(); i++) {
						JSONObject _jsonObject = this.blockList.getJSONObject(i);
						String name = _jsonObject.getString("name");
						campus_data[i] = new ListViewModel(
								R.drawable.campus_icon, name);
					}
				} catch (Exception e) {

				}
			}

			ListViewAdapter adapter = new ListViewAdapter(context,
					R.layout.listview_row, campus_data);
			campusList.setAdapter(adapter);
			campusList
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							try {
								JSONObject block = blockList
										.getJSONObject(position);
								// Because the current Activity is finished before MyMap starts,
								// pressing back from the map does not return to this screen. MyMap
								// receives the block's name, location and both coordinates as
								// strings.
								Intent mapPage = new Intent(context, MyMap.class);

								mapPage.putExtra("name",
										block.getString("name"));
								mapPage.putExtra("location",
										block.getString("location"));
								mapPage.putExtra("ycoordinate",
										block.getString("ycoordinate"));
								mapPage.putExtra("xcoordinate",
										block.getString("xcoordinate"));
								mapPage.putExtra("type", "Campus");

								context.finish();
								context.startActivity(mapPage);
							} catch (Exception e) {

							}
						}
					});

		} else if (position == 1) {
			resId = R.layout.campusinfo_pg2;
			view = inflater.inflate(resId, null);

			view.findViewById(R.id.amkAve5).setOnClickListener(this);
			view.findViewById(R.id.amkAve8).setOnClickListener(this);
			view.findViewById(R.id.amkAve9).setOnClickListener(this);
			view.findViewById(R.id.amkAve5Overhead)
					.setOnClickListener(this);
			view.findViewById(R.id.fountainPlaza)
					.setOnClickListener(this);
			view.findViewById(R.id.amkAve8Motocycle)
					.setOnClickListener(this);

			// entranceList exists only once page 1 has been instantiated. Until then entrance()
			// does nothing.
			entranceList = XMLReader.parserXML(context, R.xml.entrance);

		}

		((ViewPager) collection).addView(view);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Each button id maps to a fixed entrance name, which must equal a "name" in entrance.xml,
		// ignoring case. Ids not listed here do nothing.
		switch (v.getId()) {
		case R.id.amkAve5:
			this.entrance("AMK Ave 5", v);

			break;
		case R.id.amkAve8:
			this.entrance("AMK Ave 8", v);

			break;
		case R.id.amkAve9:
			this.entrance("AMK Ave 9", v);
			break;
		case R.id.amkAve5Overhead:
			this.entrance("AMK Ave 5 Overhead Bridge", v);
			break;
		case R.id.fountainPlaza:
			this.entrance("Fountain Plaza", v);
			break;

		case R.id.amkAve8Motocycle:
			this.entrance("AMK Ave 8 Motocycle Park", v);
			break;
		}
	}

	/**
	 * Scans entranceList in order and starts MyMap for every entry whose name matches, ignoring
	 * case. If no entry matches, nothing happens. A JSONException, such as a missing "xcoordinate"
	 * key, ends the scan silently.
	 */
	private void entrance(String entrance, View v) {
		try {
			if (this.entranceList != null) {
				for (int i = 0; i < this.entranceList.length(); i++) {
					JSONObject _jsonObject = this.entranceList.getJSONObject(i);
					String name = _jsonObject.getString("name");

					if (entrance.equalsIgnoreCase(name)) {
						Intent i1 = new Intent(context, MyMap.class);
						i1.putExtra("name", _jsonObject.getString("name"));
						i1.putExtra("ycoordinate",
								_jsonObject.getString("ycoordinate"));
						i1.putExtra("xcoordinate",
								_jsonObject.getString("xcoordinate"));
						i1.putExtra("type", "Entrance");

						context.finish();
						context.startActivity(i1);
					}
				}
			}
		} catch (Exception e) {

		}
	}
}
