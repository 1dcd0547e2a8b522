/*
 * Touch handler that attaches a shared NumericKeyboard, in password mode, to the EditText being
 * touched and makes the keyboard visible.
 */
package com.pingan.life.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pingan.life.view.NumericKeyboard;
import com.pingan.life.view.NumericKeyboard.KeyboardType;

final class BindCardSecondKeyboardTouchListener
        implements View.OnTouchListener {

    final BindCardSecondActivity activity;

    private final NumericKeyboard keyboard;

    BindCardSecondKeyboardTouchListener(
            final BindCardSecondActivity activity,
            final NumericKeyboard keyboard) {
        this.activity = activity;
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Rebinds only when the keyboard is hidden, or when it is bound to a view whose id differs
        // from the touched one. Touching the field that is already bound while the keyboard shows
        // changes nothing.
        if (!keyboard.isShown()
                || (keyboard.getBindTextView() != null
                        && keyboard.getBindTextView().getId() != v.getId())) {
            // The cast requires this listener to be set only on EditText views; any other view
            // type throws ClassCastException here.
            keyboard.setBindTextView((EditText) v, KeyboardType.PASSWORD);
            keyboard.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its normal touch
        // handling.
        return false;
    }
}
