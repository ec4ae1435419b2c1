/*
 * Fetches update information by asking the OTAManager singleton for whatever it currently holds.
 */
package com.brinorix.wirstband.device.data.source;

import com.brinorix.wirstband.module.ota.OTAManager;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;

public class LocalOtaSource {

    public OTAInfoBean getOTAInfo() {
        return OTAManager.getInstance().getUpdateInfo();
    }

}
