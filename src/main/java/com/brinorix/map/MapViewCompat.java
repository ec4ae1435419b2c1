/*
 * Adapts one provider's map view to a common contract: the host forwards lifecycle calls, attaches
 * the native view with setMapView, and receives the MapCompat through getMapAsync's callback.
 */
package com.brinorix.map;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.View;

public interface MapViewCompat {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);

    @UiThread
    void getMapAsync(OnMapReadyCallback callback);

    void setMapView(@NonNull View mapView);


}
