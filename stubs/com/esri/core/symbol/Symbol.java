// Stand-in for ArcGIS Runtime for Android: how a graphic would be drawn.
package com.esri.core.symbol;

public interface Symbol {
}
