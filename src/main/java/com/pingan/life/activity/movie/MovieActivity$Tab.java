package com.pingan.life.activity.movie;

/**
 * TAB_2 only opens purchase records; it never becomes the current tab.
 */
public enum MovieActivity$Tab {
	TAB_0,
	TAB_1,
	TAB_2
}
