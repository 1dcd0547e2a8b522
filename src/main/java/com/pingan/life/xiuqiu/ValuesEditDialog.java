/*
 * A single-line text field in an alert dialog. The positive button passes the field's current text
 * to the listener; the negative button only closes the dialog.
 */
package com.pingan.life.xiuqiu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pingan.life.R;

/**
 * 文字输入框，确定后把输入的文字交给OnValuesEditListener
 */
public class ValuesEditDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final EditText contentEdit;
	private ValuesEditDialog.OnValuesEditListener editListener;

	public ValuesEditDialog(Context context) {
		super(context);
		contentEdit = new EditText(context);
		contentEdit.setSingleLine(true);
		setView(contentEdit);
		setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), this);
		// Without a listener, the negative button relies on AlertDialog's default behaviour and
		// just dismisses.
		setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	public void setTitleText(String titleText) {
		setTitle(titleText);
	}

	public void setOnValuesEditListener(ValuesEditDialog.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (editListener != null) {
			// The text is passed as typed, possibly empty and not trimmed. With no listener set,
			// confirming only closes the dialog.
			editListener.onEditValues(contentEdit.getText().toString());
		}
	}

	public interface OnValuesEditListener {
		public void onEditValues(String values);
	}
}
