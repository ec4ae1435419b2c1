/*
 * Stand-in for the legacy Places PlaceBuffer (play-services-places is not served for the support
 * library): the status of a place lookup and its places (none here).
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class PlaceBuffer implements Result, Releasable {
    private final Status status;

    PlaceBuffer(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return 0;
    }

    public Place get(int position) {
        throw new IndexOutOfBoundsException("position " + position + ", count 0");
    }

    @Override
    public void release() {
    }
}
