/*
 * Draws a row or column of circles, one for each page of an attached ViewPager, and fills the
 * circle of the current page. setViewPager makes this view the pager's page-change listener. After
 * that, onPageSelected moves the filled circle and redraws, and all three page callbacks are
 * passed on to the listener stored by setOnPageChangeListener. Measuring and drawing both read the
 * page count from the pager's adapter, which counts as zero until a pager with an adapter is set.
 * Colours, radius, stroke width and orientation are read once, in the constructor.
 */
package com.gallelix.igonyp.controller.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gallelix.igonyp.view.R;

/**
 * Draws one circle a page of its pager and fills the current one. It listens to the pager's page
 * changes and hands each of them on to the listener given with setOnPageChangeListener.
 */
public class CirclePageIndicatorAdapter extends View implements PageIndicatorAdapter {

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Radius in pixels, as getDimension returns it. It sets both the circle size and the spacing,
	 * which is three radii from centre to centre.
	 */
	private float radius;
	/**
	 * Compared only with LinearLayout.HORIZONTAL; any other value lays the circles out vertically.
	 */
	private int orientation;
	private boolean centered;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	/**
	 * Index of the filled circle, set by setCurrentItem and onPageSelected. It is not checked
	 * against the count, so a value outside 0..count-1 leaves every circle unfilled.
	 */
	private int currentPage;

	public CirclePageIndicatorAdapter(Context context) {
		this(context, null);
	}

	public CirclePageIndicatorAdapter(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
	}

	public CirclePageIndicatorAdapter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Attributes of the layout win over the default_circle_indicator_* resources.
		Resources res = getResources();
		// defStyle is the default style attribute, so a theme can style every indicator. The array
		// must be recycled once all reads are done.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);

		centered = a.getBoolean(R.styleable.CirclePageIndicator_centered,
				res.getBoolean(R.bool.default_circle_indicator_centered));
		orientation = a.getInt(R.styleable.CirclePageIndicator_android_orientation,
				res.getInteger(R.integer.default_circle_indicator_orientation));
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor,
				res.getColor(R.color.default_circle_indicator_page_color)));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor,
				res.getColor(R.color.default_circle_indicator_stroke_color)));
		strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth,
				res.getDimension(R.dimen.default_circle_indicator_stroke_width)));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor,
				res.getColor(R.color.default_circle_indicator_fill_color)));
		radius = a.getDimension(R.styleable.CirclePageIndicator_radius,
				res.getDimension(R.dimen.default_circle_indicator_radius));

		Drawable background = a.getDrawable(R.styleable.CirclePageIndicator_android_background);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		// Comes after the last read of the array, because a recycled TypedArray must not be read
		// again.
		a.recycle();
	}

	private int getPageCount() {
		// A missing pager or adapter counts as zero pages, so onMeasure and onDraw are safe to run
		// before setViewPager.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		// With no pages nothing is drawn, and the centring sum below never runs with a zero count.
		if (count == 0) {
			return;
		}

		boolean horizontal = orientation == LinearLayout.HORIZONTAL;
		int longSize = horizontal ? getWidth() : getHeight();
		int longPaddingBefore = horizontal ? getPaddingLeft() : getPaddingTop();
		int longPaddingAfter = horizontal ? getPaddingRight() : getPaddingBottom();
		// Only the leading padding of the short axis is needed, because circles hang from that
		// edge and are never centred across.
		int shortPaddingBefore = horizontal ? getPaddingTop() : getPaddingLeft();

		// Circles stand three radii apart, centre to centre.
		float spacing = radius * 3;
		// Radius is added so that the circle's edge, not its centre, touches the padding.
		float shortOffset = shortPaddingBefore + radius;
		float longOffset = longPaddingBefore + radius;
		if (centered) {
			// Circles span count*spacing - radius along the long axis. For example, with radius 4,
			// 3 pages, width 100 and no padding, spacing is 12 and the span is 32. The offset
			// becomes 4 + (100 - 32) / 2 = 38, so the centres sit at 38, 50 and 62 and the circles
			// cover 34..66, centred in 100.
			longOffset += (longSize - longPaddingBefore - longPaddingAfter - (count * spacing - radius)) / 2.0f;
		}

		for (int i = 0; i < count; i++) {
			float along = longOffset + i * spacing;
			float cx = horizontal ? along : shortOffset;
			float cy = horizontal ? shortOffset : along;
			// The fill goes down before the outline, so the stroke is drawn on top of both
			// fillPaint and pagePaint circles.
			canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
			// A stroke width of 0 means a one-pixel hairline to Paint, so the outline is skipped
			// entirely rather than drawn thin.
			if (strokePaint.getStrokeWidth() > 0) {
				canvas.drawCircle(cx, cy, radius, strokePaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// This is the same span onDraw uses: 2r per circle plus a gap of r between neighbours,
		// plus 1 to make up for the int cast. With r = 4 and 3 pages: 24 + 8 + 1 = 33.
		int longSize = (int) (count * 2 * radius + (count - 1) * radius + 1);
		// Stroke width is added because a stroke lies half outside the circle on each side.
		int shortSize = (int) (2 * radius + strokePaint.getStrokeWidth() + 1);
		// resolveSize keeps the wanted size unless the parent's spec is EXACTLY, or AT_MOST with a
		// smaller limit.
		if (orientation == LinearLayout.HORIZONTAL) {
			setMeasuredDimension(
					resolveSize(longSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
					resolveSize(shortSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		} else {
			setMeasuredDimension(
					resolveSize(shortSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
					resolveSize(longSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// Only redraws. A new page count changes the measured size only after something else
		// requests layout.
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// This replaces any listener set on the pager before. Other code that wants page events
		// should register through setOnPageChangeListener on this view.
		viewPager.setOnPageChangeListener(this);
		// The page count decides the measured size, so layout must be redone as well as the
		// drawing.
		requestLayout();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// Must follow setViewPager, because setCurrentItem uses viewPager straight away.
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// Throws NullPointerException if no pager is set yet. currentPage is set directly here
		// instead of waiting for onPageSelected.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Only stored. A null value turns forwarding off, because each callback checks it.
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The indicator is updated before forwarding, so the outer listener runs with the new page
		// already marked.
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
