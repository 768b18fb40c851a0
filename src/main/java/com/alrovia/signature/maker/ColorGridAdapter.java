/*
 * Fills the colour grid: cell N shows swatch drawable N from DrawableIds.colorSwatchIds, and
 * colorNames[N], from the colorFamily array, is the colour string the activity applies when that
 * cell is tapped.
 */
package com.alrovia.signature.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ColorGridAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;

	public ColorGridAdapter(Context c) {
		this.inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = c;
		// colorFamily needs at least as many entries as colorSwatchIds, because the swatch array
		// sets the cell count.
		colorNames=c.getResources().getStringArray(R.array.colorFamily);
	}

	public String colorNames[];
	@Override
	public int getCount() {
		return DrawableIds.colorSwatchIds.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView im;

		View v;

		if (convertView == null) {
			v = inflater.inflate(R.layout.grid_imageview, null);
			im = (ImageView) v.findViewById(R.id.im);

			// Only a freshly inflated cell gets the 90 by 90 pixel size; a recycled view already
			// carries it.
			RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(90, 90);
			im.setLayoutParams(lp);
		} else {
			v = convertView;
			im = (ImageView) v.findViewById(R.id.im);
		}

		im.setBackgroundResource(DrawableIds.colorSwatchIds[position]);

		return v;
	}

}
