package com.pingan.life.activity.movie;

import android.view.View;

final class SeatSubmitClickListener implements View.OnClickListener
{
    final ConfirmSelectSeatActivity activity;

    SeatSubmitClickListener(ConfirmSelectSeatActivity confirmSelectSeatActivity)
    {
        this.activity = confirmSelectSeatActivity;
    }

    public final void onClick(View view)
    {
        // The submit logic sits in ConfirmSelectSeatActivity.submitOrder. This listener only
        // forwards the click.
        ConfirmSelectSeatActivity.submitOrder(this.activity);
    }
}
