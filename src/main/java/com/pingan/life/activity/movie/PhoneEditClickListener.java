/*
 * Switches the seat confirmation's phone field into editing when clicked: the confirm button is
 * hidden, the number is cleared, the edit background and 12dp side padding are applied, the cursor
 * is shown at the end and the shared numeric keyboard is bound to the field in common mode.
 */
package com.pingan.life.activity.movie;

import android.view.View;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.view.NumericKeyboard;

final class PhoneEditClickListener
    implements View.OnClickListener
{
    final ConfirmSelectSeatActivity activity;

    PhoneEditClickListener(ConfirmSelectSeatActivity confirmSelectSeatActivity)
    {
        this.activity = confirmSelectSeatActivity;
    }

    public final void onClick(View view)
    {
        // Hiding the button also lets PhoneFieldTouchListener bind the keyboard on later touches;
        // PhoneKeyboardClickListener.onDone shows it again.
        this.activity.confirmButton.setVisibility(View.INVISIBLE);
        this.activity.phoneInput.getText().clear();
        this.activity.phoneInput.setBackgroundResource(R.drawable.editview_bg);
        this.activity.phoneInput.setPadding(LifeApplication.dip2Px(12.0F), LifeApplication.dip2Px(0.0F), LifeApplication.dip2Px(12.0F), LifeApplication.dip2Px(0.0F));
        this.activity.phoneInput.setCursorVisible(true);
        this.activity.phoneInput.setSelection(this.activity.phoneInput.getText().length());
        if ((!this.activity.keyboard.isShown()) || ((this.activity.keyboard.getBindTextView() != null) && (this.activity.keyboard.getBindTextView().getId() != view.getId())))
        {
            this.activity.keyboard.setBindTextView(this.activity.phoneInput, NumericKeyboard.KeyboardType.COMMON);
            this.activity.keyboard.setVisibility(View.VISIBLE);
        }
    }
}
