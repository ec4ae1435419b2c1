/*
 * Runs place searches on the Places API through a Play services client and reports them as PoiItem
 * lists. init builds and connects the client, and query reads it, so init must come first. query
 * cancels any pending request and stores the text and callback. It then either runs at once or
 * sets mIsQuerying so that onConnected replays the stored text. A search has two stages:
 * autocomplete predictions give place ids, then getPlaceById resolves them into items for the
 * callback. A failure or empty result at either stage, or a failed connection while a query waits,
 * reports null instead.
 */
package com.brinorix.map.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.brinorix.map.PoiSearch;
import com.brinorix.map.config.PoiItem;
import com.brinorix.map.util.GConverter;

import java.util.ArrayList;
import java.util.List;

public class GPoiSearch extends PoiSearch implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = GPoiSearch.class.getSimpleName();
    /**
     * Holds the latest text so it can be replayed once the client connects.
     */
    private String mQueryText = null;
    /**
     * True only while a query waits for the connection; replay, connection failure and onDestroy
     * clear it.
     */
    private boolean mIsQuerying = false;
    private com.brinorix.map.PoiSearch.QueryCallback mQueryCallback;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Only the autocomplete stage is held here, so cancelQuery can stop that stage only; the
     * place-detail request started inside its callback is not tracked.
     */
    private PendingResult<AutocompletePredictionBuffer> mBufferPendingResult;

    @Override
    public void init(Context context) {
        // Building from the application context means the client keeps that context rather than
        // the one passed in.
        mGoogleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();

        Log.i(TAG, "mGoogleApiClient.isConnected() - " + mGoogleApiClient.isConnected());
        // Both branches lead to onServiceConnected, directly or through onConnected after
        // connect(), which is where a query stored before connecting gets run.
        if (mGoogleApiClient.isConnected()) {
            onServiceConnected();
        } else {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void query(String text, QueryCallback callback) {
        // Only the latest text and callback are kept; a second call made before connecting
        // replaces the first, and one made after cancels the earlier request.
        cancelQuery();
        mQueryText = text;
        mQueryCallback = callback;
        // Not connected yet: the query is deferred and onServiceConnected later reads mQueryText.
        if (!mGoogleApiClient.isConnected()) {
            mIsQuerying = true;
        } else {
            innerQuery(text);
        }
    }

    private void innerQuery(String text) {
        AutocompleteFilter filter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE)
                .build();

        // No bounds are given, and TYPE_FILTER_NONE keeps every place type in the predictions.
        mBufferPendingResult = Places.GeoDataApi
                .getAutocompletePredictions(mGoogleApiClient, text,
                        null, filter);

        mBufferPendingResult
                .setResultCallback(new ResultCallback<AutocompletePredictionBuffer>() {

                    @Override
                    public void onResult(@NonNull AutocompletePredictionBuffer autocompletePredictions) {
                        // A failed status and zero predictions are treated alike: the buffer is
                        // released and the caller gets null.
                        if (!autocompletePredictions.getStatus().isSuccess()
                                || autocompletePredictions.getCount() <= 0) {
                            Log.e(TAG, "getAutocompletePredictions failed - "
                                    + autocompletePredictions.getStatus()
                                    + " - "
                                    + autocompletePredictions.getCount());

                            autocompletePredictions.release();
                            queryFailed();

                            return;
                        }

                        // Get place ids
                        String[] placeIds = new String[autocompletePredictions.getCount()];

                        // For example, 3 predictions fill a 3-element id array that goes to
                        // getPlaceById in a single request.
                        for (int i = 0; i < autocompletePredictions.getCount(); i++) {
                            placeIds[i] = autocompletePredictions.get(i).getPlaceId();
                        }

                        // Get places
                        Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeIds)
                                .setResultCallback(new ResultCallback<PlaceBuffer>() {

                                    @Override
                                    public void onResult(@NonNull PlaceBuffer places) {
                                        // The place-detail stage follows the same rule, but both
                                        // buffers are still released further down on this path.
                                        if (!places.getStatus().isSuccess()
                                                || places.getCount() <= 0) {
                                            Log.e(TAG, "Place not found");
                                            queryFailed();
                                        } else {
                                            // The callback is read when the result arrives, so
                                            // results go to whichever callback was set last and
                                            // are dropped if onDestroy cleared it.
                                            if (mQueryCallback != null) {
                                                List<PoiItem> items = new ArrayList<>(places.getCount());
                                                for (int i = 0; i < places.getCount(); i++) {
                                                    Place place = places.get(i);
                                                    PoiItem item = new PoiItem();
                                                    item.setId(place.getId());
                                                    item.setName(place.getName().toString());
                                                    item.setAddress(place.getAddress().toString());
                                                    // Each position is converted from the Places LatLng
                                                    // type to the library's own type.
                                                    item.setPosition(GConverter.fromLatLng(place.getLatLng()));
                                                    items.add(item);
                                                }

                                                mQueryCallback.onQueryResult(items);
                                            }
                                        }

                                        // The prediction buffer is kept open until the second
                                        // stage ends and released here with the place buffer.
                                        places.release();
                                        autocompletePredictions.release();
                                    }
                                });
                    }
                });
    }

    /**
     * A null result is how callers tell a failure from a successful list.
     */
    private void queryFailed() {
        if (mQueryCallback != null) {
            mQueryCallback.onQueryResult(null);
        }
    }

    @Override
    public void cancelQuery() {
        // Does nothing before the first query or when the request is already cancelled.
        if (mBufferPendingResult != null && !mBufferPendingResult.isCanceled()) {
            mBufferPendingResult.cancel();
        }
    }

    @Override
    public void onDestroy() {
        cancelQuery();
        // Clearing the callback stops any result still in flight from reaching the caller.
        mQueryCallback = null;
        mIsQuerying = false;
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    private void onServiceConnected() {
        // The flag is cleared before the query runs, so a stored query is replayed once.
        if (mIsQuerying) {
            mIsQuerying = false;
            innerQuery(mQueryText);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed - " + connectionResult);
        // Only a waiting query is failed; with none pending the failure is just logged.
        if (mIsQuerying) {
            mIsQuerying = false;
            queryFailed();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i(TAG, "onConnected");
        onServiceConnected();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspension leaves mIsQuerying and the stored query untouched.
        Log.i(TAG, "onConnectionSuspended");
    }
}
