package com.pingan.life.adapter;

/**
 * The id is the index into each cinema's per-day showtime lists.
 */
public enum CinemaWithShowTimeAdapter$Day {
	TODAY(0), TOMORROW(1), DAY_AFTER_TOMORROW(2);
	private int id;

	CinemaWithShowTimeAdapter$Day(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}
}
