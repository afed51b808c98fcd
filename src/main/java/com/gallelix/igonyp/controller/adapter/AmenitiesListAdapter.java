/*
 * Binds an array of AmenitiesModel to list rows. A row shows a compact section, or an expanded one
 * when its position equals Amenities_List.selected. Each row's child views are looked up once and
 * kept in a ServiceHolder stored as the view's tag, and recycled rows reuse that holder.
 * Backgrounds alternate by position parity, and icons are resolved at runtime from drawable names
 * held in the model.
 */
package com.gallelix.igonyp.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallelix.igonyp.model.AmenitiesModel;
import com.gallelix.igonyp.view.Amenities_List;
import com.gallelix.igonyp.view.R;

public class AmenitiesListAdapter extends ArrayAdapter<AmenitiesModel> {

	private Context context;
	private int layoutResourceId;
	private AmenitiesModel data[] = null;

	public AmenitiesListAdapter(Context context, int layoutResourceId,
			AmenitiesModel[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		try {
			ServiceHolder holder = null;

			// A null convertView means there is no recycled row to reuse. The layout is inflated
			// and every child view is found once, then cached through setTag.
			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new ServiceHolder();

				holder.main = (LinearLayout) row.findViewById(R.id.layoutMain);
				holder.small = (LinearLayout) row
						.findViewById(R.id.layoutSmall);
				holder.big = (LinearLayout) row.findViewById(R.id.layoutBig);
				holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
				holder.imgIconSmall = (ImageView) row
						.findViewById(R.id.imgIconSmall);
				holder.descSmall = (TextView) row
						.findViewById(R.id.txtDescSmall);
				holder.descBig = (TextView) row.findViewById(R.id.txtDescBig);
				holder.imgIconBig = (ImageView) row
						.findViewById(R.id.imgIconBig);
				holder.telephone = (TextView) row.findViewById(R.id.callPhone);

				row.setTag(holder);
			} else {
				holder = (ServiceHolder) row.getTag();
			}

			// Each branch sets both visibilities and the background, because a recycled row may
			// still carry another position's state. For example, unselected position 3 shows
			// small, hides big and gets services_box2, while the selected even position 2 gets
			// services_box1a.
			if (position != Amenities_List.selected) {
				holder.small.setVisibility(View.VISIBLE);
				holder.big.setVisibility(View.GONE);

				if (position % 2 == 0) {
					Drawable blue = context.getResources().getDrawable(
							R.drawable.services_box1);
					holder.main.setBackgroundDrawable(blue);
				} else {
					Drawable red = context.getResources().getDrawable(
							R.drawable.services_box2);
					holder.main.setBackgroundDrawable(red);
				}
			} else {
				holder.small.setVisibility(View.GONE);
				holder.big.setVisibility(View.VISIBLE);

				if (position % 2 == 0) {
					Drawable blue = context.getResources().getDrawable(
							R.drawable.services_box1a);
					holder.main.setBackgroundDrawable(blue);
				} else {
					Drawable red = context.getResources().getDrawable(
							R.drawable.services_box2a);
					holder.main.setBackgroundDrawable(red);
				}

			}

			AmenitiesModel services = data[position];

			holder.txtTitle.setText(services.getTitle());

			// The model stores icon names as strings. getIdentifier turns each name into a
			// drawable resource id in the app's own package before it is loaded.
			Drawable small = context.getResources().getDrawable(
					context.getResources().getIdentifier(
							services.getIconSmall(), "drawable",
							context.getPackageName()));
			holder.imgIconSmall.setImageDrawable(small);

			holder.descSmall.setText(services.getDescSmall());

			Drawable big = context.getResources().getDrawable(
					context.getResources().getIdentifier(
							services.getIconBig(), "drawable",
							context.getPackageName()));
			holder.imgIconBig.setImageDrawable(big);

			holder.descBig.setText(services.getDescBig());

			holder.telephone.setText(services.getTelephone());

			// A telephone value of "-" (any case) hides the phone layout inside the expanded
			// section. The else branch makes it visible again, since a recycled row may have
			// hidden it for an earlier item.
			if (services.getTelephone().equalsIgnoreCase("-")) {
				holder.big.findViewById(R.id.layoutPhone).setVisibility(
						View.GONE);
			} else {
				holder.big.findViewById(R.id.layoutPhone).setVisibility(
						View.VISIBLE);
			}

			row.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		return row;
	}

	/**
	 * Holds the view references for one row, so findViewById runs only when a row is first
	 * inflated and not on every bind.
	 */
	static class ServiceHolder {
		LinearLayout main;
		LinearLayout small;
		LinearLayout big;

		TextView txtTitle;

		ImageView imgIconSmall;
		TextView descSmall;

		TextView descBig;
		ImageView imgIconBig;
		TextView telephone;
	}

}
