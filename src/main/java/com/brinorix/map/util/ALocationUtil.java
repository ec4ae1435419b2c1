/*
 * Wraps AMap's location client behind LocationUtil. init creates the client and its callback, and
 * startLocation stores the listener and applies options before starting; stopLocation and
 * onDestroy end it. init must run first, because the other methods use the client it creates.
 * Fixes inside China are converted with gcj02ToWgs84 before they reach the listener.
 */
package com.brinorix.map.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brinorix.map.config.LocationOptions;
import com.brinorix.map.model.LatLng;

class ALocationUtil extends LocationUtil {
    private AMapLocationClient mLocationClient = null;
    private LocationListener mLocationListener;

    @Override
    public void init(Context context) {
        // The application context keeps the client from holding a reference to a short-lived
        // Activity.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Fixes that arrive before startLocation or after onDestroy are dropped, because
                // the listener is null then. Only points for which outOfChina is false are
                // converted; other points pass through as they are.
                if (aMapLocation != null) {
                    if (mLocationListener != null) {
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // 判断是国外还是国内
                        if (!CoordinateHelper.outOfChina(aMapLocation.getLatitude(), aMapLocation.getLongitude())) {
                            // 国内
                            latLng = CoordinateHelper.gcj02ToWgs84(latLng);
                        }
                        mLocationListener.onLocationChanged(latLng, aMapLocation.getAddress());
                    }
                }
            }
        });
    }

    @Override
    public void startLocation(LocationListener locationListener, LocationOptions options) {
        // High accuracy is always set. With null options the interval, once-only and address flags
        // stay at the SDK defaults, and the option is applied before startLocation so that the
        // client uses it.
        mLocationListener = locationListener;
        // 设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        if (options != null) {
            option.setInterval(options.getInterval())
                    .setOnceLocation(options.isOnlyOnceLocation())
                    .setNeedAddress(options.isNeedAddress());
        }

        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared first, so a fix delivered during teardown is ignored.
        mLocationListener = null;
        mLocationClient.onDestroy();
    }
}
