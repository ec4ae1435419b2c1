/*
 * Abstract location service with one lazily created instance per backend: getInstance returns the
 * AMap instance for mapType 0 and the Google instance for any other value. Callers run init first,
 * then startLocation, stopLocation and onDestroy.
 */
package com.brinorix.map.util;

import android.content.Context;

import com.brinorix.map.config.LocationOptions;
import com.brinorix.map.model.LatLng;

/**
 * 功能说明 定位工具,用来处理定位
 */
public abstract class LocationUtil {
    public static LocationUtil getInstance(int mapType) {
        return mapType == 0 ? ASinglton.sInstance : GSinglton.sInstance;
    }

    public abstract void init(Context context);

    public abstract void startLocation(LocationListener locationListener, LocationOptions options);

    public abstract void stopLocation();

    public abstract void onDestroy();

    /**
     * These holder classes defer creating each backend instance until getInstance first touches
     * it.
     */
    private static class GSinglton {
        private static LocationUtil sInstance = new GLocationUtil();
    }

    private static class ASinglton {
        private static LocationUtil sInstance = new ALocationUtil();
    }

    public interface LocationListener {
        void onLocationChanged(LatLng latLng, String address);
    }
}
