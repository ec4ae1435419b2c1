/*
 * Adapts an AMap MapView or TextureMapView to MapViewCompat by holding whichever view setMapView
 * receives. It forwards the hosting component's lifecycle calls and map requests to that view.
 * setMapView must run first: each other non-empty method uses the texture view when it is set and
 * otherwise dereferences the plain view, so without setMapView they throw NullPointerException.
 * onStart and onStop forward nothing.
 */
package com.brinorix.map.model;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.brinorix.map.MapViewCompat;
import com.brinorix.map.OnMapReadyCallback;

public class AMapView implements MapViewCompat {
    private MapView mMapView;
    private TextureMapView mTextureMapView;

    @Override
    public void setMapView(@NonNull View mapView) {
        // Checked before MapView. If repeated calls leave both fields set, the texture view is the
        // one every later method uses.
        if (mapView instanceof com.amap.api.maps.TextureMapView) {
            mTextureMapView = (TextureMapView) mapView;
        } else if (mapView instanceof MapView) {
            mMapView = (MapView) mapView;
        } else {
            // Any other View type is rejected at once, so the lifecycle methods never face an
            // unknown view.
            throw new IllegalArgumentException("MapView is illegal " + mapView);
        }
    }

    @Override
    public void getMapAsync(final OnMapReadyCallback mapReadyCallback) {
        if (mapReadyCallback != null) {
            if (mTextureMapView != null) {
                mapReadyCallback.onReady(new AMap(mTextureMapView.getMap()));
            } else {
                mapReadyCallback.onReady(new AMap(mMapView.getMap()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the same texture-first choice as getMapAsync; the forwarding methods below repeat
        // it so each call reaches the same view.
        if (mTextureMapView != null) {
            mTextureMapView.onCreate(savedInstanceState);
        } else {
            mMapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        if (mTextureMapView != null) {
            mTextureMapView.onResume();
        } else {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mTextureMapView != null) {
            mTextureMapView.onPause();
        } else {
            mMapView.onPause();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (mTextureMapView != null) {
            mTextureMapView.onDestroy();
        } else {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (mTextureMapView != null) {
            mTextureMapView.onLowMemory();
        } else {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mTextureMapView != null) {
            mTextureMapView.onSaveInstanceState(outState);
        } else {
            mMapView.onSaveInstanceState(outState);
        }
    }
}
