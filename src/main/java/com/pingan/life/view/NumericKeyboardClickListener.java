/*
 * Numeric keyboard clicks: ok hides the keyboard and reports done, delete removes text, and keys
 * in buttonIds insert their label at the selection start.
 */
package com.pingan.life.view;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

final class NumericKeyboardClickListener implements View.OnClickListener{

	final NumericKeyboard keyboard;

	NumericKeyboardClickListener(NumericKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		final Editable editable;
		final int start;
		final int end;
		start = keyboard.bindEditText.getSelectionStart();
		end = keyboard.bindEditText.getSelectionEnd();
		
		switch(v.getId()){
		case R.id.keyboard_ok:
			keyboard.setVisibility(View.GONE);
			if (null != keyboard.onKeyClickListener) {
				keyboard.onKeyClickListener.onDone();
			}
			break;
		case R.id.del:
			// A range such as 2 to 5 is deleted whole; otherwise the one character before the
			// caret goes, and at position 0 nothing is deleted, though onBack is still reported.
			if(start < end){
				editable = keyboard.bindEditText.getText();
				editable.delete(start, end);
			}else{
				if(start>0){
					editable = keyboard.bindEditText.getText();
					editable.delete(start-1, start);
				}
			}
			if (null != keyboard.onKeyClickListener) {
				keyboard.onKeyClickListener.onBack();
			}
			break;
		default:
			boolean isDealt = false;
			for(int i : keyboard.buttonIds){
				if(i == v.getId()){
					isDealt = true;
					break;
				}
			}
			if(isDealt){
				// Ids not in buttonIds are ignored; a matching key inserts its label without
				// removing any selected range.
				TextView textView = (TextView) keyboard.findViewById(v.getId());
			
				editable = keyboard.bindEditText.getText();
				editable.insert(start, textView.getText().toString());
			}
			break;
		}
	}
}
