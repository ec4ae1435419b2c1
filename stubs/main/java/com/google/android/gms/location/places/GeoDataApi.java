/*
 * Stand-in for the legacy Places GeoDataApi (play-services-places is not served for the support
 * library; the service is shut down): every request answers, through its result, with the failure
 * status the retired service gives.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GeoDataApi {
    private static final Status RETIRED = new Status(CommonStatusCodes.ERROR, "Places API retired");

    GeoDataApi() {
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                   LatLngBounds bounds, AutocompleteFilter filter) {
        return PendingResults.immediateFailedResult(new AutocompletePredictionBuffer(RETIRED), client);
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        return PendingResults.immediateFailedResult(new PlaceBuffer(RETIRED), client);
    }
}
