/*
 * Opens CreditCardApplyActivity from MyCreditCardFragment on click; no login check is made and
 * nothing is returned to the fragment.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardApplyListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardApplyListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), CreditCardApplyActivity.class);
        fragment.startActivity(intent);
    }
}
