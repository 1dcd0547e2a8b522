/*
 * Opens MyAccountActivity from MyCreditCardFragment on click; unlike the account listener, it
 * makes no login check here.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardMyAccountListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardMyAccountListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), MyAccountActivity.class);
        fragment.startActivity(intent);
    }
}
