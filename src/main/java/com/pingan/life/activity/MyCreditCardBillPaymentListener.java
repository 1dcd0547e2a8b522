/*
 * Opens BillPaymentActivity from MyCreditCardFragment on click; no login check is made and the
 * intent carries no extras.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardBillPaymentListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardBillPaymentListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), BillPaymentActivity.class);
        fragment.startActivity(intent);
    }
}
