/*
 * Finishes ModifyPaidNoActivity when clicked, closing that screen; the clicked view is not
 * inspected.
 */
package com.pingan.life.activity;

import android.view.View;

final class ModifyPaidNoActivityCloseListener implements View.OnClickListener {
    
    final ModifyPaidNoActivity activity;

    ModifyPaidNoActivityCloseListener(final ModifyPaidNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
