/*
 * Click handler that starts ATMBranchActivity from a BranchQueryFragment. It uses the fragment's
 * host activity as the intent context and launches through the fragment.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class BranchQueryFragmentAtmListener implements
        View.OnClickListener {

    final BranchQueryFragment fragment;

    BranchQueryFragmentAtmListener(
            final BranchQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                ATMBranchActivity.class);
        fragment.startActivity(intent);
    }
}
