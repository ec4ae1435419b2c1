/*
 * Single shared access point for update information, read through LocalOtaSource from whatever the
 * OTAManager singleton currently holds.
 */
package com.brinorix.wirstband.device.data;

import com.brinorix.wirstband.device.data.source.LocalOtaSource;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;

public class OtaReponsity {

    private static OtaReponsity mInstance;
    private LocalOtaSource mLocalOtaSource;

    private OtaReponsity(LocalOtaSource localOtaSource) {
        mLocalOtaSource = localOtaSource;
    }

    public OTAInfoBean getOTAInfo() {
        return mLocalOtaSource.getOTAInfo();
    }

    /**
     * The first call builds the instance; later calls return it and ignore the source passed.
     */
    public static OtaReponsity create(LocalOtaSource localOtaSource) {
        if (mInstance == null) {
            synchronized (OtaReponsity.class) {
                if (mInstance == null) {
                    mInstance = new OtaReponsity(localOtaSource);
                }
            }
        }
        return mInstance;
    }
}
