/*
 * Shows the shared numeric keyboard in password mode when a password field is touched. The
 * keyboard is rebound only if it is hidden or bound to a field with another id, and the touch is
 * never consumed, so the field still gets its normal handling.
 */
package com.pingan.life.activity.movie;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pingan.life.view.NumericKeyboard;

final class PasswordFieldTouchListener implements View.OnTouchListener
{
    final ConfirmOrderActivity activity;
    private final NumericKeyboard keyboard;

    PasswordFieldTouchListener(ConfirmOrderActivity confirmOrderActivity, NumericKeyboard numericKeyboard)
    {
        this.activity = confirmOrderActivity;
        this.keyboard = numericKeyboard;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        if ((!this.keyboard.isShown()) || ((this.keyboard.getBindTextView() != null) && (this.keyboard.getBindTextView().getId() != view.getId())))
        {
            this.keyboard.setBindTextView((EditText)view, NumericKeyboard.KeyboardType.PASSWORD);
            this.keyboard.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
