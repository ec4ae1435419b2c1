package com.brinorix.wirstband.map;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.brinorix.map.MapCompat;
import com.brinorix.map.MapView;
import com.brinorix.map.MarkerCompat;
import com.brinorix.map.PolylineCompat;
import com.brinorix.map.config.CameraPosition;
import com.brinorix.map.config.LatLngBounds;
import com.brinorix.map.config.MarkerOptions;
import com.brinorix.map.config.PolylineOptions;
import com.brinorix.map.config.VisibleRegion;
import com.brinorix.map.model.LatLng;
import com.brinorix.map.util.AConverter;
import com.brinorix.map.util.BitmapDescriptorFactory;
import com.brinorix.map.util.CoordinateHelper;
import com.brinorix.map.util.PolyUtil;
import com.brinorix.map.util.SphericalUtil;
import com.brinorix.wirstband.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map module as the run-detail screen uses it (track → polyline, start/end markers, camera
 * fitted to the track), and the geometry it rests on.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class RunTrackMapTest {

    /** A run of ~1.3 km around a London park, WGS-84 as the band records it. */
    private static final List<LatLng> TRACK = Arrays.asList(
            new LatLng(51.5033, -0.1276), new LatLng(51.5040, -0.1240), new LatLng(51.5052, -0.1205),
            new LatLng(51.5070, -0.1190), new LatLng(51.5081, -0.1220), new LatLng(51.5066, -0.1262));

    @Test
    public void aTrackAbroadIsDrawnAndFramedOnTheGoogleMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity, TRACK.get(0));
        activity.setContentView(mapView);
        mapView.onCreate(null);
        mapView.onStart();
        mapView.onResume();
        final MapCompat[] ready = new MapCompat[1];
        mapView.setMapReadyListener(new MapView.OnMapReadyListener() {
            @Override
            public void onMapReady(MapCompat map) {
                ready[0] = map;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapView.MAP_GOOGLE, mapView.getMapType());
        assertTrue(mapView.isMapLoaded());
        MapCompat map = ready[0];
        assertNotNull(map);
        // on load the view centres its start position at zoom 17
        assertEquals(17f, map.getCameraPosition().getZoom(), 0f);
        assertEquals(TRACK.get(0), map.getCameraPosition().getTarget());

        // what RunDetailActivity.updateTrackAndAltitude does with the track
        PolylineOptions line = new PolylineOptions().width(15).color(Color.GREEN);
        LatLngBounds bounds = new LatLngBounds();
        for (LatLng point : TRACK) {
            line.add(point);
            bounds.include(point);
        }
        PolylineCompat polyline = map.addPolyline(line);
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        MarkerCompat start = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon, mapView.getMapType())).position(TRACK.get(0)));
        MarkerCompat end = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon, mapView.getMapType())).position(TRACK.get(TRACK.size() - 1)));
        map.moveToLatLngBounds(bounds, 200);

        assertEquals(TRACK, polyline.getPoints());
        assertEquals(Color.GREEN, polyline.getColor());
        assertEquals(15f, polyline.getWidth(), 0f);
        assertEquals(TRACK.get(0), start.getPosition());
        assertEquals(TRACK.get(TRACK.size() - 1), end.getPosition());

        // The camera frames the whole track: every point is in view, north up, and at the next
        // zoom level the track would no longer fit (the view spans less than twice the track).
        CameraPosition camera = map.getCameraPosition();
        assertEquals(0f, camera.getBearing(), 0f);
        VisibleRegion region = map.getProjection().getVisibleRegion();
        List<LatLng> view = Arrays.asList(region.getFarLeft(), region.getFarRight(), region.getNearRight(), region.getNearLeft());
        for (LatLng point : TRACK) {
            assertTrue(point + " in view", PolyUtil.containsLocation(point, view, false));
        }
        double trackWidth = SphericalUtil.computeDistanceBetween(new LatLng(51.5050, -0.1276), new LatLng(51.5050, -0.1190));
        double viewWidth = SphericalUtil.computeDistanceBetween(region.getNearLeft(), region.getNearRight());
        double trackHeight = SphericalUtil.computeDistanceBetween(new LatLng(51.5033, -0.12), new LatLng(51.5081, -0.12));
        double viewHeight = SphericalUtil.computeDistanceBetween(region.getNearLeft(), region.getFarLeft());
        assertTrue(viewWidth / trackWidth < 2 || viewHeight / trackHeight < 2);

        // removing the start marker leaves the line and the end marker on the map
        start.remove();
        assertEquals(TRACK, polyline.getPoints());
        assertTrue(end.isVisible());
    }

    @Test
    public void aTrackInChinaReachesAMapInItsDatumAndComesBackUnchanged() {
        List<LatLng> track = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            track.add(new LatLng(22.5431 + i * 0.001, 113.9344 + i * 0.0005));
        }
        assertFalse(CoordinateHelper.outOfChina(22.9486, 113.9017));
        for (LatLng point : track) {
            com.amap.api.maps.model.LatLng onAMap = AConverter.convertLatLng(point);
            LatLng gcj = CoordinateHelper.wgs84ToGcj02(point);
            assertEquals(gcj.latitude, onAMap.latitude, 1e-12);
            assertEquals(gcj.longitude, onAMap.longitude, 1e-12);
            // GCJ-02 moves Shenzhen by a few hundred metres
            double shift = SphericalUtil.computeDistanceBetween(point, gcj);
            assertTrue("shift " + shift, shift > 200 && shift < 800);
            LatLng back = AConverter.fromLatLng(onAMap);
            assertEquals(point.latitude, back.latitude, 1e-9);
            assertEquals(point.longitude, back.longitude, 1e-9);
        }
        // the bounds AMap gets cover the shifted track
        com.amap.api.maps.model.LatLngBounds amapBounds = AConverter.convertLatLngBounds(
                new LatLngBounds().include(track.get(0)).include(track.get(4)));
        assertEquals(CoordinateHelper.wgs84ToGcj02(track.get(0)).latitude, amapBounds.southwest.latitude, 1e-12);
        assertEquals(CoordinateHelper.wgs84ToGcj02(track.get(4)).longitude, amapBounds.northeast.longitude, 1e-12);
    }

    @Test
    public void gcj02OffsetMatchesItsDefinitionAndIsAbsentAbroad() {
        // reference point of the published GCJ-02 formulas
        LatLng gcj = CoordinateHelper.wgs84ToGcj02(new LatLng(39.915, 116.404));
        assertEquals(39.91640428150164, gcj.latitude, 1e-9);
        assertEquals(116.41024449916938, gcj.longitude, 1e-9);
        LatLng london = new LatLng(51.5033, -0.1276);
        assertTrue(CoordinateHelper.outOfChina(london.latitude, london.longitude));
        assertEquals(london, CoordinateHelper.wgs84ToGcj02(london));
        assertEquals(london, CoordinateHelper.gcj02ToWgs84(london));
        // Urumqi, Harbin, Haikou: the inverse recovers the point everywhere inside
        for (LatLng p : Arrays.asList(new LatLng(43.825, 87.617), new LatLng(45.803, 126.535), new LatLng(20.044, 110.199))) {
            LatLng back = CoordinateHelper.gcj02ToWgs84(CoordinateHelper.wgs84ToGcj02(p));
            assertEquals(0, SphericalUtil.computeDistanceBetween(p, back), 1e-4);
        }
    }

    @Test
    public void distancesOnTheSphereAndPointInPolygon() {
        // a quarter meridian and one degree along the equator on a sphere of radius 6371009 m
        assertEquals(6371009 * Math.PI / 2, SphericalUtil.computeDistanceBetween(new LatLng(0, 0), new LatLng(90, 0)), 1e-6);
        assertEquals(6371009 * Math.PI / 180, SphericalUtil.computeDistanceBetween(new LatLng(0, 179.5), new LatLng(0, -179.5)), 1e-6);
        // along a parallel the great circle is shorter than the parallel itself
        double parallel = 6371009 * Math.cos(Math.toRadians(60)) * Math.toRadians(10);
        double chord = SphericalUtil.computeDistanceBetween(new LatLng(60, 0), new LatLng(60, 10));
        assertTrue(chord < parallel && chord > parallel * 0.99);
        assertEquals(0, SphericalUtil.computeDistanceBetween(TRACK.get(2), TRACK.get(2)), 0);

        List<LatLng> square = Arrays.asList(new LatLng(10, 10), new LatLng(10, 20), new LatLng(20, 20), new LatLng(20, 10));
        assertTrue(PolyUtil.containsLocation(new LatLng(15, 15), square, false));
        assertFalse(PolyUtil.containsLocation(new LatLng(25, 15), square, false));
        assertFalse(PolyUtil.containsLocation(new LatLng(15, 25), square, true));
        // The great circle from (20,10) to (20,20) bulges north of the parallel, the rhumb line
        // does not: a point just north of the top edge's middle is inside only the geodesic one.
        LatLng north = new LatLng(20.05, 15);
        assertTrue(PolyUtil.containsLocation(north, square, true));
        assertFalse(PolyUtil.containsLocation(north, square, false));
        // across the 180th meridian
        List<LatLng> dateLine = Arrays.asList(new LatLng(-5, 175), new LatLng(-5, -175), new LatLng(5, -175), new LatLng(5, 175));
        assertTrue(PolyUtil.containsLocation(new LatLng(0, 180), dateLine, false));
        assertTrue(PolyUtil.containsLocation(new LatLng(0, -178), dateLine, true));
        assertFalse(PolyUtil.containsLocation(new LatLng(0, 170), dateLine, true));
    }
}
