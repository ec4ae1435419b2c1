/*
 * Stand-in for AMap's AMap (the served 3D map draws through a native engine that never runs on the
 * JVM): the map of a stand-in MapView. The camera, the overlays, the load report and the
 * screenshot are the Google Maps stand-in's map's, which this one wraps; like it, the stand-in has
 * no gestures, taps, dragging or info windows, so the listeners for them are kept only. Main
 * thread only.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.google.android.gms.maps.GoogleMap;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final GoogleMap google;
    private final View view;
    private final UiSettings uiSettings;

    AMap(GoogleMap google, View view) {
        this.google = google;
        this.view = view;
        uiSettings = new UiSettings(google.getUiSettings());
    }

    public void clear() {
        google.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(google.addMarker(options.google), google);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(google.addPolyline(options.google));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(google.addPolygon(options.google));
    }

    public Circle addCircle(CircleOptions options) {
        google.addCircle(options.google);
        return new Circle();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        google.setMyLocationEnabled(enabled);
    }

    public void setMapType(int type) {
        google.setMapType(type);
    }

    public CameraPosition getCameraPosition() {
        return CameraPosition.of(google.getCameraPosition());
    }

    public float getMaxZoomLevel() {
        return google.getMaxZoomLevel();
    }

    public float getMinZoomLevel() {
        return google.getMinZoomLevel();
    }

    public Projection getProjection() {
        return new Projection(VisibleRegion.of(google.getProjection().getVisibleRegion()));
    }

    public void moveCamera(CameraUpdate update) {
        update.apply(google, view);
    }

    /** As on the Google Maps stand-in: the camera jumps to the end position, then onFinish. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Draws the view into a bitmap of its size (null before the view is laid out) and reports it
     * both ways, with status 1 for a drawn map and 0 for none.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        google.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                listener.onMapScreenShot(snapshot);
                listener.onMapScreenShot(snapshot, snapshot == null ? 0 : 1);
            }
        });
    }

    /** The map counts as loaded once its view has a size; the report comes on the main looper. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        google.setOnMapLoadedCallback(listener == null ? null : new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
