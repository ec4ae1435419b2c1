/*
 * Adapts a support-library SupportMapFragment to SupportMapFragmentCompat. The fragment comes
 * either from setMapView or from newMapFragment, and one of them must run before getMapAsync,
 * which reads mMapFragment. The ready map reaches the caller wrapped in GMap.
 */
package com.brinorix.map.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.brinorix.map.OnMapReadyCallback;
import com.brinorix.map.SupportMapFragmentCompat;
import com.brinorix.map.config.MapOptions;
import com.brinorix.map.util.GConverter;

public class GSupportFragment implements SupportMapFragmentCompat {
    private SupportMapFragment mMapFragment;

    @Override
    public void setMapView(@NonNull Fragment mapFragment) {
        // Any other Fragment type is rejected, so the cast below cannot fail.
        if(!(mapFragment instanceof SupportMapFragment)) {
            throw new IllegalArgumentException("MapFragment is illegal " + mapFragment);
        }
        mMapFragment = (SupportMapFragment)mapFragment;
    }

    @Override
    public void getMapAsync(final OnMapReadyCallback callback) {
        mMapFragment.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // A null callback is allowed; the ready map is then ignored.
                if (callback != null) {
                    callback.onReady(new GMap(googleMap));
                }
            }
        });
    }

    @Override
    public Fragment newMapFragment(@Nullable MapOptions options) {
        // Replaces any fragment set earlier, so later getMapAsync calls use this new one.
        mMapFragment = SupportMapFragment.newInstance(GConverter.convertMapOptions(options));
        return mMapFragment;
    }
}
