/*
 * Applies the type picked from the purchase record type dropdown by labelling the button, closing
 * the list and calling searchByType.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.adapter.PurchaseRecordTypeAdapter;

final class MovieTicketsRecordTypeItemListener implements AdapterView.OnItemClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;

    MovieTicketsRecordTypeItemListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity)
    {
        activity = movieticketspurchaserecordactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // The position indexes SearchType.values(), so the rows must follow enum order; unlike the
        // state listener, this one does not store the choice on the activity.
        PurchaseRecordTypeAdapter.SearchType type = PurchaseRecordTypeAdapter.SearchType.values()[position];
        activity.typeButton.setText(type.getStrId());
        MovieTicketsPurchaseRecordActivity.showTypeList(activity, false);
        activity.searchByType(type);
    }
}
