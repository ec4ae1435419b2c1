/*
 * Stand-in for AMap's TextureMapView (the served 3D map draws through a native engine that never
 * runs on the JVM): on a phone the map drawn into a TextureView; here the stand-in MapView.
 */
package com.amap.api.maps;

import android.content.Context;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }
}
