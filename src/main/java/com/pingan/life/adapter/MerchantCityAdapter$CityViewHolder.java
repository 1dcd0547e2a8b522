package com.pingan.life.adapter;

import android.widget.TextView;

public class MerchantCityAdapter$CityViewHolder {
	public TextView name;
}
