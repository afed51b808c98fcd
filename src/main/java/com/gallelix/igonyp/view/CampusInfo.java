package com.gallelix.igonyp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.gallelix.igonyp.controller.adapter.CampusPageAdapter;
import com.gallelix.igonyp.controller.adapter.PageIndicatorAdapter;

/**
 * A pager of the campus blocks and the campus entrances.
 */
public class CampusInfo extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.campusinfo);

		ViewPager pager = (ViewPager) findViewById(R.id.panelCampus);
		pager.setAdapter(new CampusPageAdapter(this));

		PageIndicatorAdapter indicator = (PageIndicatorAdapter) findViewById(R.id.indicatorCampus);
		indicator.setViewPager(pager);
	}

	//back button pressed will link the user back to the menu, which finished itself
	@Override
	public void onBackPressed() 
	{
		finish();
		startActivity(new Intent(CampusInfo.this, MainActivity.class));
	}
}
