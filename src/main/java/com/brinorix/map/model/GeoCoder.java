/*
 * Chooses a geocoder per call by whether the coordinates fall outside China. Each call creates a
 * fresh GGeoCoder or AGeoCoder and passes on the same context, coordinates and listener.
 */
package com.brinorix.map.model;

import android.content.Context;

import com.brinorix.map.IGeoCoder;
import com.brinorix.map.util.CoordinateHelper;

public class GeoCoder implements IGeoCoder {
    /**
     * Longitude comes before latitude here, while outOfChina takes latitude first.
     */
    @Override
    public void getFromLocationAsyn(Context context, double longitude, double latitude, IGeoListener listener) {
        // outside China use GGeoCoder, otherwise AGeoCoder
        if(CoordinateHelper.outOfChina(latitude, longitude)) {
            new GGeoCoder().getFromLocationAsyn(context, longitude, latitude, listener);
        } else {
            new AGeoCoder().getFromLocationAsyn(context, longitude, latitude, listener);
        }

    }
}
