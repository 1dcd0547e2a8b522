/*
 * Opens the state dropdown of MovieTicketsPurchaseRecordActivity on click;
 * MovieTicketsRecordStateItemListener handles a choice from it and closes it.
 */
package com.pingan.life.activity;

import android.view.View;

final class MovieTicketsRecordSearchShowListener implements View.OnClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;

    MovieTicketsRecordSearchShowListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity)
    {
        activity = movieticketspurchaserecordactivity;
    }

    @Override
    public final void onClick(View v)
    {
        MovieTicketsPurchaseRecordActivity.showStateList(activity, true);
    }
}
