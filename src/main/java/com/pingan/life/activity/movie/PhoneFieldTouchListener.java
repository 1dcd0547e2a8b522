package com.pingan.life.activity.movie;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pingan.life.view.NumericKeyboard;

final class PhoneFieldTouchListener
    implements View.OnTouchListener
{
    final ConfirmSelectSeatActivity activity;

    PhoneFieldTouchListener(ConfirmSelectSeatActivity paramConfirmSelectSeatActivity)
    {
        this.activity = paramConfirmSelectSeatActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        // Binds the keyboard only while the confirm button is INVISIBLE, which
        // PhoneEditClickListener sets. Touches at other times do nothing.
        if (this.activity.confirmButton.getVisibility() == 4)
        {
            if ((!this.activity.keyboard.isShown()) || ((this.activity.keyboard.getBindTextView() != null) && (this.activity.keyboard.getBindTextView().getId() != paramView.getId())))
            {
                this.activity.keyboard.setBindTextView((EditText)paramView, NumericKeyboard.KeyboardType.COMMON);
                this.activity.keyboard.setVisibility(View.VISIBLE);
            }
        }
        // false lets the EditText handle the touch itself.
        return false;
    }
}
