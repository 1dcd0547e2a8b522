package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MovieAdapter$ViewHolder {
	public ImageView image;
	public TextView name, actor, director, duration, popularity;
}
