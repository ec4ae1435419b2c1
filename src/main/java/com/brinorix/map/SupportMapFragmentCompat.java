package com.brinorix.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.brinorix.map.config.MapOptions;

/**
 * A provider's map fragment: either wrap one (setMapView) or create one (newMapFragment), then ask
 * for its map.
 */
public interface SupportMapFragmentCompat {
    void setMapView(@NonNull Fragment mapFragment);

    void getMapAsync(OnMapReadyCallback callback);

    Fragment newMapFragment(@Nullable MapOptions options);
}
