// Stand-in for ArcGIS Runtime for Android: the EPSG linear units metre (9001) and kilometre (9036).
package com.esri.core.geometry;

public class Unit {

	private final int code;
	private final double metres;

	private Unit(int code, double metres) {
		this.code = code;
		this.metres = metres;
	}

	public static Unit create(int code) {
		if (code == 9001)
			return new Unit(code, 1);
		if (code == 9036)
			return new Unit(code, 1000);
		throw new IllegalArgumentException("Unit " + code);
	}

	public static double convertUnits(double value, Unit from, Unit to) {
		return value * from.metres / to.metres;
	}
}
