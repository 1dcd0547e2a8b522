package com.pingan.life.activity.movie;

import android.view.View;

final class ConfirmSelectSeatBackClickListener implements View.OnClickListener
{
    final ConfirmSelectSeatActivity activity;

    ConfirmSelectSeatBackClickListener(ConfirmSelectSeatActivity paramConfirmSelectSeatActivity)
    {
        this.activity = paramConfirmSelectSeatActivity;
    }

    public final void onClick(View paramView)
    {
        // Sends the header back button through onBackPressed, so it acts like the system back key.
        this.activity.onBackPressed();
    }
}
