// Stand-in for ArcGIS Runtime for Android: a polygon, its rings as paths.
package com.esri.core.geometry;

public class Polygon extends MultiPath {
}
