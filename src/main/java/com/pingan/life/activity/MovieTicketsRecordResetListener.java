/*
 * Closes both dropdowns of MovieTicketsPurchaseRecordActivity, the type list and the state list,
 * on click; the chosen type and state stay as they were.
 */
package com.pingan.life.activity;

import android.view.View;

final class MovieTicketsRecordResetListener implements View.OnClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;

    MovieTicketsRecordResetListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity)
    {
        activity = movieticketspurchaserecordactivity;
    }

    @Override
    public final void onClick(View v)
    {
        MovieTicketsPurchaseRecordActivity.showTypeList(activity, false);
        MovieTicketsPurchaseRecordActivity.showStateList(activity, false);
    }
}
