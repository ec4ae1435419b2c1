package com.brinorix.wirstband.module.notification.source.thirdapp.widget;

import android.os.Parcel;

/**
 * The action list of a RemoteViews parcel on HTC's Lollipop. HTC's framework reads its own parcel
 * layout, so the reading of YFRemoteViews3 serves here too.
 */
public class YFHtcRemoteViews extends YFRemoteViews3 {

    public YFHtcRemoteViews(Parcel parcel) {
        super(parcel);
    }
}
