/*
 * One listener is shared by the call-center and complaint rows. The clicked view's id picks the
 * number resource, and the dialer opens with that number filled in.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.R;

/**
 * 联系我们：客服热线和投诉两行，点击后打开拨号界面并填入号码。
 */
final class ContactUsClickListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactUsClickListener(final ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int numberId;
        switch (v.getId()) {
            case R.id.rl_call_center:
                numberId = R.string.hotline_number;
                break;
            case R.id.rl_complaint:
                numberId = R.string.contact_phone_number;
                break;
            default:
                // Clicks from any other view start nothing.
                return;
        }
        // ACTION_DIAL only fills in the number; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + activity.getString(numberId)));
        activity.startActivity(intent);
    }
}
