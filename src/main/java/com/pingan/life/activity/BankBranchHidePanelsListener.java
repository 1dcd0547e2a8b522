/*
 * Hides the mask and closes whichever of the city index list and the bottom panel is showing, each
 * with its own exit animation.
 */
package com.pingan.life.activity;

import android.view.View;

//隐藏遮罩层及弹出面板
final class BankBranchHidePanelsListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchHidePanelsListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(final View view) {

        activity.maskView.setVisibility(View.GONE);
        // The visibility check keeps an already closed panel from replaying its exit animation.
        if (activity.cityIndexListView.getVisibility() != View.GONE) {
            activity.cityIndexListView.setVisibility(View.GONE);
            activity.cityIndexListView.startAnimation(activity.topOutAnimation2);
        }
        if (activity.bottomPanel.getVisibility() != View.GONE) {
            activity.bottomPanel.setVisibility(View.GONE);
            activity.bottomPanel.startAnimation(activity.topOutAnimation);
        }

    }

}
