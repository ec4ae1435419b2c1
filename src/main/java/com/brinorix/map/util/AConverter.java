/*
 * Translates between the library's own map model types and their AMap SDK counterparts, in both
 * directions. The convert* methods build AMap options and geometry from library objects, and the
 * from* methods read AMap results back into library objects. The larger converters route each
 * point through convertLatLng or fromLatLng. Points going to AMap pass through
 * CoordinateHelper.wgs84ToGcj02 and points coming back pass through gcj02ToWgs84, so library-side
 * and AMap-side coordinates are in different frames.
 */
package com.brinorix.map.util;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.brinorix.map.config.MapOptions;
import com.brinorix.map.config.MapType;
import com.brinorix.map.config.Projection;
import com.brinorix.map.config.UiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AConverter {
    private static Map<Bitmap, BitmapDescriptor> bitmapDescriptorMap = new HashMap<>();

    private static final int MAX_BITMAP_CACHE_SIZE = 10;

    /**
     * The icon is cast straight to AMap's BitmapDescriptor, so it must come from
     * BitmapDescriptorFactory.fromBitmap with mapType 0; a Google descriptor here throws
     * ClassCastException. The position goes through convertLatLng, so a null position stays null.
     */
    public static MarkerOptions convertMarkerOptions(com.brinorix.map.config.MarkerOptions options) {
        return new MarkerOptions()
                .draggable(options.isDraggable())
                .visible(options.isVisible())
                .icon((BitmapDescriptor) options.getIcon())
                .position(convertLatLng(options.getPosition()))
                .rotateAngle(options.getRotation())
                .snippet(options.getSnippet())
                .title(options.getTitle())
                .anchor(options.getAnchorU(), options.getAnchorV());
    }

    /**
     * Returns null for a null point; otherwise it shifts the point with
     * CoordinateHelper.wgs84ToGcj02 and copies the shifted latitude and longitude into AMap's
     * LatLng.
     */
    public static LatLng convertLatLng(com.brinorix.map.model.LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        latLng = CoordinateHelper.wgs84ToGcj02(latLng);
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Inverse of convertLatLng: it wraps the AMap point in a library LatLng first and then runs
     * CoordinateHelper.gcj02ToWgs84 on it, so a point sent out and read back passes through both
     * helpers.
     */
    public static com.brinorix.map.model.LatLng fromLatLng(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        com.brinorix.map.model.LatLng temp = new com.brinorix.map.model.LatLng(latLng.latitude, latLng.longitude);
        return CoordinateHelper.gcj02ToWgs84(temp);
    }

    /**
     * Converts each element in list order through convertLatLng; null elements become null
     * entries, and a null list throws NullPointerException in the loop.
     */
    public static List<LatLng> convertLatLngS(List<com.brinorix.map.model.LatLng> latLngS) {
        List<LatLng> points = new ArrayList<>();
        for (com.brinorix.map.model.LatLng latLng : latLngS) {
            points.add(convertLatLng(latLng));
        }
        return points;
    }

    /**
     * Same as convertLatLngS in the other direction, with each point going through fromLatLng.
     */
    public static List<com.brinorix.map.model.LatLng> fromLatLngS(List<LatLng> points) {
        List<com.brinorix.map.model.LatLng> latLngS = new ArrayList<>();
        for (LatLng point : points) {
            latLngS.add(fromLatLng(point));
        }
        return latLngS;
    }

    /**
     * Only the center passes through the coordinate shift; radius, stroke, fill, z-index and
     * visibility are copied unchanged.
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
     * Points go through convertLatLngS, and the width is scaled by 0.8 before it reaches AMap, so
     * a library width of 10 is drawn as 8; GConverter passes the width unchanged.
     */
    public static PolylineOptions convertPolylineOptions(com.brinorix.map.config.PolylineOptions options) {
        return new PolylineOptions()
                .addAll(convertLatLngS(options.getPoints()))
                .color(options.getColor())
                .geodesic(options.isGeodesic())
                .visible(options.isVisible())
                .width(options.getWidth() * 0.8f);
    }

    /**
     * Stroke width is passed unscaled here, unlike the polyline width, and z-index is carried
     * over.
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
     * A null camera position yields null, which convertMapOptions hands on to AMapOptions.camera.
     * The target is shifted through convertLatLng, while bearing, tilt and zoom are copied as they
     * are.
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
     * Reads an AMap camera back into the library type and shifts the target through fromLatLng;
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
     * Feeds every library point to AMap's builder after shifting it through convertLatLng, so the
     * result is the box around the shifted points.
     */
    public static LatLngBounds convertLatLngBounds(com.brinorix.map.config.LatLngBounds bounds) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (com.brinorix.map.model.LatLng point : bounds.getPoints()) {
            builder.include(convertLatLng(point));
        }
        return builder.build();
    }

    /**
     * Rebuilds the library bounds from only the southwest and northeast corners, each shifted back
     * by fromLatLng; two opposite corners are enough to span the same box.
     */
    public static com.brinorix.map.config.LatLngBounds fromLatLngBounds(LatLngBounds bounds) {
        return new com.brinorix.map.config.LatLngBounds()
                .include(fromLatLng(bounds.southwest))
                .include(fromLatLng(bounds.northeast));
    }

    /**
     * Arguments follow AMap's constructor order: nearLeft, nearRight, farLeft, farRight, then the
     * bounds. Each corner and the bounds go through the coordinate shift.
     */
    public static VisibleRegion convertVisibleRegion(com.brinorix.map.config.VisibleRegion region) {
        return new VisibleRegion(convertLatLng(region.getNearLeft()),
                convertLatLng(region.getNearRight()),
                convertLatLng(region.getFarLeft()),
                convertLatLng(region.getFarRight()),
                convertLatLngBounds(region.getLatLngBounds()));
    }

    /**
     * Each setter fills its own field, so the order of the four corner calls does not matter.
     */
    public static com.brinorix.map.config.VisibleRegion fromVisibleRegion(VisibleRegion region) {
        com.brinorix.map.config.VisibleRegion visibleRegion = new com.brinorix.map.config.VisibleRegion();
        visibleRegion.setFarLeft(fromLatLng(region.farLeft));
        visibleRegion.setFarRight(fromLatLng(region.farRight));
        visibleRegion.setNearLeft(fromLatLng(region.nearLeft));
        visibleRegion.setNearRight(fromLatLng(region.nearRight));
        visibleRegion.setLatLngBounds(fromLatLngBounds(region.latLngBounds));
        return visibleRegion;
    }

    /**
     * AMap's indoor switch flag feeds the library's indoor level picker setting, because AMap
     * names that flag differently.
     */
    public static UiSettings fromUiSettings(com.amap.api.maps.UiSettings uiSettings) {
        return new UiSettings()
                .setCompassEnabled(uiSettings.isCompassEnabled())
                .setIndoorLevelPickerEnabled(uiSettings.isIndoorSwitchEnabled())
                .setMyLocationButtonEnabled(uiSettings.isMyLocationButtonEnabled())
                .setRotateGesturesEnabled(uiSettings.isRotateGesturesEnabled())
                .setScrollGesturesEnabled(uiSettings.isScrollGesturesEnabled())
                .setTiltGesturesEnabled(uiSettings.isTiltGesturesEnabled())
                .setZoomControlsEnabled(uiSettings.isZoomControlsEnabled())
                .setZoomGesturesEnabled(uiSettings.isZoomGesturesEnabled());
    }

    /**
     * Only the visible region is carried over; the library Projection is built from the region
     * read back through fromVisibleRegion.
     */
    public static Projection fromProjection(com.amap.api.maps.Projection projection) {
        return new Projection(fromVisibleRegion(projection.getVisibleRegion()));
    }

    /**
     * Null options give null. Otherwise the camera, gesture, zoom control and map type settings
     * are copied. A null position leaves the camera null via convertCameraPosition, and getMapType
     * must not return null because convertMapType switches on it.
     */
    public static AMapOptions convertMapOptions(MapOptions options) {
        if (options == null) {
            return null;
        }
        return new AMapOptions()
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
     * SATELLITE maps to AMap's satellite type and every other MapType maps to normal, even though
     * default is written first; a null type throws NullPointerException at the switch.
     */
    public static int convertMapType(MapType type) {
        switch (type) {
            default:
                return AMap.MAP_TYPE_NORMAL;
            case SATELLITE:
                return AMap.MAP_TYPE_SATELLITE;
        }
    }
}
