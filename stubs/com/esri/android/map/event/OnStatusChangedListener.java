// Stand-in for ArcGIS Runtime for Android: the map view's status callback.
package com.esri.android.map.event;

public interface OnStatusChangedListener {

	public enum STATUS {
		INITIALIZED, INITIALIZATION_FAILED
	}

	public void onStatusChanged(Object source, STATUS status);
}
