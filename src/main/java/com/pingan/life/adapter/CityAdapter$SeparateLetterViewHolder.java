package com.pingan.life.adapter;

import android.widget.TextView;

/**
 * Holds the letter text of a separator row.
 */
public class CityAdapter$SeparateLetterViewHolder {
	public TextView name;
}
