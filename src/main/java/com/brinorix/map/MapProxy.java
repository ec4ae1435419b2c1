/*
 * Wraps another MapCompat and forwards every call to it unchanged, returning the delegate's
 * results and passing listeners straight through. The proxy keeps no state beyond the wrapped map,
 * so camera, overlay and listener behaviour is entirely the delegate's. The class is public and
 * not final, so a subclass can override single methods to intercept or adjust calls and inherit
 * forwarding for the rest.
 */
package com.brinorix.map;

import android.graphics.Point;
import android.support.annotation.NonNull;

import com.brinorix.map.config.CameraPosition;
import com.brinorix.map.config.CircleOptions;
import com.brinorix.map.config.LatLngBounds;
import com.brinorix.map.config.MapType;
import com.brinorix.map.config.MarkerOptions;
import com.brinorix.map.config.PolygonOptions;
import com.brinorix.map.config.PolylineOptions;
import com.brinorix.map.config.Projection;
import com.brinorix.map.config.UiSettings;
import com.brinorix.map.model.LatLng;

public class MapProxy implements MapCompat {
    /**
     * The only state. It is set once by the constructor and no method here reassigns it, so every
     * call reaches the same backend.
     */
    private MapCompat mMap;

    public MapProxy(@NonNull MapCompat map) {
        mMap = map;
    }


    @Override
    public void clear() {
        // Acts on the delegate's map directly; the proxy tracks no overlays of its own that would
        // need resetting.
        mMap.clear();
    }

    @Override
    public MarkerCompat addMarker(MarkerOptions markerOptions) {
        // The returned marker is the delegate's own object, not a wrapped one, so later updates to
        // it go straight to the backend.
        return mMap.addMarker(markerOptions);
    }

    @Override
    public CircleCompat addCircle(CircleOptions circleOptions) {
        return mMap.addCircle(circleOptions);
    }

    @Override
    public PolygonCompat addPolygon(PolygonOptions polygonOptions) {
        return mMap.addPolygon(polygonOptions);
    }

    @Override
    public PolylineCompat addPolyline(PolylineOptions polylineOptions) {
        return mMap.addPolyline(polylineOptions);
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        // The adapter is handed over as is, so its methods receive MarkerCompat objects produced
        // by the delegate.
        mMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    @Override
    public void setUiSettings(UiSettings uiSettings) {
        mMap.setUiSettings(uiSettings);
    }

    @Override
    public void setMyLocationEnabled(boolean click) {
        mMap.setMyLocationEnabled(click);
    }

    @Override
    public void setMapType(MapType mapType) {
        mMap.setMapType(mapType);
    }

    @Override
    public CameraPosition getCameraPosition() {
        // Nothing is cached; each call asks the delegate, so the value reflects any camera move
        // made since the last call.
        return mMap.getCameraPosition();
    }

    @Override
    public float getMaxZoomLevel() {
        return mMap.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return mMap.getMinZoomLevel();
    }

    @Override
    public Projection getProjection() {
        // The projection is likewise fetched from the delegate on each call rather than held by
        // the proxy.
        return mMap.getProjection();
    }

    @Override
    public void moveToCameraPosition(CameraPosition cameraPosition) {
        mMap.moveToCameraPosition(cameraPosition);
    }

    @Override
    public void moveToCameraPosition(CameraPosition cameraPosition, int durationMs, CancelableCallback callback) {
        // Duration and callback reach the delegate untouched, so the delegate, not the proxy,
        // invokes onFinish or onCancel.
        mMap.moveToCameraPosition(cameraPosition, durationMs, callback);
    }

    @Override
    public void moveToLatLng(LatLng latLng) {
        mMap.moveToLatLng(latLng);
    }

    @Override
    public void moveToLatLng(LatLng latLng, int durationMs, CancelableCallback callback) {
        mMap.moveToLatLng(latLng, durationMs, callback);
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int padding) {
        mMap.moveToLatLngBounds(latLngBounds, padding);
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int durationMs, CancelableCallback callback) {
        // Forwards to the delegate overload with the same parameter types, so the int keeps its
        // meaning as a duration rather than padding.
        mMap.moveToLatLngBounds(latLngBounds, durationMs, callback);
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int paddingHorizontal, int paddingVertical) {
        // Horizontal padding comes before vertical and is passed in that order; swapping them
        // would change the margin on each axis.
        mMap.moveToLatLngBounds(latLngBounds, paddingHorizontal, paddingVertical);
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int paddingHorizontal, int paddingVertical, int durationMs, CancelableCallback callback) {
        mMap.moveToLatLngBounds(latLngBounds, paddingHorizontal, paddingVertical, durationMs, callback);
    }

    @Override
    public void moveToLatLngZoom(LatLng latLng, float zoom) {
        mMap.moveToLatLngZoom(latLng, zoom);
    }

    @Override
    public void moveToLatLngZoom(LatLng latLng, float zoom, int durationMs, CancelableCallback callback) {
        mMap.moveToLatLngZoom(latLng, zoom, durationMs, callback);
    }

    @Override
    public void scrollBy(float x, float y) {
        mMap.scrollBy(x, y);
    }

    @Override
    public void scrollBy(float x, float y, int durationMs, CancelableCallback callback) {
        mMap.scrollBy(x, y, durationMs, callback);
    }

    @Override
    public void zoomBy(float amount) {
        // Amount is passed through without clamping, so limits such as getMaxZoomLevel are left to
        // the delegate.
        mMap.zoomBy(amount);
    }

    @Override
    public void zoomBy(float amount, int durationMs, CancelableCallback callback) {
        mMap.zoomBy(amount, durationMs, callback);
    }

    @Override
    public void zoomBy(float amount, Point focus) {
        mMap.zoomBy(amount, focus);
    }

    @Override
    public void zoomBy(float amount, Point focus, int durationMs, CancelableCallback callback) {
        mMap.zoomBy(amount, focus, durationMs, callback);
    }

    @Override
    public void zoomIn() {
        mMap.zoomIn();
    }

    @Override
    public void zoomIn(int durationMs, CancelableCallback callback) {
        mMap.zoomIn(durationMs, callback);
    }

    @Override
    public void zoomOut() {
        mMap.zoomOut();
    }

    @Override
    public void zoomOut(int durationMs, CancelableCallback callback) {
        mMap.zoomOut(durationMs, callback);
    }

    @Override
    public void zoomTo(float zoom) {
        mMap.zoomTo(zoom);
    }

    @Override
    public void zoomTo(float zoom, int durationMs, CancelableCallback callback) {
        mMap.zoomTo(zoom, durationMs, callback);
    }

    @Override
    public void snapShot(SnapShotReadyCallback snapShotReadyCallback) {
        // The delegate reports completion through the callback, so both the bitmap and the status
        // come from the backend.
        mMap.snapShot(snapShotReadyCallback);
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
        // Listener setters forward the object unchanged, so events arrive from the delegate
        // carrying its own MarkerCompat and LatLng values.
        mMap.setOnMapLoadedListener(onMapLoadedListener);
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) {
        mMap.setOnCameraChangeListener(onCameraChangeListener);
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        mMap.setOnMapClickListener(onMapClickListener);
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) {
        mMap.setOnMapLongClickListener(onMapLongClickListener);
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        mMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    @Override
    public void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener) {
        mMap.setOnMarkerDragListener(onMarkerDragListener);
    }
}
