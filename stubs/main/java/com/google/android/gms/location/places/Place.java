/*
 * Stand-in for the legacy Places Place (play-services-places is not served for the support
 * library): one place's details.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    String getId();

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
