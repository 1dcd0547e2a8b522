/*
 * Opens the details screen for a tapped ATM or branch row. The bean at the matching index in the
 * activity's list is passed as a serializable extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class ATMBranchItemClickListener implements AdapterView.OnItemClickListener {
	
	final ATMBranchActivity activity;
	ATMBranchItemClickListener(final ATMBranchActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// List positions include header rows, so with one header view, row 3 maps to atmBeans
		// index 2.
		final int index = position - activity.atmListView.getHeaderViewsCount();
		final Intent intent = new Intent(activity, ATMBranchDetailsActivity.class);
		intent.putExtra("OBJ_ATM_BRANCH", (Serializable) activity.atmBeans.get(index));
		activity.startActivity(intent);
	}
}
