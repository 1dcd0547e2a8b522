/*
 * Sends the password update request for ModifyPaidNoActivity on click, but only after the
 * activity's own input check passes; a failed check sends nothing.
 */
package com.pingan.life.activity;

import android.view.View;

final class ModifyPaidNoClickListener implements View.OnClickListener
{
    final ModifyPaidNoActivity activity;

    ModifyPaidNoClickListener(ModifyPaidNoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.checkPasswordInput())
        {
            activity.requestUpdatePassword();
        }
    }
}
