/*
 * Handles a pick in the type popup. It looks up the chosen MerchantType, shows its label on the
 * type button, closes the popup, stores the type and reloads from page one.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

//类别按钮弹出窗中项点击事件
final class AttendActivityShopTypeItemClickListener implements AdapterView.OnItemClickListener {


    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    /**
     * Must match the popup's row order, since items are read by position.
     */
    private final List items;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopTypeItemClickListener(final AttendActivityShopActivity activity,
            final List items) {

        super();

        this.activity = activity;

        this.items = items;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        HomePage2Fragment.MerchantType item = (HomePage2Fragment.MerchantType) items.get(position);

        activity.typeButton.setText(item.getStrId());
        activity.showTypeList(false);

        // Stored before loadFirstPage so the reload uses the new type.
        activity.merchantType = item;

        // 初始化加载第一页
        activity.loadFirstPage();
    }

}
