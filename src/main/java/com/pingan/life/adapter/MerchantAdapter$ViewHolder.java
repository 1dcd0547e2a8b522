package com.pingan.life.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MerchantAdapter$ViewHolder {
	public ImageView image;
	public TextView title;
	public TextView desc;
	public TextView address;
	public TextView distance;
	public TextView statistics_1,statistics_2,statistics_3;
	public Button applyClick;
}
