/*
 * Adapts a Google Maps MapView to the module's MapViewCompat interface. setMapView stores the
 * view, getMapAsync turns the GoogleMap it receives into a GMap, and each lifecycle method passes
 * straight on to the MapView method of the same name. The host therefore has to call these methods
 * from its own matching lifecycle callbacks, in their usual order.
 */
package com.brinorix.map.model;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.brinorix.map.MapViewCompat;
import com.brinorix.map.OnMapReadyCallback;

/**
 * Wraps a Google Maps MapView, the Google twin of AMapView. setMapView must run first.
 */
public class GMapView implements MapViewCompat {
    private MapView mMapView;

    @Override
    public void setMapView(@NonNull View mapView) {
        // A null argument also fails this check, because instanceof is false for null, so it is
        // rejected here rather than stored.
        if (!(mapView instanceof MapView)) {
            throw new IllegalArgumentException("MapView is illegal " + mapView);
        }
        // Every other method dereferences this field, so calling any of them before this one
        // throws NullPointerException.
        mMapView = (MapView) mapView;
    }

    /**
     * Google delivers the map later on the main thread; a null callback ignores it.
     */
    @Override
    public void getMapAsync(final OnMapReadyCallback callback) {
        // A new GMap wraps the GoogleMap on each delivery; no wrapper is cached here.
        mMapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (callback != null) {
                    callback.onReady(new GMap(googleMap));
                }
            }
        });
    }

    /**
     * MapView needs onCreate before the other lifecycle calls; this class adds no ordering checks
     * of its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        mMapView.onStart();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        mMapView.onStop();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }
}
