package com.brinorix.map;

import android.content.Context;

import com.brinorix.map.config.PoiItem;

import java.util.List;

/**
 * Place search by text. Results arrive through QueryCallback: a list of places, or null when the
 * search failed.
 */
public abstract class PoiSearch {
    public abstract void init(Context context);

    public abstract void query(String text, QueryCallback callback);

    public abstract void cancelQuery();

    public abstract void onDestroy();

    public interface QueryCallback {
        void onQueryResult(List<PoiItem> items);
    }
}
