/*
 * Opens CreditCardActivationActivity from MyCreditCardFragment on click, with no login check and
 * no extras in the intent.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardActivationListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardActivationListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), CreditCardActivationActivity.class);
        fragment.startActivity(intent);
    }
}
