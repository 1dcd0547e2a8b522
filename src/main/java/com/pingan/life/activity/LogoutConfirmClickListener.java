/*
 * Logs the user out once the logout dialog is confirmed, then refreshes the home fragment reached
 * through the dialog listener.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.manager.UserManager;

final class LogoutConfirmClickListener implements View.OnClickListener {

    final LogoutDialogClickListener dialogListener;

    LogoutConfirmClickListener(final LogoutDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(final View v) {
        UserManager.INSTANCE.logOut();
        // These refreshes run after logOut, so both see the logged-out state.
        dialogListener.fragment.updateLogin();
        HomeFragment.refreshLoginState(dialogListener.fragment);
    }

}
