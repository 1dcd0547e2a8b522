package com.pingan.life.view;

/**
 * The keyboard holds at most one of these, set through setOnKeyClickListener.
 */
public interface NumericKeyboard$OnKeyClickListener {
	public void onBack();

	public void onDone();
}
