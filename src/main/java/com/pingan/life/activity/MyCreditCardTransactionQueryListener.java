/*
 * Opens TransactionQueryActivity from MyCreditCardFragment on click, with no login check and no
 * extras in the intent.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardTransactionQueryListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardTransactionQueryListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), TransactionQueryActivity.class);
        fragment.startActivity(intent);
    }
}
