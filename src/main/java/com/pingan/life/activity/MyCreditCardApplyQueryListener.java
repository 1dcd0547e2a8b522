/*
 * Opens CreditCardApplyQueryActivity from MyCreditCardFragment on click, with no login check and
 * no extras in the intent.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardApplyQueryListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardApplyQueryListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), CreditCardApplyQueryActivity.class);
        fragment.startActivity(intent);
    }
}
