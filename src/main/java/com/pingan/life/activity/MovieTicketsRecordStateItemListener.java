/*
 * Applies the state picked from the purchase record state dropdown: it labels the button, stores
 * the choice, closes the list, filters the orders and refreshes the adapter.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.adapter.PurchaseRecordStateAdapter.SearchState;

final class MovieTicketsRecordStateItemListener implements AdapterView.OnItemClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;

    MovieTicketsRecordStateItemListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity)
    {
        activity = movieticketspurchaserecordactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // The row position indexes SearchState.values() directly, so the dropdown rows must follow
        // enum declaration order.
        SearchState state = SearchState.values()[position];
        activity.stateButton.setText(state.getStrId());
        activity.selectedState = state;
        MovieTicketsPurchaseRecordActivity.showStateList(activity, false);
        activity.filterByState(state);
        // The adapter is notified after filtering, so the list redraws from the filtered orders.
        activity.orderAdapter.notifyDataSetChanged();
    }
}
