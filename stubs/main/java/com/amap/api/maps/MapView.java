/*
 * Stand-in for AMap's MapView (the served 3D map draws through a native engine that never runs on
 * the JVM): the Google Maps stand-in's MapView (a plain background and the overlays, no tiles),
 * with its map given as an AMap. It reports the map loaded, on the main looper, once laid out. The
 * lifecycle calls are accepted; there is nothing to start or stop.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapView extends com.google.android.gms.maps.MapView {
    private final AMap aMap;

    public MapView(Context context) {
        this(context, null);
    }

    MapView(Context context, AMapOptions options) {
        super(context, options == null ? null : options.google);
        aMap = new AMap(map, this);
    }

    public AMap getMap() {
        return aMap;
    }
}
