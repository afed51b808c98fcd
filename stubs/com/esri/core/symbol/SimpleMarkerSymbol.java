// Stand-in for ArcGIS Runtime for Android: a point marker's colour, size, style and outline.
package com.esri.core.symbol;

public class SimpleMarkerSymbol implements Symbol {

	public enum STYLE {
		CIRCLE
	}

	private final int color;
	private final int size;
	private final STYLE style;
	private SimpleLineSymbol outline;

	public SimpleMarkerSymbol(int color, int size, STYLE style) {
		this.color = color;
		this.size = size;
		this.style = style;
	}

	public void setOutline(SimpleLineSymbol outline) {
		this.outline = outline;
	}
}
