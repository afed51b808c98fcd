// Stand-in for DroidAR: the radar of the world's items, a plain square view here.
package gui;

import android.content.Context;
import android.view.View;

import geo.GeoObj;

import gl.GLCamera;

import util.EfficientList;

/**
 * Draws nothing, unlike DroidAR's RadarView, which draws its items on a radar.
 */
public class RadarView extends View {

	private final int size;
	private final GLCamera camera;
	private final EfficientList<GeoObj> items;
	private boolean rotateNeedle;
	private double displayRadius;

	public RadarView(Context context, int size, GLCamera camera, EfficientList<GeoObj> items) {
		super(context);
		this.size = size;
		this.camera = camera;
		this.items = items;
	}

	public void setRotateNeedle(boolean rotateNeedle) {
		this.rotateNeedle = rotateNeedle;
	}

	public void setRadarDisplRadius(double radius) {
		displayRadius = radius;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}
}
