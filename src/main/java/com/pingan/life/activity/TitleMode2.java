/*
 * Two title-bar states for setTitleMode, plain title and search input.
 */
package com.pingan.life.activity;

enum TitleMode2 {
	NORMAL, SEARCH
}
