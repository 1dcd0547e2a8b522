/*
 * Location listener for MainActivity whose onLocationChanged is empty, so location updates
 * delivered to it change nothing.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager.OnLocationChangedListener;

final class MainActivityLocationListener implements OnLocationChangedListener {

    final MainActivity activity;

    MainActivityLocationListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(final BDLocation location) {
    }

}
