/*
 * Click handler for the bind-card settings screen that branches on the clicked view's id. The
 * reset-password row opens ModifyPaidNoActivity, and the delete-binding row asks the activity to
 * show its delete dialog.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.R;

final class BindCardSettingClickListener
        implements View.OnClickListener {

    final BindCardSettingActivity activity;

    BindCardSettingClickListener(
            final BindCardSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
        case R.id.activity_paid_setting_reset_password_layout:
            intent = new Intent(activity,
                    ModifyPaidNoActivity.class);
            activity.startActivity(intent);
            break;
        case R.id.activity_paid_setting_delete_bind_layout:
            activity.showDeleteDialog();
            break;
        // Clicks from any other view are ignored.
        default:
            break;
        }
    }
}
