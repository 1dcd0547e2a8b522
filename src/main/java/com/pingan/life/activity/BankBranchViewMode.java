/*
 * The two display modes of the bank branch screen, each with a label string resource.
 */
package com.pingan.life.activity;

import com.pingan.life.R;

enum BankBranchViewMode {
    LIST(R.string.bank_branch_display_mode_list), MAP(R.string.bank_branch_display_mode_map);

    /**
     * String resource id, read through getLabelRes.
     */
    private int labelRes;

    BankBranchViewMode(final int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
