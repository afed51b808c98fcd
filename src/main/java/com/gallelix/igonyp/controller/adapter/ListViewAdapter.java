/*
 * Fills list rows from the ListViewModel array given to the constructor. A row view is inflated
 * only when the list offers none to recycle. Its icon and title views are found once, kept in a
 * RowHolder stored as the view's tag, and reused each time that view is recycled.
 */
package com.gallelix.igonyp.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelix.igonyp.model.ListViewModel;
import com.gallelix.igonyp.view.R;

/**
 * Renders ListViewModel rows: the icon in listIcon and the title in listTitle.
 */
public class ListViewAdapter extends ArrayAdapter<ListViewModel> {

	private Context context;
	private int layoutResourceId;
	private ListViewModel data[] = null;

	public ListViewAdapter(Context context, int layoutResourceId, ListViewModel[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RowHolder holder = null;

		if (row == null) {
			// The cast needs an Activity context; any other Context throws ClassCastException
			// here.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// With attachToRoot false the list attaches the row itself, and parent is still used
			// to build the row's layout params.
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new RowHolder();
			holder.imgIcon = (ImageView) row.findViewById(R.id.listIcon);
			holder.txtTitle = (TextView) row.findViewById(R.id.listTitle);

			// The tag carries the holder, so recycled rows skip findViewById.
			row.setTag(holder);
		} else {
			holder = (RowHolder) row.getTag();
		}

		// Reads the constructor's array by position instead of calling getItem, so that array and
		// the adapter's count must stay the same length.
		ListViewModel item = data[position];
		holder.imgIcon.setImageResource(item.icon);
		holder.txtTitle.setText(item.title);

		return row;
	}

	static class RowHolder {
		ImageView imgIcon;
		TextView txtTitle;
	}
}
