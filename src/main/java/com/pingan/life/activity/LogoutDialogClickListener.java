/*
 * Asks for logout confirmation with a two-button alert dialog when the home fragment's logout view
 * is clicked.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.common.common.DialogTools;
import com.pingan.life.R;

final class LogoutDialogClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    LogoutDialogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        DialogTools dialog = new DialogTools(fragment.getActivity());
        // The yes button gets a LogoutConfirmClickListener built on this listener, which reaches
        // the fragment through it; the no button gets null.
        dialog.showTwoButtonAlertDialog(fragment.getString(R.string.confirm_to_logout),
                fragment.getActivity(), fragment.getString(R.string.common_yes_compete),
                fragment.getString(R.string.common_no_cancel), new LogoutConfirmClickListener(this),
                null);
    }

}
