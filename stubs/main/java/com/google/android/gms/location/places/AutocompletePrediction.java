/*
 * Stand-in for the legacy Places AutocompletePrediction (play-services-places is not served for
 * the support library): one predicted place.
 */
package com.google.android.gms.location.places;

public interface AutocompletePrediction {
    String getPlaceId();
}
