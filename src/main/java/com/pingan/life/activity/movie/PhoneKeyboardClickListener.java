/*
 * Ends phone editing when the numeric keyboard's done key is pressed, reversing
 * PhoneEditClickListener: the confirm button returns, the background and cursor go, and the typed
 * text is saved to the activity's phone field before the display is replaced by
 * Utils.getEncyptPhoneNumber of it. The back key does nothing.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.widget.Toast;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;
import com.pingan.life.view.NumericKeyboard;

final class PhoneKeyboardClickListener
    implements NumericKeyboard.OnKeyClickListener
{
    final ConfirmSelectSeatActivity activity;

    PhoneKeyboardClickListener(ConfirmSelectSeatActivity confirmSelectSeatActivity)
    {
        this.activity = confirmSelectSeatActivity;
    }

    public final void onBack()
    {
    }

    public final void onDone()
    {
        this.activity.confirmButton.setVisibility(View.VISIBLE);
        this.activity.phoneInput.setBackgroundDrawable(null);
        this.activity.phoneInput.setPadding(LifeApplication.dip2Px(12.0F), LifeApplication.dip2Px(0.0F), LifeApplication.dip2Px(12.0F), LifeApplication.dip2Px(0.0F));
        this.activity.phoneInput.setCursorVisible(false);
        this.activity.phone = this.activity.phoneInput.getText().toString();
        // An invalid number only earns a toast; it is still saved and shown.
        if (!Utils.isValidPhoneNumber(this.activity.phone))
            Toast.makeText(this.activity, R.string.plz_input_valid_phone_number, Toast.LENGTH_SHORT).show();
        this.activity.phoneInput.setText(Utils.getEncyptPhoneNumber(this.activity.phone));
    }
}
