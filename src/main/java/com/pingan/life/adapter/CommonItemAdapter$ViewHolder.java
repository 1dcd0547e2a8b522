package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a row's text and its optional icon.
 */
public class CommonItemAdapter$ViewHolder {
	public TextView text;
	public ImageView image;
}
