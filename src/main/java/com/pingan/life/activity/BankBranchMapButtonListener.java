/*
 * Click handler that switches the bank branch screen to MAP mode.
 */
package com.pingan.life.activity;

import android.view.View;

//显示地图模式
final class BankBranchMapButtonListener implements View.OnClickListener {
    
    // ------------------------- 成员变量 -------------------------
    
    final BankBranchActivity activity;
    
    // ------------------------- 构造函数 -------------------------

    BankBranchMapButtonListener(final BankBranchActivity activity) {

        super();
        
        this.activity = activity;

    }
    
    // ------------------------- 事件处理方法 -------------------------
                                   
    @Override
    public final void onClick(View view) {

        // The list mode listener passes LIST to the same method.
        activity.switchViewMode(BankBranchViewMode.MAP);

    }

}
