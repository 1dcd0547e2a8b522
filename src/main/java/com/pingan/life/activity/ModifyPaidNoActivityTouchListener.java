/*
 * Shows ModifyPaidNoActivity's numeric keyboard in password mode, bound to the field that was
 * touched.
 */
package com.pingan.life.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pingan.life.view.NumericKeyboard.KeyboardType;

final class ModifyPaidNoActivityTouchListener implements View.OnTouchListener {

    final ModifyPaidNoActivity activity;

    ModifyPaidNoActivityTouchListener(final ModifyPaidNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Rebinds only when the keyboard is hidden or bound to a view with another id; the touched
        // view must be an EditText. Returning false lets the touch reach the field as usual.
        if (!activity.numericKeyboard.isShown()
                || (activity.numericKeyboard.getBindTextView() != null && activity.numericKeyboard
                        .getBindTextView().getId() != v.getId())) {
            activity.numericKeyboard.setBindTextView((EditText) v, KeyboardType.PASSWORD);
            activity.numericKeyboard.setVisibility(View.VISIBLE);
        }
        return false;
    }

}
