package com.pingan.life.view;

import com.pingan.life.bean.ShowTimesBean$ShowTime;

/**
 * Receives the show time whose button was tapped.
 */
public interface ShowTimeItemView$OnTimeClickListener {
	public void onClick(ShowTimesBean$ShowTime item);
}
