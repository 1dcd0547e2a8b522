package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MerchantTypeAdapter$ViewHolder {
	public TextView name;
	public ImageView image;
}
