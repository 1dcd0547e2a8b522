/*
 * Handles a pick in the distance popup. It looks up the chosen DistanceSort in the list the popup
 * shows, puts its label on the distance button, closes the popup, stores the choice and reloads
 * from page one.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

//距离弹出窗菜单项点击事件监听器
final class AttendActivityShopDistanceItemClickListener implements AdapterView.OnItemClickListener { 


    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    /**
     * Must follow the popup's row order, since onItemClick indexes it by position.
     */
    private final List items;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopDistanceItemClickListener(final AttendActivityShopActivity activity,
            final List items) {

        super();

        this.activity = activity;

        this.items = items;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PreferentialMerchantActivity.DistanceSort item =
                (PreferentialMerchantActivity.DistanceSort) items.get(position);

        activity.distanceButton.setText(item.getStrId());
        activity.showDistanceList(false);

        // Stored before loadFirstPage so the reload uses the new distance.
        activity.distanceSort = item;

        // 初始化加载第一页
        activity.loadFirstPage();

    }

}
