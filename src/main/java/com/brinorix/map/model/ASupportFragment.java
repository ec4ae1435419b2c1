/*
 * Adapts an AMap SupportMapFragment to SupportMapFragmentCompat, holding one fragment set either
 * by setMapView or by newMapFragment. getMapAsync hands out an AMap wrapper around that fragment's
 * map. It does so at once if the map exists, and otherwise once the fragment's lifecycle reaches
 * the started state.
 */
package com.brinorix.map.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.amap.api.maps.SupportMapFragment;
import com.brinorix.map.OnMapReadyCallback;
import com.brinorix.map.SupportMapFragmentCompat;
import com.brinorix.map.config.MapOptions;
import com.brinorix.map.util.AConverter;

public class ASupportFragment implements SupportMapFragmentCompat {
    private SupportMapFragment mMapFragment;

    @Override
    public void setMapView(@NonNull Fragment mapFragment) {
        if (mapFragment instanceof SupportMapFragment) {
            mMapFragment = (SupportMapFragment) mapFragment;
        } else {
            // Other fragment types are refused at once, so later calls only ever see an AMap
            // fragment.
            throw new IllegalArgumentException("MapFragment is illegal " + mapFragment);
        }
    }

    /**
     * Needs setMapView or newMapFragment first, or mMapFragment is null. The callback runs
     * synchronously when the fragment has its map, else once the fragment starts; null is ignored.
     */
    @Override
    public void getMapAsync(final OnMapReadyCallback mapReadyCallback) {
        if (mapReadyCallback != null) {
            // The fragment is captured in a local, so a later setMapView or newMapFragment does
            // not change which fragment a pending observer reads.
            final SupportMapFragment fragment = mMapFragment;
            if (fragment.getMap() != null) {
                mapReadyCallback.onReady(new AMap(fragment.getMap()));
                return;
            }
            fragment.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                void onStart() {
                    // The observer removes itself before delivering, so each getMapAsync call
                    // produces at most one onReady even if the fragment starts again.
                    fragment.getLifecycle().removeObserver(this);
                    mapReadyCallback.onReady(new AMap(fragment.getMap()));
                }
            });
        }
    }

    @Override
    public Fragment newMapFragment(@Nullable MapOptions options) {
        // Replaces any previously held fragment; options, which may be null, go through
        // AConverter.convertMapOptions first.
        mMapFragment = SupportMapFragment.newInstance(AConverter.convertMapOptions(options));
        return mMapFragment;
    }
}
