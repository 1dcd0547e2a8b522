/*
 * Opens the numeric keyboard in common mode when the phone field is touched, but only while the
 * confirm button is INVISIBLE (visibility value 4), the state PhoneEditClickListener leaves during
 * editing. Touches are never consumed, so the field handles them as usual.
 */
package com.pingan.life.activity.movie;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pingan.life.view.NumericKeyboard;

final class PhoneFieldTouchListener
    implements View.OnTouchListener
{
    final ConfirmSelectSeatActivity activity;

    PhoneFieldTouchListener(ConfirmSelectSeatActivity confirmSelectSeatActivity)
    {
        this.activity = confirmSelectSeatActivity;
    }

    public final boolean onTouch(View phoneField, MotionEvent event)
    {
        if (this.activity.confirmButton.getVisibility() == 4)
        {
            if ((!this.activity.keyboard.isShown()) || ((this.activity.keyboard.getBindTextView() != null) && (this.activity.keyboard.getBindTextView().getId() != phoneField.getId())))
            {
                this.activity.keyboard.setBindTextView((EditText)phoneField, NumericKeyboard.KeyboardType.COMMON);
                this.activity.keyboard.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
