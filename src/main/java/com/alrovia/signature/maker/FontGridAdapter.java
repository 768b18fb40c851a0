/*
 * Fills the font grid with one "Abc" sample per font: fontFiles lists asset paths from the
 * FontFamily array, and getView loads the typeface for each position from assets. fontFiles is
 * static, so the activity reads it directly to load the font of a tapped cell, and an adapter must
 * have been constructed first.
 */
package com.alrovia.signature.maker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class FontGridAdapter extends BaseAdapter {

	Context context;
	public TextView previewView;
	public FontGridAdapter(Context c) {

		this.context = c;
		fontFiles=c.getResources().getStringArray(R.array.FontFamily);
	}
public static String []fontFiles;
public Typeface typeface;
	@Override
	public int getCount() {
		return fontFiles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView==null)
			previewView=new TextView(context);
		else
			previewView=(TextView)convertView;

		// A new Typeface is created from assets on every getView call, including for recycled
		// views.
		typeface=  Typeface.createFromAsset(context.getAssets(), fontFiles[position]) ;

		previewView.setTypeface(typeface);
		previewView.setText("Abc");
		previewView.setPadding(3,3,3,3);
		previewView.setTextColor(Color.BLACK);
		previewView.setBackgroundColor(Color.WHITE);
		previewView.setGravity(Gravity.CENTER);
		previewView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		previewView.setWidth(100);
		previewView.setHeight(100);

		return previewView;
	}

}
