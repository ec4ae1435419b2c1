/*
 * Stand-in for the legacy Places API entry point of Google Play services (play-services-places is
 * not served for the support library, and the service behind this GoogleApiClient API has been
 * shut down). GEO_DATA_API and PLACE_DETECTION_API can be named, but building a client for them
 * and every GeoDataApi request throw, since the retired service answers nothing.
 */
package com.google.android.gms.location.places;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API =
            new Api<>("Places.GEO_DATA_API", new UnavailableClientBuilder(), new Api.ClientKey<Api.Client>());
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API =
            new Api<>("Places.PLACE_DETECTION_API", new UnavailableClientBuilder(), new Api.ClientKey<Api.Client>());
    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }

    private static final class UnavailableClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                      GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException("Places API retired");
        }
    }
}
