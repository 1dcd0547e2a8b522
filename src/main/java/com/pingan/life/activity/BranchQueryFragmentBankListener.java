/*
 * Click handler that starts BankBranchActivity from a BranchQueryFragment. It uses the fragment's
 * host activity as the intent context and launches through the fragment.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class BranchQueryFragmentBankListener implements
        View.OnClickListener {

    final BranchQueryFragment fragment;

    BranchQueryFragmentBankListener(
            final BranchQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                BankBranchActivity.class);
        fragment.startActivity(intent);
    }
}
