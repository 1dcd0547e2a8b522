/*
 * Reloads HomePage1Activity's merchant list for the current city each time the location service
 * reports a new location.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.common.BaiduLocationManager.OnLocationChangedListener;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.util.StringUtil;

final class HomePage1ActivityLocationListener implements OnLocationChangedListener {
    
    final HomePage1Activity activity;
    
    HomePage1ActivityLocationListener(final HomePage1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(final BDLocation location) {
        // The city comes from the BaiduLocationManager singleton, not from the passed location; an
        // empty result falls back to DEFAULT_CITY.
        activity.city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
        if (StringUtil.isEmpty(activity.city)) {
            activity.city = CityHelper.DEFAULT_CITY;
        }
        // The merchant list is reset before page 1 is requested for the new city.
        HomePage1Activity.resetMerchantList(activity);
        activity.loadPage(1);
    }

}
