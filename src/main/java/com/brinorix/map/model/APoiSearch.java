/*
 * Turns typed text into point-of-interest suggestions through the AMap input-tips service and
 * hands them to a QueryCallback as PoiItem lists. init must run before query, because query builds
 * each request with the stored application context. Every query starts its own Inputtips request
 * and records it as the latest. Its listener acts only while that request is still the latest, so
 * overlapping queries deliver only the newest answer. cancelQuery detaches the latest listener,
 * and onDestroy also drops the callback.
 */
package com.brinorix.map.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brinorix.map.PoiSearch;
import com.brinorix.map.config.PoiItem;
import com.brinorix.map.util.CoordinateHelper;

import java.util.ArrayList;
import java.util.List;

public class APoiSearch extends PoiSearch {
    private static final String TAG = APoiSearch.class.getSimpleName();
    private Context mContext;
    private Inputtips mInputtips;
    private QueryCallback mQueryCallback;

    @Override
    public void init(Context context) {
        // The application context is kept instead of the passed one, so the searcher does not keep
        // an Activity reachable.
        this.mContext = context.getApplicationContext();
    }


    @Override
    public void query(String newText, QueryCallback callback) {
        // Each query replaces the callback. Results of a request that is no longer the latest are
        // dropped, so they do not reach the latest callback.
        mQueryCallback = callback;
        InputtipsQuery inputquery = new InputtipsQuery(newText, null);
        final Inputtips inputtips = new Inputtips(mContext, inputquery);
        mInputtips = inputtips;

        mInputtips.setInputtipsListener(new Inputtips.InputtipsListener() {

            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // Compares the request captured by this listener with the latest one. After a
                // newer query, for example "ca" followed by "caf", the "ca" answer returns here
                // and is dropped.
                if (inputtips != mInputtips) {
                    return;
                }
                if (rCode == 1000) {// 正确返回
                    if (list != null && list.size() > 0) {
                        // With no callback the converted tips are not needed, so the conversion
                        // loop is skipped.
                        if (mQueryCallback != null) {
                            List<PoiItem> poiItemList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                Tip tip = list.get(i);
                                // Tips without a POI id or a point are dropped, so a successful
                                // answer can still yield an empty list, which differs from the
                                // null sent on failure.
                                if (tip != null && !TextUtils.isEmpty(tip.getPoiID()) && tip.getPoint() != null) {
                                    PoiItem item = new PoiItem();
                                    item.setId(tip.getPoiID());
                                    item.setName(tip.getName());
                                    item.setAddress(tip.getDistrict() + tip.getAddress());
                                    LatLng temp = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                                    // Points outside China are kept as returned; points inside go
                                    // through CoordinateHelper.gcj02ToWgs84 before being stored.
                                    if (CoordinateHelper.outOfChina(temp.latitude, temp.longitude)) {
                                        item.setPosition(temp);
                                    } else {
                                        item.setPosition(CoordinateHelper.gcj02ToWgs84(temp));
                                    }
                                    poiItemList.add(item);
                                }
                            }
                            mQueryCallback.onQueryResult(poiItemList);
                        }
                    } else {
                        // A successful answer with no tips is treated as a failure, so the
                        // callback receives null, not an empty list.
                        Log.e(TAG, "requestInputtipsAsyn success, but list is empty.");
                        queryFailed();
                    }
                } else {
                    // Any result code other than 1000 is logged with the code and reported through
                    // queryFailed.
                    Log.e(TAG, "requestInputtipsAsyn failed - rCode:" + rCode);
                    queryFailed();
                }
            }
        });
        mInputtips.requestInputtipsAsyn();
    }

    /**
     * Reports failure as a null result, so callers must check for null as well as for an empty
     * list.
     */
    private void queryFailed() {
        if (mQueryCallback != null) {
            mQueryCallback.onQueryResult(null);
        }
    }

    @Override
    public void cancelQuery() {
        // Only the latest request's listener is removed; older requests can still return, but the
        // identity check already drops them.
        if (mInputtips != null) {
            mInputtips.setInputtipsListener(null);
        }
    }

    @Override
    public void onDestroy() {
        cancelQuery();
        // Drops the reference to the caller's callback, so it is not held after destruction and no
        // later path can reach it.
        mQueryCallback = null;
    }
}
