/*
 * Opens LoginActivity through startActivityForResult with request code 641, so the fragment's
 * onActivityResult receives that code when login returns.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardLoginListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardLoginListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, 641);
    }
}
