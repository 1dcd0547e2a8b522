package com.pingan.life.adapter;

import android.widget.TextView;

/**
 * Holds the label text of a separator row.
 */
public class CityAdapter$SeparateTextViewHolder {
	public TextView name;
}
