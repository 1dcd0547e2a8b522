package com.pingan.life.adapter;

import android.widget.TextView;

public class MovieTicketsOrderAdapter$ViewHolder {
	public TextView movieName, state;
	public TextView cinemaName, ticketNumber;
	public TextView price, time;
}
