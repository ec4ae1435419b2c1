/*
 * Reverse-geocodes a point with the AMap search SDK and reports one formatted address string to an
 * IGeoListener. The incoming point passes through CoordinateHelper.wgs84ToGcj02 before the query
 * is built. Each call creates a fresh GeocodeSearch, and the answer arrives later through its
 * search listener. Each reverse result the SDK reports ends in one onRegeocodeSearched call,
 * carrying either the address or an empty string.
 */
package com.brinorix.map.model;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.brinorix.map.IGeoCoder;
import com.brinorix.map.util.CoordinateHelper;

public class AGeoCoder implements IGeoCoder {


    @Override
    public void getFromLocationAsyn(final Context context, double lng, double lat, final IGeoListener listener) {
        // The method takes longitude first, but LatLng is built latitude first, so the order is
        // swapped here to match that constructor.
        LatLng tmp = CoordinateHelper.wgs84ToGcj02(new LatLng(lat, lng));
        // 200 is the search radius around the point, and GeocodeSearch.AMAP marks the point as
        // being in AMap coordinates, matching the converted value.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(tmp.latitude, tmp.longitude), 200, GeocodeSearch.AMAP);
        // 创建GeocodeSearch实例
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // 设置查找结果监听器
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // 获取查找到的地址
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                    RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                    listener.onRegeocodeSearched(address.getFormatAddress());
                } else {
                    listener.onRegeocodeSearched("");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                //do nothing
            }
        });
        // 开始查找，逆地理编码
        geocodeSearch.getFromLocationAsyn(query);
    }
}
