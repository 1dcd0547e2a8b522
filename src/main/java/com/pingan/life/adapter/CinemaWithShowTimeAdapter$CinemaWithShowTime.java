package com.pingan.life.adapter;

import com.pingan.life.bean.CinemasBean$Cinema;
import com.pingan.life.bean.ShowTimesBean$ShowTime;

import java.util.List;

/**
 * Pairs one cinema with three showtime lists, one for each Day id 0 to 2.
 */
public class CinemaWithShowTimeAdapter$CinemaWithShowTime {
	public CinemasBean$Cinema cinema;
	public List<List<ShowTimesBean$ShowTime>> showTimes;
}
