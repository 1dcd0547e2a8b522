/*
 * Expand and collapse toggle for a section of the branch details screen. Each click flips the
 * given layout between VISIBLE and GONE and relabels the given button to match.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pingan.life.R;

//展开收起监听事件
final class BankBranchDetailsToggleListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchDetailsActivity activity;

    private final LinearLayout layout;

    private final Button button;

    // ------------------------- 构造函数 -------------------------

    BankBranchDetailsToggleListener(final BankBranchDetailsActivity activity,
            final LinearLayout layout, final Button button) {

        super();

        this.activity = activity;

        this.layout = layout;

        this.button = button;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(final View v) {

        // Only GONE counts as closed; an INVISIBLE layout is treated as open and is collapsed to
        // GONE.
        boolean open = layout.getVisibility() == View.GONE;
        if (open) {
            layout.setVisibility(View.VISIBLE);
            // The button names the action the next click will take: collapse while open, expand
            // while closed.
            button.setText(R.string.bank_group_collapse);
        } else {
            layout.setVisibility(View.GONE);
            button.setText(R.string.bank_group_expand);
        }

    }

}
