/*
 * Makes a NoImeEidtText's cursor blink: each run toggles the cursor and reposts itself 500 ms
 * later, until it is paused or the view is gone.
 */
package com.pingan.life.view;

import android.os.Handler;
import android.os.SystemClock;
import android.text.Selection;

import java.lang.ref.WeakReference;

final class CursorBlinkHandler extends Handler implements
		Runnable {
    private WeakReference<NoImeEidtText> textRef;

	public CursorBlinkHandler(NoImeEidtText view) {
	    this.textRef = new WeakReference<NoImeEidtText>(view);
	}

	/**
	 * resume only clears this flag and does not repost, so blinking restarts only when the handler
	 * is posted again.
	 */
	private boolean paused;

	final void pause() {
        if (!paused) {
            removeCallbacks(this);
            paused = true;
        }
    }

    final void resume() {
        paused = false;
    }

	@Override
	public void run() {
	    if (paused) {
            return;
        }
	    removeCallbacks(this);
	    
	    NoImeEidtText edit = textRef.get();

	    if(null == edit){
	        return;
	    }
	    
	    int start = Selection.getSelectionStart(edit.getText());
        int end = Selection.getSelectionEnd(edit.getText());

        // Blinking stops for a range selection, such as 2 to 5, or when there is no caret.
        if(start != end || start < 0 || end < 0){
            return;
        }
        
		// 切换光标
		NoImeEidtText.invalidateCursor(edit);

		// 500ms 后再次切换光标
		postAtTime(this, SystemClock.uptimeMillis() + 500);
	}
}
