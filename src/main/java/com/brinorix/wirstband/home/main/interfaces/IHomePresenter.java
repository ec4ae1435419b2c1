/*
 * ARouter provider that takes the map view and runs the first data sync, flagged by whether a
 * pager switch caused it.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.brinorix.map.MapCompat;

public interface IHomePresenter extends IProvider {

    void setMapView(MapCompat mapView);

    /**
     * 同步第一次数据
     */
    void syncForFirstTime(boolean isSwitchPager);
}
