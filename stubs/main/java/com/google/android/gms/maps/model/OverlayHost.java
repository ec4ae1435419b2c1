/*
 * Part of the Google Maps stand-in (play-services-maps is not served for the support library),
 * not a library type: what an overlay needs from the map that holds it.
 */
package com.google.android.gms.maps.model;

import android.graphics.PointF;

public interface OverlayHost {
    /** Screen pixel of a point under the current camera. */
    PointF toScreen(LatLng point);

    /** Screen pixels per metre at a latitude under the current camera. */
    float pixelsPerMeter(double latitude);

    void onOverlayChanged();

    void onOverlayRemoved(Object overlay);
}
