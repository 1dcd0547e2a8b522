package com.pingan.life.xiuqiu;

/**
 * Receives an edited value. Register it with setOnValuesEditListener.
 */
public interface ValuesDialogNew_Blood$OnValuesEditListener {
	public void onEditValues(String edited);
}
