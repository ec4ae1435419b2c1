/*
 * Reverse-geocodes a point with Android's platform Geocoder and reports one address line to an
 * IGeoListener. The blocking lookup runs on a new thread for each call. The result, or an empty
 * string on IOException, is posted to the main looper, so in both outcomes the listener runs on
 * the main thread.
 */
package com.brinorix.map.model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.brinorix.map.IGeoCoder;

import java.io.IOException;
import java.util.List;

public class GGeoCoder implements IGeoCoder {
    @Override
    public void getFromLocationAsyn(Context context, double lng, double lat, IGeoListener listener) {
        // A new thread on each call keeps the Geocoder lookup off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Latitude goes first here although the method takes longitude first; only one
                    // result is requested.
                    List<Address> mlocationAddresses = new Geocoder(context).getFromLocation(lat, lng, 1);
                    String addr = "";
                    if (mlocationAddresses != null && mlocationAddresses.size() > 0) {
                        Address address = mlocationAddresses.get(0);
                        addr = address.getAddressLine(address.getMaxAddressLineIndex() > 0 ? 1 : 0);
                    }
                    final String tempAddr = addr;
                    // Posting through a main-looper Handler delivers the result on the main thread
                    // rather than this worker thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRegeocodeSearched(tempAddr);
                        }
                    });
                } catch (IOException e) {
                    // On IOException the listener receives an empty address.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRegeocodeSearched("");
                        }
                    });
                }
            }
        }).start();
    }
}
