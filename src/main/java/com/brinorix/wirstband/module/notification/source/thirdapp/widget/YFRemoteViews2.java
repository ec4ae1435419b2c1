package com.brinorix.wirstband.module.notification.source.thirdapp.widget;

import android.os.Parcel;

/**
 * The action list of a RemoteViews parcel on Lollipop. The framework reads its own parcel layout,
 * so the reading of YFRemoteViews3 serves here too.
 */
public class YFRemoteViews2 extends YFRemoteViews3 {

    public YFRemoteViews2(Parcel parcel) {
        super(parcel);
    }
}
