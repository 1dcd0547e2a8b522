/*
 * Click handler for the map popup's check button. It opens BankBranchDetailsActivity for the
 * branch it was built with, using the overlay's activity as the context.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.BankNetworkBean;

//地图子项点击子项跳转详情
final class BankBranchOverlayClickListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchOverlay overlay;

    /**
     * Set per tap by BankBranchOverlay.onTap.
     */
    private final BankNetworkBean.Network network;

    // ------------------------- 构造函数 -------------------------

    BankBranchOverlayClickListener(final BankBranchOverlay overlay,
            final BankNetworkBean.Network network) {

        super();

        this.overlay = overlay;

        this.network = network;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(overlay.activity, BankBranchDetailsActivity.class);
        intent.putExtra("NETWORK_BEAN", network);
        overlay.activity.startActivity(intent);

    }

}
