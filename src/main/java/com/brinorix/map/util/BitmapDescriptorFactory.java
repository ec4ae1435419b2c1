/*
 * Builds a marker icon from a bitmap with AMap's factory when mapType is 0 and with Google's
 * otherwise, and returns it as Object for the matching converter.
 */
package com.brinorix.map.util;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static Object fromBitmap(Bitmap bitmap, int mapType) {
        return mapType == 0 ?
                com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap) :
                com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
