/*
 * Touch modes NONE, DRAG and ZOOM, with no fields or methods.
 */
package com.pingan.life.view;

/**
 * 手指触摸模式
 */
enum TouchMode {
	NONE, DRAG, ZOOM
}
