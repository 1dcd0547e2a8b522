/*
 * Watches the branch search box and shows clearButton only while the box holds text. The other two
 * callbacks do nothing.
 */
package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//切换清除图标显示状态监听器
final class BankBranchSearchTextWatcher implements TextWatcher { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchSearchTextWatcher(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {

        // Checked after every edit, so emptying the box hides the clear button.
        if (s.toString().length() != 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }

    }

}
