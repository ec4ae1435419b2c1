/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps is not served for the support library).
 * It keeps the camera and the overlays of a stand-in MapView and works out screen positions on the
 * Web Mercator plane (256 dp world at zoom 0, rotated by the bearing; tilt is kept but not drawn).
 * No tiles are loaded: the view draws the overlays on a plain background. Main thread only.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.OverlayHost;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137.0;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private boolean loaded;

    private OnMapLoadedCallback mapLoadedCallback;

    private final OverlayHost host = new OverlayHost() {
        @Override
        public PointF toScreen(LatLng point) {
            return toScreenLocation(point);
        }

        @Override
        public float pixelsPerMeter(double latitude) {
            return (float) (scale() / (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude))));
        }

        @Override
        public void onOverlayChanged() {
            view.invalidate();
        }

        @Override
        public void onOverlayRemoved(Object overlay) {
            overlays.remove(overlay);
            view.invalidate();
        }
    };

    GoogleMap(View view, GoogleMapOptions options) {
        this.view = view;
        if (options != null) {
            if (options.camera != null) {
                camera = options.camera;
            }
            uiSettings.setCompassEnabled(options.compass);
            uiSettings.setRotateGesturesEnabled(options.rotateGestures);
            uiSettings.setScrollGesturesEnabled(options.scrollGestures);
            uiSettings.setZoomControlsEnabled(options.zoomControls);
            uiSettings.setZoomGesturesEnabled(options.zoomGestures);
            uiSettings.setTiltGesturesEnabled(options.tiltGestures);
        }
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, host);
        overlays.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, host);
        overlays.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon("pg" + nextId++, options, host);
        overlays.add(polygon);
        view.invalidate();
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, host);
        overlays.add(circle);
        view.invalidate();
        return circle;
    }

    /**
     * Empty in this stub, so the adapter is dropped and no info window is ever built, whereas
     * Google Maps uses the adapter to build a marker's info window.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Empty in this stub, unlike Google Maps, where this turns the my-location layer on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * The type is ignored here and the background stays plain, unlike Google Maps, which switches
     * to the given map type.
     */
    public void setMapType(int type) {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * A fixed 21 in this stub; in Google Maps the maximum depends on the camera's position and the
     * map type in use.
     */
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public Projection getProjection() {
        int w = getViewWidth();
        int h = getViewHeight();
        LatLng nearLeft = fromScreenLocation(0, h);
        LatLng nearRight = fromScreenLocation(w, h);
        LatLng farLeft = fromScreenLocation(0, 0);
        LatLng farRight = fromScreenLocation(w, 0);
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight)
                .include(farLeft).include(farRight).build();
        return new Projection(this, new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds));
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(this);
        cameraChanged();
    }

    /** The stand-in jumps to the end position at once and then tells the callback onFinish. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void cameraChanged() {
        view.invalidate();
    }

    /**
     * Draws the view into a bitmap of its size; null before the view is laid out.
     */
    public void snapshot(final SnapshotReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (getViewWidth() > 0 && getViewHeight() > 0) {
                    bitmap = Bitmap.createBitmap(getViewWidth(), getViewHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                }
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    /**
     * The stand-in counts as loaded once its view has a size; a callback set after that hears it
     * at once (posted).
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    void onViewLaidOut() {
        if (!loaded && getViewWidth() > 0 && getViewHeight() > 0) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedCallback != null) {
                    mapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    /** The setters below are kept only: the stand-in has no camera gestures, taps or dragging. */
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    // ---- what the stand-in view and camera updates use ----

    int getViewWidth() {
        return view.getWidth();
    }

    int getViewHeight() {
        return view.getHeight();
    }

    /** Pixels of one world width at zoom 0. */
    double tileSize() {
        return 256 * view.getResources().getDisplayMetrics().density;
    }

    private double scale() {
        return tileSize() * Math.pow(2, camera.zoom);
    }

    float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    static double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    /** The point dx, dy pixels from the view centre. */
    LatLng atOffset(float dx, float dy) {
        double theta = Math.toRadians(camera.bearing);
        double wx = (dx * Math.cos(theta) - dy * Math.sin(theta)) / scale();
        double wy = (dx * Math.sin(theta) + dy * Math.cos(theta)) / scale();
        return fromWorld(worldX(camera.target.longitude) + wx, worldY(camera.target.latitude) + wy);
    }

    LatLng fromScreenLocation(float x, float y) {
        return atOffset(x - getViewWidth() / 2f, y - getViewHeight() / 2f);
    }

    PointF toScreenLocation(LatLng point) {
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        dx -= Math.floor(dx + 0.5); // the nearer copy of the world
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        double theta = Math.toRadians(camera.bearing);
        double sx = (dx * Math.cos(theta) + dy * Math.sin(theta)) * scale();
        double sy = (-dx * Math.sin(theta) + dy * Math.cos(theta)) * scale();
        return new PointF((float) (getViewWidth() / 2f + sx), (float) (getViewHeight() / 2f + sy));
    }

    /** Shapes by z-index, then markers by z-index above them. */
    void drawOverlays(Canvas canvas, Paint paint) {
        List<Object> shapes = new ArrayList<>();
        List<Marker> markers = new ArrayList<>();
        for (Object o : overlays) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            } else {
                shapes.add(o);
            }
        }
        Collections.sort(shapes, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return Float.compare(zIndex(a), zIndex(b));
            }
        });
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (Object o : shapes) {
            if (o instanceof Polyline) {
                ((Polyline) o).draw(canvas, paint);
            } else if (o instanceof Polygon) {
                ((Polygon) o).draw(canvas, paint);
            } else if (o instanceof Circle) {
                ((Circle) o).draw(canvas, paint);
            }
        }
        for (Marker marker : markers) {
            marker.draw(canvas, paint);
        }
    }

    private static float zIndex(Object o) {
        if (o instanceof Polyline) {
            return ((Polyline) o).getZIndex();
        } else if (o instanceof Polygon) {
            return ((Polygon) o).getZIndex();
        }
        return ((Circle) o).getZIndex();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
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
