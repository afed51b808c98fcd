// Stand-in for ArcGIS Runtime for Android: the base of every geometry.
package com.esri.core.geometry;

public abstract class Geometry {
}
