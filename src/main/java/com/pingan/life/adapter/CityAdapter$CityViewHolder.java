package com.pingan.life.adapter;

import android.widget.TextView;

/**
 * Holds the name text of a city row.
 */
public class CityAdapter$CityViewHolder {
	public TextView name;
}
