/*
 * Declares an asynchronous reverse-geocoding call that reports an address for a latitude and
 * longitude through a listener.
 */
package com.brinorix.map;

import android.content.Context;

/**
 * 地理编码
 */

public interface IGeoCoder {
    interface IGeoListener {
        void onRegeocodeSearched(String address);
    }

    void getFromLocationAsyn(Context context, double geoLatitude, double geoLongitude, IGeoListener geoCodeListener);
}
