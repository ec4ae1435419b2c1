/*
 * Holds a list of StepRate entries as the response payload; the field stays null until setResult
 * assigns it, so readers should check before iterating.
 */
package com.brinorix.wirstband.webservice.response;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.home.beans.StepRate;

import java.util.List;

public class StepRateResponse extends BaseResponse {

    private List<StepRate> result;

    public List<StepRate> getResult() {
        return result;
    }

    public void setResult(List<StepRate> result) {
        this.result = result;
    }

}
