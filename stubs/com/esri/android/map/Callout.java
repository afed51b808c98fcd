// Stand-in for ArcGIS Runtime for Android: the map view's callout, its content view shown over
// the map at its coordinates plus its offset.
package com.esri.android.map;

import android.view.View;

import com.esri.core.geometry.Point;

public class Callout {

	private final MapView map;
	private View content;
	private Point coordinates;
	private int offsetX, offsetY;
	private int maxWidth = Integer.MAX_VALUE, maxHeight = Integer.MAX_VALUE;
	private int style;
	private boolean showing;

	Callout(MapView map) {
		this.map = map;
	}

	public void setContent(View view) {
		if (showing) {
			map.removeView(content);
			map.addView(view);
		}
		content = view;
	}

	public void setCoordinates(Point point) {
		coordinates = point;
		map.requestLayout();
	}

	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
		map.requestLayout();
	}

	/** Keeps the id of the style resource; the stand-in draws no frame. */
	public void setStyle(int styleId) {
		style = styleId;
	}

	public void setMaxWidth(int width) {
		maxWidth = width;
	}

	public void setMaxHeight(int height) {
		maxHeight = height;
	}

	public void show() {
		if (!showing && content != null) {
			map.addView(content);
			showing = true;
		}
	}

	public void hide() {
		if (showing) {
			map.removeView(content);
			showing = false;
		}
	}

	public boolean isShowing() {
		return showing;
	}

	void measure() {
		if (showing)
			content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
	}

	/** The content stands centred above its point, moved up and right by the offset. */
	void layout() {
		if (!showing || coordinates == null)
			return;
		Point anchor = map.toScreenPoint(coordinates);
		int width = content.getMeasuredWidth();
		int height = content.getMeasuredHeight();
		int left = (int) anchor.getX() - width / 2 + offsetX;
		int top = (int) anchor.getY() - height - offsetY;
		content.layout(left, top, left + width, top + height);
	}
}
