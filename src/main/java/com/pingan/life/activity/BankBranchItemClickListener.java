/*
 * Opens BankBranchDetailsActivity for a tapped branch row, passing that branch as the NETWORK_BEAN
 * extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

//列表项点击监听器
final class BankBranchItemClickListener implements AdapterView.OnItemClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchItemClickListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Header rows are subtracted from the position. Example: one header and a tap at position
        // 1 selects branches index 0.
        final int i = position - activity.branchListView.getHeaderViewsCount();

        Intent intent = new Intent(activity, BankBranchDetailsActivity.class);
        // The cast to Serializable selects the putExtra overload that can carry the bean.
        intent.putExtra("NETWORK_BEAN", (Serializable) activity.branches.get(i));

        activity.startActivity(intent);

    }

}
