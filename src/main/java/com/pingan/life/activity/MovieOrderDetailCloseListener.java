/*
 * Finishes MovieOrderDetailActivity on click, returning to the activity that started it, such as
 * the purchase record list.
 */
package com.pingan.life.activity;

import android.view.View;

final class MovieOrderDetailCloseListener implements View.OnClickListener
{
    final MovieOrderDetailActivity activity;

    MovieOrderDetailCloseListener(MovieOrderDetailActivity movieorderdetailactivity)
    {
        activity = movieorderdetailactivity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
