/*
 * Wraps one TodayDataResult as the response payload on top of BaseResponse; getResult returns null
 * until setResult has been called.
 */
package com.brinorix.wirstband.webservice.response;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.module.beans.TodayDataResult;

public class TodayDataResponse extends BaseResponse {

    private TodayDataResult result;

    public TodayDataResult getResult() {
        return result;
    }

    public void setResult(TodayDataResult result) {
        this.result = result;
    }

}
