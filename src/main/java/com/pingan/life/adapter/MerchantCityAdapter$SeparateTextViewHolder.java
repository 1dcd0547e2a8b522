package com.pingan.life.adapter;

import android.widget.TextView;

public class MerchantCityAdapter$SeparateTextViewHolder {
	public TextView name;
}
