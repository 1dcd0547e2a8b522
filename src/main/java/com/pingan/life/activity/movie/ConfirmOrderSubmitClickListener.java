package com.pingan.life.activity.movie;

import android.view.View;

final class ConfirmOrderSubmitClickListener implements View.OnClickListener
{
    final ConfirmOrderActivity activity;

    ConfirmOrderSubmitClickListener(ConfirmOrderActivity confirmOrderActivity)
    {
        this.activity = confirmOrderActivity;
    }

    public final void onClick(View view)
    {
        // The order goes to requestPayOrder only when checkValidate passes. Otherwise the click does
        // nothing.
        if (this.activity.checkValidate())
            ConfirmOrderActivity.requestPayOrder(this.activity);
    }
}
