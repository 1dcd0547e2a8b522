/*
 * When clicked, opens the dialer filled in with the insurance service number from string
 * resources. ACTION_DIAL only fills in the number; the user still places the call.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.R;

/**
 * 拨打保险客户服务电话
 */
final class BranchQueryFragmentPhoneInsuranceListener implements View.OnClickListener {

    final BranchQueryFragment fragment;

    BranchQueryFragmentPhoneInsuranceListener(final BranchQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.phone_insurance_number)));
        fragment.startActivity(intent);
    }

}
