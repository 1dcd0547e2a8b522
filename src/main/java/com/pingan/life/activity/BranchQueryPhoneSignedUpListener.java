/*
 * When clicked, opens the dialer filled in with the signed-up service number from string
 * resources; ACTION_DIAL leaves placing the call to the user.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.R;

/**
 * 拨打签约客户服务电话
 */
final class BranchQueryPhoneSignedUpListener implements View.OnClickListener {

    final BranchQueryActivity activity;

    BranchQueryPhoneSignedUpListener(final BranchQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.phone_signed_up_number)));
        activity.startActivity(intent);
    }

}
