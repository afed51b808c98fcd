// Stand-in for DroidAR: input and output helpers.
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class IO {

	/** Measures the view at its own size, lays it out and draws it into a bitmap. */
	public static Bitmap loadBitmapFromView(View view) {
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1),
				Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
