// Stand-in for ArcGIS Runtime for Android: a geometry with its symbol and attributes.
package com.esri.core.map;

import com.esri.core.geometry.Geometry;
import com.esri.core.symbol.Symbol;

import java.util.Map;

public class Graphic {

	private final Geometry geometry;
	private final Symbol symbol;
	private final Map<String, Object> attributes;

	public Graphic(Geometry geometry, Symbol symbol) {
		this(geometry, symbol, null, null);
	}

	/** The info template, which the stand-in never shows, may be null. */
	public Graphic(Geometry geometry, Symbol symbol, Map<String, Object> attributes, Object infoTemplate) {
		this.geometry = geometry;
		this.symbol = symbol;
		this.attributes = attributes;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public Object getAttributeValue(String name) {
		return attributes == null ? null : attributes.get(name);
	}
}
