// Stand-in for ArcGIS Runtime for Android: the tiled basemap. No tile is fetched or drawn; once
// the layer is on a map view, the map view reports itself initialised in the basemap's reference.
package com.esri.android.map.ags;

import com.esri.android.map.Layer;

public class ArcGISTiledMapServiceLayer extends Layer {

	private final String url;

	public ArcGISTiledMapServiceLayer(String url) {
		this.url = url;
	}

	/** Initialises the layer again; its map view reports the status on its own thread. */
	public void reinitializeLayer(String token) {
		if (map != null)
			map.initializeBasemap();
	}
}
