/*
 * Opens BankWorkingTimeActivity for one branch, passing the branch bean captured at construction
 * as the NETWORK_BEAN extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.BankNetworkBean;

//跳转支行营业时间界面
final class BankBranchDetailsWorkingTimeListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final BankBranchDetailsActivity activity;

    /**
     * Fixed when the listener is built, so each branch needs its own listener.
     */
    private final BankNetworkBean.Network network;

    // ------------------------- 构造函数 -------------------------

    BankBranchDetailsWorkingTimeListener(final BankBranchDetailsActivity activity,
            final BankNetworkBean.Network network) {

        super();

        this.activity = activity;

        this.network = network;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(final View v) {

        Intent intent = new Intent(activity, BankWorkingTimeActivity.class);
        intent.putExtra("NETWORK_BEAN", network);
        activity.startActivity(intent);

    }

}
