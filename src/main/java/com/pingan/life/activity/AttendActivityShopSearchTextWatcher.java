/*
 * Watches the search box and shows searchButton only while the box holds text. The before-change
 * and on-change callbacks do nothing.
 */
package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//切换搜索栏清除按钮显示状态监视器
final class AttendActivityShopSearchTextWatcher implements TextWatcher {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopSearchTextWatcher(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // Checked after every edit. Deleting the last character hides the button, and typing one
        // shows it again; GONE also frees its layout space.
        if (s.toString().length() != 0) {
            activity.searchButton.setVisibility(View.VISIBLE);
        } else {
            activity.searchButton.setVisibility(View.GONE);
        }

    }

}
