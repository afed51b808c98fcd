package com.gallelix.igonyp.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.gallelix.igonyp.controller.adapter.MainPageAdapter;
import com.gallelix.igonyp.controller.adapter.PageIndicatorAdapter;

/**
 * The launcher: a pager of the search page and the menu page, opening on the menu.
 */
public class MainActivity extends Activity
{
	private static final int MENU_PAGE = 1;
	private MainPageAdapter pageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_container);

		pageAdapter = new MainPageAdapter(this);
		ViewPager pager = (ViewPager) findViewById(R.id.panelContainer);
		pager.setAdapter(pageAdapter);

		PageIndicatorAdapter indicator = (PageIndicatorAdapter) findViewById(R.id.indicatorContainer);
		indicator.setViewPager(pager, MENU_PAGE);

		// Leaving the search page clears the search box and its results.
		indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position) 
			{
				if(position != 0)
					pageAdapter.clear();
			}
		});
	}
}
