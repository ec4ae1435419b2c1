/*
 * Hosts one provider map view inside a FrameLayout, choosing the Google backend when the start
 * position lies outside China and the AMap backend otherwise. The host must forward Activity
 * lifecycle calls. onCreate makes the choice, builds the backend view and requests the map
 * asynchronously, and the other lifecycle methods do nothing until then. Once the backend reports
 * the map ready and loaded, the camera moves to the start position at zoom 17 and a registered
 * OnMapReadyListener receives the MapCompat.
 */
package com.brinorix.map;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.TextureMapView;
import com.brinorix.map.model.AMapView;
import com.brinorix.map.model.GMapView;
import com.brinorix.map.model.LatLng;
import com.brinorix.map.util.CoordinateHelper;

/**
 * 自动根据经纬度选择高德地图或者是google地图进行展示
 */
public class MapView extends FrameLayout implements OnMapReadyCallback {
    public static final int MAP_NONE = -1;
    public static final int MAP_GAO_DE = 0;
    public static final int MAP_GOOGLE = 1;
    /**
     * Records which backend is attached. It is MAP_NONE until one is chosen and again after
     * onDestroy, so the next onCreate builds a fresh view.
     */
    private int mCurrentMap = MAP_NONE;
    /**
     * Decides the backend and is where the camera goes on load; it stays null when the LatLng
     * constructor receives null.
     */
    private LatLng mPosition;

    private MapViewCompat mMapView;
    /**
     * Set to true only by the load callback and reset in onDestroy; setMapReadyListener reads it
     * to decide whether to notify at once.
     */
    boolean mIsMapLoaded = false;

    /**
     * Affects only the AMap path, choosing TextureMapView over the plain AMap MapView.
     */
    boolean mIsTextureMap = false;

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public MapView(Context context, LatLng latLng) {
        super(context);
        if (latLng != null) {
            mPosition = latLng;
        }
        initView(context, null);
    }

    /**
     * With attributes present, an unset lat or lng falls back to a built-in default, so an
     * XML-inflated view always has a position; without attributes, mPosition stays as the
     * constructor left it.
     */
    private void initView(Context context, AttributeSet attrs) {
        boolean textured = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MapViewCompat);
            float lat = typedArray.getFloat(R.styleable.MapViewCompat_lat, 22.9486f);
            float lng = typedArray.getFloat(R.styleable.MapViewCompat_lng, 113.9017f);
            textured = typedArray.getBoolean(R.styleable.MapViewCompat_textured, false);
            typedArray.recycle();
            mPosition = new LatLng(lat, lng);
        }
        mIsTextureMap = textured;
    }


    private void initMapView() {
        // A null position skips the outside-China check and selects AMap. Example: if outOfChina
        // reports true, mCurrentMap becomes MAP_GOOGLE, and a repeat call before onDestroy sees
        // MAP_GOOGLE and builds nothing new.
        if (mPosition != null && isOutOfChina(mPosition)) {
            if (mCurrentMap != MAP_GOOGLE) {
                switchToGMap();
            }
        } else {
            if (mCurrentMap != MAP_GAO_DE) {
                switchToAMap();
            }
        }
    }

    private boolean isOutOfChina(LatLng position) {
        return position == null || CoordinateHelper.outOfChina(position.latitude, position.longitude);
    }

    public int getMapType() {
        return mCurrentMap;
    }

    public void switchToGMap() {
        mCurrentMap = MAP_GOOGLE;
        // Clears the old map and drops the reference, so nothing uses it until onReady supplies
        // the new backend's map.
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
        mMapView = new GMapView();
        com.google.android.gms.maps.MapView gMapView = new com.google.android.gms.maps.MapView(getContext());
        newMap(gMapView);
    }

    public void switchToAMap() {
        mCurrentMap = MAP_GAO_DE;
        mMapView = new AMapView();
        View aMapView;
        if (mIsTextureMap) {
            aMapView = new TextureMapView(getContext());
        } else {
            aMapView = new com.amap.api.maps.MapView(getContext());
        }
        newMap(aMapView);
    }

    private void newMap(View view) {
        // Removing all children first keeps exactly one map view in the layout, and the adapter
        // receives its view before the view is attached.
        removeAllViews();
        mMapView.setMapView(view);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }

    private MapCompat mMap;

    public void onCreate(Bundle savedInstanceState) {
        initMapView();
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
            mMapView.getMapAsync(this);
        }
    }

    public void onStart() {
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void onStop() {
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    public void onDestroy() {
        if (mMapView != null) {
            mIsMapLoaded = false;
            mMapView.onDestroy();
            mCurrentMap = MAP_NONE;
        }
    }

    public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onReady(MapCompat map) {
        mMap = map;
        // The map is not reported as soon as it is ready. Notification waits for the load
        // callback, so the camera move in notifyAndInitMapReady is made on a loaded map.
        mMap.setOnMapLoadedListener(new MapCompat.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mIsMapLoaded = true;
                notifyAndInitMapReady();
            }
        });
    }

    private void notifyAndInitMapReady() {
        // With no listener yet, nothing happens, not even the camera move; setMapReadyListener
        // repeats this call later if the map has loaded.
        if (mMapReadyListener != null) {
            if (mMap != null) {
                mMap.moveToLatLngZoom(mPosition, 17f);
            }
            mMapReadyListener.onMapReady(mMap);
        }
    }

    public boolean isMapLoaded() {
        return mIsMapLoaded;
    }

    public void setMapReadyListener(OnMapReadyListener mapReadyListener) {
        if (isMapLoaded()) {
            // post defers the call to a later turn of the message loop, so it runs after the
            // assignment below and sees the new listener.
            post(new Runnable() {
                @Override
                public void run() {
                    notifyAndInitMapReady();
                }
            });
        }
        mMapReadyListener = mapReadyListener;
    }

    private OnMapReadyListener mMapReadyListener;

    public interface OnMapReadyListener {
        void onMapReady(MapCompat map);
    }
}
