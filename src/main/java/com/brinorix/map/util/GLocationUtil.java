/*
 * Implements LocationUtil over the fused location API of Google Play services. init builds and
 * connects a GoogleApiClient. Connecting is asynchronous, so startLocation records the request and
 * sets the mIsLocating flag, and it requests updates at once only if the client is already
 * connected; otherwise onConnected does it. On each connect the last known location is pushed
 * first, and updates then resume if mIsLocating is set. Fixes reach the listener unconverted and
 * with a null address, and once-only requests stop after the first update.
 */
package com.brinorix.map.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.brinorix.map.config.LocationOptions;
import com.brinorix.map.model.LatLng;

class GLocationUtil extends LocationUtil implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {
    private static final String TAG = GLocationUtil.class.getSimpleName();

    private GoogleApiClient mGoogleApiClient;

    /**
     * Set by startLocation and cleared by stopLocation; onServiceConnected reads it to decide
     * whether to request updates after a connect.
     */
    private boolean mIsLocating = false;

    private LocationListener mLocationListener;
    private LocationRequest mLocationRequest;
    /**
     * Kept so that onLocationChanged can check the once-only flag.
     */
    private LocationOptions mLocationOptions;

    @Override
    public void init(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        Log.i(TAG, "mGoogleApiClient.isConnected() - " + mGoogleApiClient.isConnected());
        // A newly built client reports that it is not connected, so connect() normally runs and
        // the connected work happens later in onConnected.
        if (mGoogleApiClient.isConnected()) {
            onServiceConnected();
        } else {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void startLocation(LocationListener listener, LocationOptions options) {
        this.mLocationListener = listener;
        // The request is stored now; it is made at once when the client is connected, otherwise
        // onConnected makes it. options must not be null here.
        mIsLocating = true;
        mLocationOptions = options;

        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(options.getInterval());

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (mGoogleApiClient.isConnected()) {
            innerStartLocation();
        }
    }

    @Override
    public void stopLocation() {
        // The flag is cleared even while the client is disconnected, so a later onConnected does
        // not restart updates; the removal call needs a live connection.
        if (mGoogleApiClient != null) {
            mIsLocating = false;

            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // This drops the listener and disconnects the client, which also ends updates.
        mLocationListener = null;
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @SuppressLint("MissingPermission")
    private void innerStartLocation() {
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @SuppressLint("MissingPermission")
    private void onServiceConnected() {
        // Passes any cached last fix to the listener before live updates start, so it hears
        // something at once; a null last location sends nothing.
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        Log.i(TAG, "onServiceConnected - " + mLastLocation);
        if (mLastLocation != null) {
            LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            notifyLocationChanged(latLng);
        }

        // 之前定位,自动开启定位
        if (mIsLocating) {
            innerStartLocation();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "onConnected");
        onServiceConnected();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // 连接失败
        Log.e(TAG, "onConnectionFailed - " + connectionResult);
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        notifyLocationChanged(latLng);

        // 只定位一次,那么定位之后就停止定位
        if (mLocationOptions.isOnlyOnceLocation()) {
            this.stopLocation();
        }
    }

    /**
     * The address is always null on this path, because only coordinates are read from the fused
     * API results.
     */
    private void notifyLocationChanged(LatLng latLng) {
        if (mLocationListener != null) {
            mLocationListener.onLocationChanged(latLng, null);
        }
    }
}
