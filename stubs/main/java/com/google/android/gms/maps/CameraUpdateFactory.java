/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps is not served for the support
 * library). The camera changes are computed on the Web Mercator plane the stand-in map uses: a
 * world 256 dp wide at zoom 0, doubling with each zoom level.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return new CameraPosition(position.target, map.clampZoom(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(latLng, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(latLng, map.clampZoom(zoom), c.tilt, c.bearing);
            }
        };
    }

    /**
     * Fits the bounds into the map view less padding on every side; needs the view laid out.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                if (map.getViewWidth() == 0 || map.getViewHeight() == 0) {
                    throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
                }
                return fit(map, bounds, map.getViewWidth(), map.getViewHeight(), padding);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return fit(map, bounds, width, height, padding);
            }
        };
    }

    /**
     * The largest zoom at which the bounds fit the box, centred on the bounds, north up and flat.
     */
    private static CameraPosition fit(GoogleMap map, LatLngBounds bounds, int width, int height, int padding) {
        double west = GoogleMap.worldX(bounds.southwest.longitude);
        double east = GoogleMap.worldX(bounds.northeast.longitude);
        if (east < west) {
            east += 1; // crosses the 180th meridian
        }
        double north = GoogleMap.worldY(bounds.northeast.latitude);
        double south = GoogleMap.worldY(bounds.southwest.latitude);
        double availableW = Math.max(1, width - 2 * padding);
        double availableH = Math.max(1, height - 2 * padding);
        // Pixels per world unit that fit each axis; a zero span fits at any zoom.
        double scale = Math.min(availableW / (east - west), availableH / (south - north));
        float zoom = (float) (Math.log(scale / map.tileSize()) / Math.log(2));
        LatLng center = GoogleMap.fromWorld((west + east) / 2, (north + south) / 2);
        return new CameraPosition(center, map.clampZoom(zoom), 0, 0);
    }

    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(map.atOffset(xPixel, yPixel), c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(c.target, map.clampZoom(c.zoom + amount), c.tilt, c.bearing);
            }
        };
    }

    /**
     * Zooms so that the point under the focus pixel stays under it.
     */
    public static CameraUpdate zoomBy(final float amount, final Point focus) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                float zoom = map.clampZoom(c.zoom + amount);
                double factor = Math.pow(2, c.zoom - zoom);
                float dx = focus.x - map.getViewWidth() / 2f;
                float dy = focus.y - map.getViewHeight() / 2f;
                // The centre moves toward the focus by the part of the offset the zoom removes.
                LatLng target = map.atOffset((float) (dx * (1 - factor)), (float) (dy * (1 - factor)));
                return new CameraPosition(target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(c.target, map.clampZoom(zoom), c.tilt, c.bearing);
            }
        };
    }
}
