package com.pingan.life.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.view.ShowTimeItemView;

/**
 * Holds a row's child views so that recycled rows skip findViewById.
 */
public class CinemaWithShowTimeAdapter$ViewHolder {
	public TextView name, address, distance;
	public LinearLayout showTimeLayout;
	public Button today, tomorrow, dayAfterTomorrow;
	public ShowTimeItemView showTimeItemView;
}
