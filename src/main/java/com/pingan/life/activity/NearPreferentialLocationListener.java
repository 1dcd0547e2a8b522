/*
 * Reloads NearPreferentialFragment's shop list when the location changes, using the city formatted
 * by BaiduLocationManager rather than reading the BDLocation passed in.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.util.StringUtil;

final class NearPreferentialLocationListener implements BaiduLocationManager.OnLocationChangedListener
{
    final NearPreferentialFragment fragment;

    NearPreferentialLocationListener(NearPreferentialFragment nearpreferentialfragment)
    {
        fragment = nearpreferentialfragment;
    }

    @Override
    public final void onLocationChanged(BDLocation location)
    {
        fragment.city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
        // An empty city falls back to CityHelper.DEFAULT_CITY, so the request carries a city
        // either way.
        if (StringUtil.isEmpty(fragment.city))
        {
            fragment.city = CityHelper.DEFAULT_CITY;
        }
        // Paging restarts before the request, so results for the new city begin at the first page.
        fragment.resetPage();
        fragment.requestShopList();
    }
}
