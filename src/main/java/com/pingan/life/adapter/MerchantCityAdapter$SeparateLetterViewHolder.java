package com.pingan.life.adapter;

import android.widget.TextView;

public class MerchantCityAdapter$SeparateLetterViewHolder {
	public TextView name;
}
