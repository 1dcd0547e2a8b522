package com.pingan.life.activity.movie;

/**
 * Layouts of the first tab: a vertical list or a horizontal view.
 */
public enum MovieActivity$Tab_0_Mode {
	LIST,
	HORIZONTAL
}
