/*
 * Holds a NoImeEidtText to its maximum length and restarts the cursor blink after each text
 * change.
 */
package com.pingan.life.view;

import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class MaxLengthTextWatcher implements TextWatcher {

	final NoImeEidtText editText;

	MaxLengthTextWatcher(NoImeEidtText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		int position = Selection.getSelectionStart(s);
		
		// Example: with maxLength 6, typing a seventh character cuts the text to its first 6
		// characters; the shortened text is within the limit, so a repeat pass does not cut it
		// again.
		if(s.length() > editText.maxLength){   
			int maxent = editText.maxLength;
			s = s.subSequence(0, maxent);   
			editText.setTextKeepState(s);  
			
		}
		
		// A caret past the limit, such as 7, moves to 6.
		if(position > editText.maxLength){
			 Selection.setSelection(editText.getText(), editText.maxLength); 
			 position = (int) editText.maxLength;
		}
		
		if(position>=0){			
			NoImeEidtText.markPathInvalid(editText);
			if(!editText.isFocused()){
				return;
			}
			
			editText.blinkStartTime = SystemClock.uptimeMillis();
			editText.restartBlink();
		}
		
	}
	
}
