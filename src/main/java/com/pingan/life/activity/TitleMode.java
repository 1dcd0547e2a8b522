/*
 * Two title bar states for the nearby shop screen, NORMAL and SEARCH.
 */
package com.pingan.life.activity;

enum TitleMode {
	NORMAL, SEARCH
}
