/*
 * Runs a keyword search for ATM branches on click, using the text currently in the activity's
 * search field.
 */
package com.pingan.life.activity;

import android.view.View;

final class ATMBranchSearchClickListener2 implements View.OnClickListener
{
    final ATMBranchActivity activity;

    ATMBranchSearchClickListener2(ATMBranchActivity atmbranchactivity)
    {
        activity = atmbranchactivity;
    }

    @Override
    public final void onClick(View v)
    {
        // The loading popup appears before the request starts, and the keyboard is hidden only
        // after the query text has been read.
        activity.showLoadingPopupWindow();
        activity.requestKeywordSearch(activity.searchEdit.getText().toString());
        activity.hideInputKeyBoard(activity.searchEdit);
    }
}
