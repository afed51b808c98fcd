/*
 * Contract for a page indicator that follows a ViewPager: it binds to a pager at an optional start
 * page, moves to items and forwards page changes.
 */
package com.gallelix.igonyp.controller.adapter;

import android.support.v4.view.ViewPager;

public interface PageIndicatorAdapter extends ViewPager.OnPageChangeListener {
	public void notifyDataSetChanged();

	public void setViewPager(ViewPager view, int initialPosition);

	public void setViewPager(ViewPager view);

	public void setCurrentItem(int item);

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
