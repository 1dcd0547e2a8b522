/*
 * Finishes MovieTicketsPurchaseRecordActivity on click; unlike the other listeners on that
 * activity, it changes no list, filter or dropdown state.
 */
package com.pingan.life.activity;

import android.view.View;

final class MovieTicketsRecordCloseListener implements View.OnClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;

    MovieTicketsRecordCloseListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity)
    {
        activity = movieticketspurchaserecordactivity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
