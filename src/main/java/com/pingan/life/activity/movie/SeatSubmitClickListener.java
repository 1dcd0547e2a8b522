package com.pingan.life.activity.movie;

import android.view.View;

final class SeatSubmitClickListener implements View.OnClickListener
{
    final ConfirmSelectSeatActivity activity;

    SeatSubmitClickListener(ConfirmSelectSeatActivity paramConfirmSelectSeatActivity)
    {
        this.activity = paramConfirmSelectSeatActivity;
    }

    public final void onClick(View paramView)
    {
        // The submit logic sits in ConfirmSelectSeatActivity.access$2000. This listener only
        // forwards the click.
        ConfirmSelectSeatActivity.access$2000(this.activity);
    }
}
