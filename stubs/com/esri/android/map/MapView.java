// Stand-in for ArcGIS Runtime for Android: a plain map view. No tile is fetched or drawn; it keeps
// its layers in the order they were added and an extent that maps screen pixels to map units.
package com.esri.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.esri.android.map.ags.ArcGISTiledMapServiceLayer;
import com.esri.android.map.event.OnSingleTapListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	/** The basemap's reference, SVY21. */
	private static final int BASEMAP_WKID = 3414;
	/** A move of fewer pixels between down and up is a tap. */
	private static final float TAP_SLOP = 10;
	/** Map units a pixel at the most zoomed-in scale. */
	private static final double MIN_RESOLUTION = 0.01;

	private final List<Layer> layers = new ArrayList<Layer>();
	private final Callout callout = new Callout(this);
	private OnSingleTapListener tapListener;
	private OnStatusChangedListener statusListener;
	private SpatialReference spatialReference;
	private boolean loaded;
	private Envelope extent = new Envelope(0, 0, 1, 1);
	private float downX, downY;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTapListener(OnSingleTapListener listener) {
		tapListener = listener;
	}

	public void setOnStatusChangedListener(OnStatusChangedListener listener) {
		statusListener = listener;
	}

	/** Adding the basemap initialises the map once the adding call has returned. */
	public void addLayer(Layer layer) {
		layer.map = this;
		layers.add(layer);
		if (layer instanceof ArcGISTiledMapServiceLayer)
			initializeBasemap();
	}

	/** Posts the basemap's initialisation, which reports INITIALIZED to the status listener. */
	public void initializeBasemap() {
		post(new Runnable() {
			public void run() {
				spatialReference = SpatialReference.create(BASEMAP_WKID);
				loaded = true;
				if (statusListener != null)
					statusListener.onStatusChanged(MapView.this, OnStatusChangedListener.STATUS.INITIALIZED);
			}
		});
	}

	public Layer getLayer(int index) {
		return layers.get(index);
	}

	public Layer[] getLayers() {
		return layers.toArray(new Layer[layers.size()]);
	}

	public void removeAll() {
		layers.clear();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public SpatialReference getSpatialReference() {
		return spatialReference;
	}

	public Callout getCallout() {
		return callout;
	}

	public void pause() {
	}

	public void unpause() {
	}

	public void setExtent(Envelope extent) {
		this.extent = extent;
		requestLayout();
	}

	public void centerAt(Point center, boolean animated) {
		setExtent(new Envelope(center, extent.getWidth(), extent.getHeight()));
	}

	public Point getCenter() {
		return extent.getCenter();
	}

	/** Map units a pixel: the whole extent fits the view. */
	private double resolution() {
		double resolution = Math.max(extent.getWidth() / Math.max(getWidth(), 1),
				extent.getHeight() / Math.max(getHeight(), 1));
		return Math.max(resolution, MIN_RESOLUTION);
	}

	public Point toScreenPoint(Point point) {
		Point center = extent.getCenter();
		double resolution = resolution();
		return new Point(getWidth() / 2.0 + (point.getX() - center.getX()) / resolution,
				getHeight() / 2.0 - (point.getY() - center.getY()) / resolution);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && tapListener != null
				&& Math.hypot(event.getX() - downX, event.getY() - downY) < TAP_SLOP) {
			tapListener.onSingleTap(event.getX(), event.getY());
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		callout.measure();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		callout.layout();
	}
}
