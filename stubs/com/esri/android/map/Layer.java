// Stand-in for ArcGIS Runtime for Android: a layer of the map view, with its name.
package com.esri.android.map;

public abstract class Layer {

	private String name;
	protected MapView map;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
