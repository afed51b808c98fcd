/*
 * Drives a draggable floating assist button and the dialog it opens, using only static state plus
 * MyMap's static button, dialog and offset. initAssist must run first: it records the screen size,
 * fills the dialog with a ViewPager and page indicator, installs the button's touch listener and
 * parks the button at the left edge, halfway down. A press that barely moves opens the dialog; any
 * release then snaps the button to the nearer side edge, or to the top or bottom when near them,
 * with a 200 ms slide. iconReset and iconCheck restore the three category icons and highlight the
 * pressed one.
 */
package com.gallelix.igonyp.map;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.gallelix.igonyp.controller.adapter.CirclePageIndicatorAdapter;
import com.gallelix.igonyp.view.MyMap;
import com.gallelix.igonyp.view.R;

public class MapAssist {
	/**
	 * Where the finger touched inside the button at ACTION_DOWN, so dragging keeps that point
	 * under the finger.
	 */
	private static int offset_x;
	private static int offset_y;
	private static int x;
	private static int y;
	private static int screenW;
	private static int screenH;
	/**
	 * Drag start (sX, sY) and last position (fX, fY), compared on release to tell a tap from a
	 * drag.
	 */
	private static int sX, fX;
	private static int sY, fY;
	/**
	 * One params object whose margins are rewritten on every move.
	 */
	private static RelativeLayout.LayoutParams mLayoutParams;

	/**
	 * The initial values differ from each other and match no category, so an iconReset before any
	 * press highlights nothing.
	 */
	protected static String pressedType;
	protected static String prevType;
	
	public static void initAssist(int height, int width, Activity activity,
			MapView map) {
		screenW = width;
		screenH = height;
		prevType = "previous";
		pressedType = "press";

		mLayoutParams = (RelativeLayout.LayoutParams) MyMap.mAssistBtn
				.getLayoutParams();

		// Android requires window features to be requested before setContentView.
		MyMap.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyMap.mDialog.setCancelable(true);
		MyMap.mDialog.setCanceledOnTouchOutside(true);
		MyMap.mDialog.setContentView(R.layout.viewmap_dialog);

		MapDialogAdapter pagerAdapter = new MapDialogAdapter(activity, map);
		final ViewPager pager = (ViewPager) MyMap.mDialog
				.findViewById(R.id.panelDialog);
		pager.setAdapter(pagerAdapter);

		final CirclePageIndicatorAdapter indicator = (CirclePageIndicatorAdapter) MyMap.mDialog
				.findViewById(R.id.indicatorDialog);
		indicator.setViewPager(pager);

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				// Every scroll state change restores the default hint text.
				TextView mapHint = (TextView) MyMap.mDialog
						.findViewById(R.id.mapHint);
				String msg = "Touch-hold on the icon for more details.";
				if (!mapHint.getText().equals(msg))
					mapHint.setText(msg);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int pos) {
				indicator.setCurrentItem(pos);
			}
		});

		// Dismissing rewinds the pager so the dialog reopens on its first page.
		MyMap.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						pager.setCurrentItem(0);
					}
				});

		MyMap.mAssistBtn.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = true;
				TranslateAnimation mAnimation = null;
				// Computed from the offsets of the previous press; ACTION_DOWN recomputes its own
				// start point after updating them.
				x = (int) event.getRawX() - offset_x;
				y = (int) event.getRawY() - offset_y + MyMap.offSet;

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					offset_x = (int) event.getX();
					offset_y = (int) event.getY();
					// A press starts and, until it moves, ends where it went down.
					sX = fX = (int) event.getRawX() - offset_x;
					sY = fY = (int) event.getRawY() - offset_y + MyMap.offSet;

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (x > screenW)
						x = screenW;
					if (x <= 0)
						x = 0;
					// A y no greater than the button's height is pinned to height - 30, which
					// move() turns into a top margin of 0.
					if (y <= MyMap.mAssistBtn.getHeight())
						y = MyMap.mAssistBtn.getHeight() - 30;
					if (y > screenH)
						y = screenH;
					move(x, y);
					fX = x;
					fY = y;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Movement of up to 15 px either way counts as a tap, and up to 25 px on tablets.
					if (Math.abs(fX - sX) <= 15 && Math.abs(fY - sY) <= 15)
						MyMap.mDialog.show();
					else if (MyMap.deviceType.equalsIgnoreCase("TAB")
							&& Math.abs(fX - sX) <= 25 && Math.abs(fY - sY) <= 25)
						MyMap.mDialog.show();

					// snap to the nearer side edge
					if (x < screenW / 2 || x == screenW / 2) {
						// TranslateAnimation offsets are relative to the new margin, so starting
						// at x slides the button in from where it was released.
						mAnimation = new TranslateAnimation(x, 0, 0, 0);
						x = 0;
					}
					if (x > screenW / 2) {
						// With screenW 720 and x 500 the slide starts at -220 relative to the new
						// margin of 720, where the button was released.
						mAnimation = new TranslateAnimation(-(screenW - x), 0,
								0, 0);
						x = screenW;
					}

					// The vertical cases run last and replace both the horizontal target and its
					// animation, restoring x to the last drag position.
					if (y <= 100) { // out of top border
						mAnimation = new TranslateAnimation(0, 0, y - 50, 0);
						x = fX;
						y = MyMap.mAssistBtn.getHeight() - 30;
					}
					if (y >= screenH - 100) { // out of bottom border
						mAnimation = new TranslateAnimation(0, 0, -(screenH - y), 0);
						x = fX;
						y = screenH;
					}

					moveBack(x, y, mAnimation);
				} else {
					// Other actions, such as ACTION_CANCEL, are not consumed.
					ret = false;
				}

				return ret;
			}
		});

		moveDefault(0, screenH / 2);

	}

	/**
	 * The top margin y - height + 30 puts y 30 px above the button's bottom edge.
	 */
	private static void move(int mX, int mY) {
		mLayoutParams.setMargins(mX, mY - MyMap.mAssistBtn.getHeight() + 30, 0, 0);
		MyMap.mAssistBtn.setLayoutParams(mLayoutParams);
	}

	private static void moveDefault(int defaultX, int defaultY) {
		mLayoutParams.setMargins(defaultX, defaultY
				- MyMap.mAssistBtn.getHeight() + 30, 0, 0);
		MyMap.mAssistBtn.setLayoutParams(mLayoutParams);
	}

	private static void moveBack(int mX, int mY, TranslateAnimation mAnimation) {
		mAnimation.setDuration(200);
		mLayoutParams.setMargins(mX, mY - MyMap.mAssistBtn.getHeight() + 30, 0, 0);
		MyMap.mAssistBtn.setAnimation(mAnimation);
		MyMap.mAssistBtn.setLayoutParams(mLayoutParams);
	}

	/**
	 * Puts each of the three category buttons back on its unpressed drawable, comparing
	 * backgrounds by reference, then decides whether to highlight pressedType.
	 */
	protected static void iconReset(View v, MapView map) {
		Drawable carpark = v
				.getContext()
				.getResources()
				.getDrawable(R.drawable.button11a);
		Drawable aed = v.getContext().getResources()
				.getDrawable(R.drawable.button12a);
		Drawable food = v.getContext().getResources()
				.getDrawable(R.drawable.button14a);

		if (v.findViewById(R.id.mapCarpark).getBackground() != carpark)
			v.findViewById(R.id.mapCarpark).setBackgroundDrawable(carpark);
		if (v.findViewById(R.id.mapAED).getBackground() != aed)
			v.findViewById(R.id.mapAED).setBackgroundDrawable(aed);
		if (v.findViewById(R.id.mapFood).getBackground() != food)
			v.findViewById(R.id.mapFood).setBackgroundDrawable(food);

		// A newly chosen type is highlighted. Pressing the same type again highlights it only
		// while the icon layer still holds graphics.
		if (!pressedType.equalsIgnoreCase(prevType)) {
			iconCheck(v);
		} else {
			// The layer at MapUtilities.ICON_LAYER is read as the icon graphics layer.
			GraphicsLayer graphicsLayer = (GraphicsLayer) map.getLayer(MapUtilities.ICON_LAYER);
			if (graphicsLayer.getNumberOfGraphics() != 0) {
				iconCheck(v);
			}
		}
	}

	/**
	 * Only "CARPARK", "AED" and "FOOD", in any case, get a pressed drawable.
	 */
	private static void iconCheck(View v) {
		if (pressedType.equalsIgnoreCase("CARPARK")) {
			Drawable carpark = v.getContext().getResources()
					.getDrawable(R.drawable.button11b);
			v.findViewById(R.id.mapCarpark).setBackgroundDrawable(carpark);
		} else if (pressedType.equalsIgnoreCase("AED")) {
			Drawable aed = v.getContext().getResources()
					.getDrawable(R.drawable.button12b);
			v.findViewById(R.id.mapAED).setBackgroundDrawable(aed);
		} else if (pressedType.equalsIgnoreCase("FOOD")) {
			Drawable food = v.getContext().getResources()
					.getDrawable(R.drawable.button14b);
			v.findViewById(R.id.mapFood).setBackgroundDrawable(food);
		}
		// Updated whatever the type, so the next iconReset sees this press as the previous one.
		prevType = pressedType;
	}
}
