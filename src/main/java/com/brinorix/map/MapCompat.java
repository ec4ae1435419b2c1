/*
 * Declares the provider-neutral map operations each backend must supply: adding overlays, setting
 * UI and map type, reading camera and projection state, moving or zooming the camera, snapshots
 * and event listeners. Overlay-adding methods take an options object and return a compat handle
 * for the created overlay. Most camera methods come in pairs: a bare form, and one taking a
 * duration in milliseconds plus a CancelableCallback that learns whether the animation finished or
 * was canceled. The nested listener interfaces are the callback types the setters accept, so
 * client code never sees a provider's own listener classes.
 */
package com.brinorix.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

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

/**
 * 目前需要实现兼容的方法
 */
public interface MapCompat {
    /**
     * Removes what the map is showing; MapView calls it on the old map before switching to the
     * Google backend.
     */
    void clear();

    /**
     * Returns a MarkerCompat handle, the same type that the InfoWindowAdapter and the marker click
     * and drag listeners receive.
     */
    MarkerCompat addMarker(MarkerOptions markerOptions);

    CircleCompat addCircle(CircleOptions circleOptions);

    PolygonCompat addPolygon(PolygonOptions polygonOptions);

    PolylineCompat addPolyline(PolylineOptions polylineOptions);

    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter);

    void setUiSettings(UiSettings uiSettings);

    void setMyLocationEnabled(boolean click);

    void setMapType(MapType mapType);

    CameraPosition getCameraPosition();

    float getMaxZoomLevel();

    float getMinZoomLevel();

    Projection getProjection();


    void moveToCameraPosition(CameraPosition cameraPosition);

    void moveToCameraPosition(CameraPosition cameraPosition, int durationMs, CancelableCallback callback);

    void moveToLatLng(LatLng latLng);

    void moveToLatLng(LatLng latLng, int durationMs, CancelableCallback callback);

    void moveToLatLngBounds(LatLngBounds latLngBounds, int padding);

    /**
     * Unlike the neighbouring overloads, the int here is a duration in milliseconds rather than
     * padding, and this form takes no padding at all.
     */
    void moveToLatLngBounds(LatLngBounds latLngBounds, int durationMs, CancelableCallback callback);

    void moveToLatLngBounds(LatLngBounds latLngBounds, int paddingHorizontal, int paddingVertical);

    void moveToLatLngBounds(LatLngBounds latLngBounds, int paddingHorizontal, int paddingVertical, int durationMs, CancelableCallback callback);

    void moveToLatLngZoom(LatLng latLng, float zoom);

    void moveToLatLngZoom(LatLng latLng, float zoom, int durationMs, CancelableCallback callback);


    void scrollBy(float x, float y);

    void scrollBy(float x, float y, int durationMs, CancelableCallback callback);

    void zoomBy(float amount);

    void zoomBy(float amount, int durationMs, CancelableCallback callback);

    void zoomBy(float amount, Point focus);

    void zoomBy(float amount, Point focus, int durationMs, CancelableCallback callback);

    void zoomIn();

    void zoomIn(int durationMs, CancelableCallback callback);

    void zoomOut();

    void zoomOut(int durationMs, CancelableCallback callback);

    void zoomTo(float zoom);

    void zoomTo(float zoom, int durationMs, CancelableCallback callback);


    /**
     * The result arrives later through SnapShotReadyCallback, with an int status, rather than as a
     * return value.
     */
    void snapShot(SnapShotReadyCallback snapShotReadyCallback);


    /**
     * MapView registers its listener through this method and reports the map as loaded only after
     * the callback fires.
     */
    void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener);

    void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener);

    void setOnMapClickListener(OnMapClickListener onMapClickListener);

    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener);

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener);

    void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener);

    /**
     * Both methods receive the MarkerCompat whose info window is being built and return the View
     * to show.
     */
    interface InfoWindowAdapter {
        View getInfoWindow(MarkerCompat marker);

        View getInfoContents(MarkerCompat marker);
    }

    interface OnMapLoadedListener {
        void onMapLoaded();
    }

    interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }

    /**
     * Passed to every animated overload to learn how the camera move ended.
     */
    interface CancelableCallback {
        /**
         * Method called if the Camera Animation completes normally
         */
        void onFinish();

        /**
         * Method called if the Camera Animation is canceled before it
         * completes normally
         */
        void onCancel();
    }

    interface SnapShotReadyCallback {
        void onSnapshotReady(Bitmap bitmap, int status);
    }

    interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(MarkerCompat marker);
    }

    interface OnCameraIdleListener {
        void onCameraIdle();
    }

    interface OnInfoWindowClickListener {
        void onInfoWindowClick(MarkerCompat marker);
    }

    interface OnInfoWindowCloseListener {
        void onInfoWindowClose(MarkerCompat marker);
    }

    interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(MarkerCompat marker);
    }

    interface OnMarkerDragListener {
        void onMarkerDrag(MarkerCompat marker);

        void onMarkerDragEnd(MarkerCompat marker);

        void onMarkerDragStart(MarkerCompat marker);
    }
}
