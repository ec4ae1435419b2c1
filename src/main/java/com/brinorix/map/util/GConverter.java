/*
 * Translates between the library's map model types and Google Maps SDK types, in both directions,
 * mirroring AConverter method for method. The convert* methods build Google options and geometry
 * from library objects, and the from* methods read Google results back. The composite converters
 * route each point through convertLatLng or fromLatLng. Unlike the AMap path, coordinates are
 * copied without any shift, so library and Google points share one frame.
 */
package com.brinorix.map.util;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.brinorix.map.config.MapOptions;
import com.brinorix.map.config.MapType;
import com.brinorix.map.config.Projection;
import com.brinorix.map.config.UiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GConverter {
    private static Map<Bitmap, BitmapDescriptor> bitmapDescriptorMap = new HashMap<>();

    private static final int MAX_BITMAP_CACHE_SIZE = 10;

    /**
     * The icon is cast to Google's BitmapDescriptor, so it must come from
     * BitmapDescriptorFactory.fromBitmap with a nonzero mapType; an AMap descriptor here throws
     * ClassCastException. The library rotation feeds Google's rotation, where AMap uses
     * rotateAngle.
     */
    public static MarkerOptions convertMarkerOptions(com.brinorix.map.config.MarkerOptions options) {
        return new MarkerOptions()
                .draggable(options.isDraggable())
                .visible(options.isVisible())
                .icon((BitmapDescriptor) options.getIcon())
                .position(convertLatLng(options.getPosition()))
                .rotation(options.getRotation())
                .snippet(options.getSnippet())
                .title(options.getTitle())
                .anchor(options.getAnchorU(), options.getAnchorV());
    }

    /**
     * Copies latitude and longitude unchanged, and a null point gives null, so a marker or circle
     * with no position passes null through.
     */
    public static LatLng convertLatLng(com.brinorix.map.model.LatLng latLng) {
        return latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Unlike convertLatLng this method has no null check, so callers must pass a non-null point.
     */
    public static com.brinorix.map.model.LatLng fromLatLng(LatLng latLng) {
        return new com.brinorix.map.model.LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Keeps list order and size, with each element going through convertLatLng; null elements stay
     * null, and a null list throws NullPointerException.
     */
    public static List<LatLng> convertLatLngS(List<com.brinorix.map.model.LatLng> latLngS) {
        List<LatLng> points = new ArrayList<>();
        for (com.brinorix.map.model.LatLng latLng : latLngS) {
            points.add(convertLatLng(latLng));
        }
        return points;
    }

    /**
     * Each element goes through fromLatLng, which has no null check, so a null element throws.
     */
    public static List<com.brinorix.map.model.LatLng> fromLatLngS(List<LatLng> points) {
        List<com.brinorix.map.model.LatLng> latLngS = new ArrayList<>();
        for (LatLng point : points) {
            latLngS.add(fromLatLng(point));
        }
        return latLngS;
    }

    /**
     * The center is copied without a shift, and every other setting passes straight through.
     */
    public static CircleOptions convertCircleOptions(com.brinorix.map.config.CircleOptions options) {
        return new CircleOptions()
                .center(convertLatLng(options.getCenter()))
                .radius(options.getRadius())
                .strokeWidth(options.getStrokeWidth())
                .strokeColor(options.getStrokeColor())
                .fillColor(options.getFillColor())
                .zIndex(options.getzIndex())
                .visible(options.isVisible());
    }

    /**
     * The width is passed unchanged here, while AConverter scales it by 0.8, so a library width of
     * 10 stays 10 on Google but becomes 8 on AMap.
     */
    public static PolylineOptions convertPolylineOptions(com.brinorix.map.config.PolylineOptions options) {
        return new PolylineOptions()
                .addAll(convertLatLngS(options.getPoints()))
                .color(options.getColor())
                .geodesic(options.isGeodesic())
                .visible(options.isVisible())
                .width(options.getWidth());
    }

    /**
     * Stroke width and z-index pass unchanged together with the converted points.
     */
    public static PolygonOptions convertPolygonOptions(com.brinorix.map.config.PolygonOptions options) {
        return new PolygonOptions()
                .addAll(convertLatLngS(options.getPoints()))
                .strokeColor(options.getStrokeColor())
                .strokeWidth(options.getStrokeWidth())
                .fillColor(options.getFillColor())
                .zIndex(options.getzIndex())
                .visible(options.isVisible());
    }

    /**
     * A null camera position yields null, which convertMapOptions passes to
     * GoogleMapOptions.camera; bearing, tilt and zoom are copied as they are.
     */
    public static CameraPosition convertCameraPosition(com.brinorix.map.config.CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            return null;
        }
        return CameraPosition.builder()
                .target(convertLatLng(cameraPosition.getTarget()))
                .bearing(cameraPosition.getBearing())
                .tilt(cameraPosition.getTilt())
                .zoom(cameraPosition.getZoom())
                .build();
    }

    /**
     * position must be non-null because its fields are read directly.
     */
    public static com.brinorix.map.config.CameraPosition fromCameraPosition(CameraPosition position) {
        return com.brinorix.map.config.CameraPosition.builder()
                .target(fromLatLng(position.target))
                .bearing(position.bearing)
                .tilt(position.tilt)
                .zoom(position.zoom)
                .build();
    }

    /**
     * Every library point is included in Google's builder. Google's build() throws
     * IllegalStateException when no point was included, so bounds with no points cannot be
     * converted.
     */
    public static LatLngBounds convertLatLngBounds(com.brinorix.map.config.LatLngBounds bounds) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (com.brinorix.map.model.LatLng point : bounds.getPoints()) {
            builder.include(convertLatLng(point));
        }
        return builder.build();
    }

    /**
     * Only the southwest and northeast corners are read back, which is enough to span the same
     * box.
     */
    public static com.brinorix.map.config.LatLngBounds fromLatLngBounds(LatLngBounds bounds) {
        return new com.brinorix.map.config.LatLngBounds()
                .include(fromLatLng(bounds.southwest))
                .include(fromLatLng(bounds.northeast));
    }

    /**
     * Arguments follow Google's constructor order: nearLeft, nearRight, farLeft, farRight, then
     * the bounds.
     */
    public static VisibleRegion convertVisibleRegion(com.brinorix.map.config.VisibleRegion region) {
        return new VisibleRegion(convertLatLng(region.getNearLeft()),
                convertLatLng(region.getNearRight()),
                convertLatLng(region.getFarLeft()),
                convertLatLng(region.getFarRight()),
                convertLatLngBounds(region.getLatLngBounds()));
    }

    public static com.brinorix.map.config.VisibleRegion fromVisibleRegion(VisibleRegion region) {
        com.brinorix.map.config.VisibleRegion visibleRegion = new com.brinorix.map.config.VisibleRegion();
        visibleRegion.setNearLeft(fromLatLng(region.nearLeft));
        visibleRegion.setNearRight(fromLatLng(region.nearRight));
        visibleRegion.setFarLeft(fromLatLng(region.farLeft));
        visibleRegion.setFarRight(fromLatLng(region.farRight));
        visibleRegion.setLatLngBounds(fromLatLngBounds(region.latLngBounds));
        return visibleRegion;
    }

    /**
     * Google exposes the indoor picker flag as isIndoorLevelPickerEnabled, where AMap uses its
     * indoor switch flag.
     */
    public static UiSettings fromUiSettings(com.google.android.gms.maps.UiSettings uiSettings) {
        return new UiSettings()
                .setCompassEnabled(uiSettings.isCompassEnabled())
                .setIndoorLevelPickerEnabled(uiSettings.isIndoorLevelPickerEnabled())
                .setMyLocationButtonEnabled(uiSettings.isMyLocationButtonEnabled())
                .setRotateGesturesEnabled(uiSettings.isRotateGesturesEnabled())
                .setScrollGesturesEnabled(uiSettings.isScrollGesturesEnabled())
                .setTiltGesturesEnabled(uiSettings.isTiltGesturesEnabled())
                .setZoomControlsEnabled(uiSettings.isZoomControlsEnabled())
                .setZoomGesturesEnabled(uiSettings.isZoomGesturesEnabled());
    }

    /**
     * The library Projection is built only from the visible region that fromVisibleRegion reads
     * back.
     */
    public static Projection fromProjection(com.google.android.gms.maps.Projection projection) {
        return new Projection(fromVisibleRegion(projection.getVisibleRegion()));
    }

    /**
     * Null options give null. Otherwise the camera, gesture, zoom control and map type settings
     * are copied, and getMapType must not return null because convertMapType switches on it.
     */
    public static GoogleMapOptions convertMapOptions(MapOptions options) {
        if (options == null) {
            return null;
        }
        return new GoogleMapOptions()
                .camera(convertCameraPosition(options.getPosition()))
                .compassEnabled(options.isCompassEnabled())
                .rotateGesturesEnabled(options.isRotateGesturesEnabled())
                .scrollGesturesEnabled(options.isScrollGesturesEnabled())
                .zoomControlsEnabled(options.isZoomControlsEnabled())
                .zoomGesturesEnabled(options.isZoomGesturesEnabled())
                .mapType(convertMapType(options.getMapType()))
                .tiltGesturesEnabled(options.isTiltGesturesEnabled());
    }

    /**
     * SATELLITE becomes Google's satellite type and every other value becomes normal, even though
     * default is listed first; a null type throws NullPointerException.
     */
    public static int convertMapType(MapType type) {
        switch (type) {
            default:
                return GoogleMap.MAP_TYPE_NORMAL;
            case SATELLITE:
                return GoogleMap.MAP_TYPE_SATELLITE;
        }
    }
}
