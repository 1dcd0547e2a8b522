/*
 * Click handler that starts BankBranchActivity from a CreditCardApplyFragment. It uses the
 * fragment's host activity as the intent context and launches through the fragment.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class CreditCardApplyBankBranchListener implements
        View.OnClickListener {

    final CreditCardApplyFragment fragment;

    CreditCardApplyBankBranchListener(
            final CreditCardApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                BankBranchActivity.class);
        fragment.startActivity(intent);
    }
}
