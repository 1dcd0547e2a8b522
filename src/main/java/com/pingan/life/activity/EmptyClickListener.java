/*
 * A click handler that does nothing; attaching it makes a view take clicks without any effect.
 */
package com.pingan.life.activity;

import android.app.Activity;
import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final Activity activity;

    EmptyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
