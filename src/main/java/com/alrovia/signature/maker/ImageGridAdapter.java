/*
 * Shows one cell per drawable id in the array passed in, set as the cell's background. Positions
 * serve as both item and id, so the caller maps a tap back into its own array.
 */
package com.alrovia.signature.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class ImageGridAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	int []drawableIds;
	public ImageGridAdapter (Context c,int drawId[]) {
		this.inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = c;
		// The caller's array is kept by reference, and the cell count follows its length.
		drawableIds=drawId;
	}

	@Override
	public int getCount() {
		return drawableIds.length;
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

		View v;
		if(convertView==null)
		{
			v=inflater.inflate(R.layout.grid_imageview, null);
		}
		else
			v=convertView;

			ImageView im=(ImageView)v.findViewById(R.id.im);
			
			im.setBackgroundResource(drawableIds[position]);

		return v;
	}

}
