package com.pingan.life.adapter;

import android.widget.TextView;

public class MovieAdapter$EndViewHolder {
	public TextView content;
}
