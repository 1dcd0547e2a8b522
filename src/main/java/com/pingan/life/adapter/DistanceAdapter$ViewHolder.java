package com.pingan.life.adapter;

import android.widget.TextView;

public class DistanceAdapter$ViewHolder {
	public TextView name;
}
