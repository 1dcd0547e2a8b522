/*
 * Opens the type dropdown of MovieTicketsPurchaseRecordActivity on click; a choice from it is
 * handled by MovieTicketsRecordTypeItemListener, which hides the list again.
 */
package com.pingan.life.activity;

import android.view.View;

final class MovieTicketsRecordFilterShowListener implements View.OnClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;

    MovieTicketsRecordFilterShowListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity)
    {
        activity = movieticketspurchaserecordactivity;
    }

    @Override
    public final void onClick(View v)
    {
        MovieTicketsPurchaseRecordActivity.showTypeList(activity, true);
    }
}
