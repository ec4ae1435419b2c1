/*
 * Implements MapCompat over one AMap map that the wrapper holds for its whole life. Each call
 * converts its arguments with AConverter, calls the provider, and converts any result back; added
 * markers and shapes come back wrapped in AMarker, APolygon, APolyline or ACircle. Camera methods
 * come in pairs: the short form moves at once through moveCamera, and the form with durationMs and
 * a callback goes through animate. Listener setters either wrap the caller's listener in an AMap
 * listener or pass null to remove it.
 */
package com.brinorix.map.model;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.brinorix.map.CircleCompat;
import com.brinorix.map.MapCompat;
import com.brinorix.map.MarkerCompat;
import com.brinorix.map.PolygonCompat;
import com.brinorix.map.PolylineCompat;
import com.brinorix.map.config.CameraPosition;
import com.brinorix.map.config.CircleOptions;
import com.brinorix.map.config.LatLngBounds;
import com.brinorix.map.config.MapType;
import com.brinorix.map.config.MarkerOptions;
import com.brinorix.map.config.PolygonOptions;
import com.brinorix.map.config.PolylineOptions;
import com.brinorix.map.config.Projection;
import com.brinorix.map.config.UiSettings;
import com.brinorix.map.util.AConverter;

/**
 * Exposes an AMap map through MapCompat, the AMap twin of GMap. Everything passes through
 * AConverter, so callers work in WGS-84 while AMap gets GCJ-02. Main thread only, like the map.
 */
public class AMap implements MapCompat {

    /**
     * The provider map that every method calls; it is set once in the constructor and never
     * replaced.
     */
    private com.amap.api.maps.AMap mMap;

    public AMap(@NonNull com.amap.api.maps.AMap map) {
        mMap = map;
    }

    @Override
    public void clear() {
        // Clears the provider map directly. This class tracks no drawn objects, so it has no local
        // state to reset.
        mMap.clear();
    }

    @Override
    public MarkerCompat addMarker(MarkerOptions markerOptions) {
        // Converts the options to AMap's form, with the WGS-84 position shifted to GCJ-02, then
        // wraps the added marker; each call makes a new wrapper.
        return new AMarker(mMap.addMarker(AConverter.convertMarkerOptions(markerOptions)));
    }

    @Override
    public CircleCompat addCircle(CircleOptions circleOptions) {
        // ACircle throws IllegalArgumentException if the provider returns null.
        return new ACircle(mMap.addCircle(AConverter.convertCircleOptions(circleOptions)));
    }

    @Override
    public PolygonCompat addPolygon(PolygonOptions polygonOptions) {
        return new APolygon(mMap.addPolygon(AConverter.convertPolygonOptions(polygonOptions)));
    }

    @Override
    public PolylineCompat addPolyline(PolylineOptions polylineOptions) {
        return new APolyline(mMap.addPolyline(AConverter.convertPolylineOptions(polylineOptions)));
    }

    @Override
    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        // A wrapper is installed even when adapter is null, and both of its methods then return
        // null. Each call wraps the provider marker in a new AMarker before asking the adapter.
        mMap.setInfoWindowAdapter(new com.amap.api.maps.AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return adapter == null ? null : adapter.getInfoWindow(new AMarker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return adapter == null ? null : adapter.getInfoContents(new AMarker(marker));
            }
        });
    }

    /**
     * The indoor level picker flag drives AMap's indoor switch, as AConverter.fromUiSettings reads
     * it back.
     */
    @Override
    public void setUiSettings(UiSettings uiSettings) {
        // Writes all eight flags onto the provider's live settings object one by one, so every
        // flag is overwritten, including those the caller left at their defaults.
        com.amap.api.maps.UiSettings settings = mMap.getUiSettings();
        settings.setMyLocationButtonEnabled(uiSettings.isMyLocationButtonEnabled());
        settings.setIndoorSwitchEnabled(uiSettings.isIndoorLevelPickerEnabled());
        settings.setZoomGesturesEnabled(uiSettings.isZoomGesturesEnabled());
        settings.setZoomControlsEnabled(uiSettings.isZoomControlsEnabled());
        settings.setTiltGesturesEnabled(uiSettings.isTiltGesturesEnabled());
        settings.setScrollGesturesEnabled(uiSettings.isScrollGesturesEnabled());
        settings.setRotateGesturesEnabled(uiSettings.isRotateGesturesEnabled());
        settings.setCompassEnabled(uiSettings.isCompassEnabled());
    }

    @Override
    public void setMyLocationEnabled(boolean isEnable) {
        // Turns the provider's own location layer on or off; no coordinates pass through here, so
        // nothing is converted.
        mMap.setMyLocationEnabled(isEnable);
    }

    @Override
    public void setMapType(MapType mapType) {
        mMap.setMapType(AConverter.convertMapType(mapType));
    }

    @Override
    public CameraPosition getCameraPosition() {
        // Reads the camera fresh on each call and converts it into a new CameraPosition with a
        // WGS-84 target.
        return AConverter.fromCameraPosition(mMap.getCameraPosition());
    }

    @Override
    public float getMaxZoomLevel() {
        // Zoom levels are provider values and are passed through without conversion.
        return mMap.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return mMap.getMinZoomLevel();
    }

    @Override
    public Projection getProjection() {
        // Built from the projection at the moment of the call; it does not follow later camera
        // moves.
        return AConverter.fromProjection(mMap.getProjection());
    }

    @Override
    public void moveToCameraPosition(CameraPosition cameraPosition) {
        // Jumps without animation; the target is shifted to GCJ-02 before the camera update is
        // built.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(AConverter.convertCameraPosition(cameraPosition)));
    }

    @Override
    public void moveToCameraPosition(CameraPosition cameraPosition, int durationMs, CancelableCallback callback) {
        // Builds the same update as the jump and hands it to animate, so it runs over durationMs
        // and reports to the callback.
        animate(CameraUpdateFactory.newCameraPosition(AConverter.convertCameraPosition(cameraPosition)), durationMs, callback);
    }

    @Override
    public void moveToLatLng(LatLng latLng) {
        mMap.moveCamera(CameraUpdateFactory.newLatLng(AConverter.convertLatLng(latLng)));
    }

    @Override
    public void moveToLatLng(LatLng latLng, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.newLatLng(AConverter.convertLatLng(latLng)), durationMs, callback);
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int padding) {
        // padding is applied on all four sides, in pixels.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(AConverter.convertLatLngBounds(latLngBounds), padding));
    }

    /**
     * Fits with no padding, as GMap does.
     */
    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.newLatLngBounds(AConverter.convertLatLngBounds(latLngBounds), 0), durationMs, callback);
    }

    /**
     * Left and right get paddingHorizontal, top and bottom paddingVertical.
     */
    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int paddingHorizontal, int paddingVertical) {
        // Example: paddingHorizontal 40 and paddingVertical 20 leave 40 px at the left and right
        // and 20 px at the top and bottom around the fitted points.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(AConverter.convertLatLngBounds(latLngBounds),
                paddingHorizontal, paddingHorizontal, paddingVertical, paddingVertical));
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds latLngBounds, int paddingHorizontal, int paddingVertical, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.newLatLngBoundsRect(AConverter.convertLatLngBounds(latLngBounds),
                paddingHorizontal, paddingHorizontal, paddingVertical, paddingVertical), durationMs, callback);
    }

    @Override
    public void moveToLatLngZoom(LatLng latLng, float zoom) {
        // Sets target and zoom in one update, so the move and the zoom change happen together
        // rather than as two camera steps.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(AConverter.convertLatLng(latLng), zoom));
    }

    @Override
    public void moveToLatLngZoom(LatLng latLng, float zoom, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.newLatLngZoom(AConverter.convertLatLng(latLng), zoom), durationMs, callback);
    }

    @Override
    public void scrollBy(float x, float y) {
        // x and y are screen pixels; no coordinates are involved, so nothing is converted.
        mMap.moveCamera(CameraUpdateFactory.scrollBy(x, y));
    }

    @Override
    public void scrollBy(float x, float y, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.scrollBy(x, y), durationMs, callback);
    }

    @Override
    public void zoomBy(float amount) {
        // amount is added to the current zoom; zoomBy(2) at zoom 10 goes to 12.
        mMap.moveCamera(CameraUpdateFactory.zoomBy(amount));
    }

    @Override
    public void zoomBy(float amount, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.zoomBy(amount), durationMs, callback);
    }

    @Override
    public void zoomBy(float amount, Point focus) {
        // focus is a screen point that stays fixed while zooming, in place of the screen centre.
        mMap.moveCamera(CameraUpdateFactory.zoomBy(amount, focus));
    }

    @Override
    public void zoomBy(float amount, Point focus, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.zoomBy(amount, focus), durationMs, callback);
    }

    @Override
    public void zoomIn() {
        // Steps the zoom up by one level.
        mMap.moveCamera(CameraUpdateFactory.zoomIn());
    }

    @Override
    public void zoomIn(int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.zoomIn(), durationMs, callback);
    }

    @Override
    public void zoomOut() {
        mMap.moveCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    public void zoomOut(int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.zoomOut(), durationMs, callback);
    }

    @Override
    public void zoomTo(float zoom) {
        // Sets an absolute level, unlike zoomBy, which is relative.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void zoomTo(float zoom, int durationMs, CancelableCallback callback) {
        animate(CameraUpdateFactory.zoomTo(zoom), durationMs, callback);
    }

    /**
     * The callback may be null; onFinish or onCancel is forwarded as AMap reports the animation.
     */
    private void animate(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        // A new provider callback is made on every call and holds the caller's callback, so two
        // animations started in a row keep separate callbacks.
        mMap.animateCamera(update, durationMs, new com.amap.api.maps.AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * AMap reports the shot with its own status (1 when the map had finished drawing, else 0),
     * which is passed on as is; the single-argument report carries no status and is not used.
     */
    @Override
    public void snapShot(final SnapShotReadyCallback callback) {
        mMap.getMapScreenShot(new com.amap.api.maps.AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                if (callback != null) {
                    callback.onSnapshotReady(bitmap, status);
                }
            }
        });
    }

    @Override
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        // Unlike the other listener setters, a null listener still installs a wrapper, which then
        // does nothing when the map loads.
        mMap.setOnMapLoadedListener(new com.amap.api.maps.AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (listener != null) {
                    listener.onMapLoaded();
                }
            }
        });
    }

    /**
     * Like GMap, reports only when the camera comes to rest.
     */
    @Override
    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        // A null listener clears the provider listener instead of installing a wrapper.
        if (listener != null) {
            mMap.setOnCameraChangeListener(new com.amap.api.maps.AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(com.amap.api.maps.model.CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition cameraPosition) {
                    // The resting position is converted back to WGS-84 before it is delivered.
                    listener.onCameraChange(AConverter.fromCameraPosition(cameraPosition));
                }
            });
        } else {
            mMap.setOnCameraChangeListener(null);
        }
    }

    @Override
    public void setOnMapClickListener(final OnMapClickListener listener) {
        if (listener != null) {
            mMap.setOnMapClickListener(new com.amap.api.maps.AMap.OnMapClickListener() {
                @Override
                public void onMapClick(com.amap.api.maps.model.LatLng latLng) {
                    // Click points come from AMap in GCJ-02 and are shifted back to WGS-84.
                    listener.onMapClick(AConverter.fromLatLng(latLng));
                }
            });
        } else {
            mMap.setOnMapClickListener(null);
        }
    }

    @Override
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        if (listener != null) {
            mMap.setOnMapLongClickListener(new com.amap.api.maps.AMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(com.amap.api.maps.model.LatLng latLng) {
                    // Converted the same way as a short click.
                    listener.onMapLongClick(AConverter.fromLatLng(latLng));
                }
            });
        } else {
            mMap.setOnMapLongClickListener(null);
        }
    }

    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        if (listener != null) {
            mMap.setOnMarkerClickListener(new com.amap.api.maps.AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // The listener's boolean goes back to AMap unchanged; each click gets a new
                    // AMarker around the same provider marker.
                    return listener.onMarkerClick(new AMarker(marker));
                }
            });
        } else {
            mMap.setOnMarkerClickListener(null);
        }
    }

    @Override
    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        if (listener != null) {
            mMap.setOnMarkerDragListener(new com.amap.api.maps.AMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(Marker marker) {
                    // Each of the three stages wraps the marker anew, so the listener sees a
                    // different MarkerCompat object at the start, during and at the end of one
                    // drag.
                    listener.onMarkerDragStart(new AMarker(marker));
                }

                @Override
                public void onMarkerDrag(Marker marker) {
                    listener.onMarkerDrag(new AMarker(marker));
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    listener.onMarkerDragEnd(new AMarker(marker));
                }
            });
        } else {
            mMap.setOnMarkerDragListener(null);
        }
    }
}
