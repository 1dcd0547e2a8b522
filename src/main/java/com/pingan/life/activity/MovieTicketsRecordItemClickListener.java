/*
 * Opens MovieOrderDetailActivity for the tapped order in the purchase record list, passing the
 * order object under the OBJ_MOVIE_ORDER_ITEM extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MovieTicktesOrderBean.MovieOrderItem;
import com.pingan.life.view.xlistview.XListView;

final class MovieTicketsRecordItemClickListener implements AdapterView.OnItemClickListener
{
    final MovieTicketsPurchaseRecordActivity activity;
    /**
     * Used only to count its header rows when mapping a click position to an order.
     */
    private final XListView listView;

    MovieTicketsRecordItemClickListener(MovieTicketsPurchaseRecordActivity movieticketspurchaserecordactivity, XListView xlistview)
    {
        activity = movieticketspurchaserecordactivity;
        listView = xlistview;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // list positions include the header views
        int qualifiedPositioin = position - listView.getHeaderViewsCount();
        // The order comes from filteredOrders; for example, with one header row, position 3
        // selects index 2.
        MovieOrderItem order = activity.filteredOrders.get(qualifiedPositioin);
        Intent intent = new Intent(activity, MovieOrderDetailActivity.class);
        // This putExtra overload takes a Serializable or Parcelable, so MovieOrderItem must be one
        // of them.
        intent.putExtra("OBJ_MOVIE_ORDER_ITEM", order);
        activity.startActivity(intent);
    }
}
