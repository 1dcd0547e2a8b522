package com.pingan.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pingan.life.R;

/**
 * 展开收起ATM详细信息
 */
final class ATMBranchDetailsToggleClickListener implements View.OnClickListener {
	final ATMBranchDetailsActivity activity;
	private final LinearLayout layout;
	private final Button button;

	ATMBranchDetailsToggleClickListener(ATMBranchDetailsActivity activity, LinearLayout layout, Button button) {
		this.activity = activity;
		this.layout = layout;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		if (layout.getVisibility() == View.GONE) {
			layout.setVisibility(View.VISIBLE);
			button.setText(R.string.bank_group_collapse);
		} else {
			layout.setVisibility(View.GONE);
			button.setText(R.string.bank_group_expand);
		}
	}
}
