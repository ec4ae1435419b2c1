/*
 * Server reply for a firmware check; result holds the offered firmware details, or null.
 */
package com.brinorix.wirstband.module.ota.bean;

import com.brinorix.wirstband.base.BaseResponse;

public class OTAInfoResponse extends BaseResponse {


    private OTAInfoBean result;

    public OTAInfoBean getResult() {
        return result;
    }

    public void setResult(OTAInfoBean result) {
        this.result = result;
    }
}
