/*
 * Looks up the card number on click for a signed-in user. Otherwise it shows the please_login
 * toast and opens LoginActivity with plain startActivity, so no login result comes back to the
 * fragment.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

final class MyCreditCardAccountListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardAccountListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        // The login state is read from UserManager.INSTANCE at each click, not cached here.
        if (!UserManager.INSTANCE.isLogin())
        {
            Toast.makeText(fragment.getActivity(), R.string.please_login, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
            return;
        }
        else
        {
            fragment.searchCardNo();
            return;
        }
    }
}
