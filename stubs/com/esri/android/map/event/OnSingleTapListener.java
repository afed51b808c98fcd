// Stand-in for ArcGIS Runtime for Android: the map view's single-tap callback.
package com.esri.android.map.event;

public interface OnSingleTapListener {

	public void onSingleTap(float x, float y);
}
