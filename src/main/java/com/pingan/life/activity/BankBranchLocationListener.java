/*
 * Receives a location fix, takes the formatted city from BaiduLocationManager and requests the
 * first page of branches for it.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.manager.CityHelper;

/**
 * 支行地址当前位置获取监听器
 * 
 */
final class BankBranchLocationListener implements BaiduLocationManager.OnLocationChangedListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchLocationListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onLocationChanged(BDLocation location) {
        // The BDLocation argument is not read; the city comes from the manager.
        activity.currentCity = BaiduLocationManager.INSTANCE
                .getCurrentFormattedCity();
        // A null or empty city falls back to CityHelper.DEFAULT_CITY, so requestFirstPage always
        // gets a city name.
        if (activity.currentCity == null || activity.currentCity.length() == 0) {
            activity.currentCity = CityHelper.DEFAULT_CITY;
        }
        activity.requestFirstPage();
    }

}
