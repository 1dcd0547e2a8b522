/*
 * Finishes HomePage1Activity when clicked, closing that screen; the clicked view is not inspected.
 */
package com.pingan.life.activity;

import android.view.View;

final class HomePage1ActivityCloseListener implements View.OnClickListener {
    
    final HomePage1Activity activity;
    
    HomePage1ActivityCloseListener(final HomePage1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
