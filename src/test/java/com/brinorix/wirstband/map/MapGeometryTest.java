package com.brinorix.wirstband.map;

import android.app.Application;

import com.brinorix.map.config.LatLngBounds;
import com.brinorix.map.model.LatLng;
import com.brinorix.map.util.AConverter;
import com.brinorix.map.util.CoordinateHelper;
import com.brinorix.map.util.SphericalUtil;
import com.brinorix.wirstband.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The geometry the run detail's map and laps rest on: the AMap datum the map module converts to
 * and from, and distances on the sphere.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MapGeometryTest {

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
    public void distancesOnTheSphere() {
        // a quarter meridian and one degree along the equator on a sphere of radius 6371009 m
        assertEquals(6371009 * Math.PI / 2, SphericalUtil.computeDistanceBetween(new LatLng(0, 0), new LatLng(90, 0)), 1e-6);
        assertEquals(6371009 * Math.PI / 180, SphericalUtil.computeDistanceBetween(new LatLng(0, 179.5), new LatLng(0, -179.5)), 1e-6);
        // along a parallel the great circle is shorter than the parallel itself
        double parallel = 6371009 * Math.cos(Math.toRadians(60)) * Math.toRadians(10);
        double chord = SphericalUtil.computeDistanceBetween(new LatLng(60, 0), new LatLng(60, 10));
        assertTrue(chord < parallel && chord > parallel * 0.99);
        LatLng park = new LatLng(51.5052, -0.1205);
        assertEquals(0, SphericalUtil.computeDistanceBetween(park, park), 0);
    }
}
