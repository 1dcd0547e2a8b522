/*
 * Routes a click on its view to the seat confirmation activity's onBackPressed, so the view acts
 * like the device back key.
 */
package com.pingan.life.activity.movie;

import android.view.View;

final class ConfirmSelectSeatBackClickListener implements View.OnClickListener
{
    final ConfirmSelectSeatActivity activity;

    ConfirmSelectSeatBackClickListener(ConfirmSelectSeatActivity confirmSelectSeatActivity)
    {
        this.activity = confirmSelectSeatActivity;
    }

    public final void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
