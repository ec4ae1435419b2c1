/*
 * Carries a list of DailyData records as a response payload, adding one result field to whatever
 * BaseResponse already holds; the list is null until setResult assigns it.
 */
package com.brinorix.wirstband.webservice.response;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.persistence.database.dto.DailyData;

import java.util.List;

public class DailyDataResponse  extends BaseResponse {

    private List<DailyData> result;

    public List<DailyData> getResult() {
        return result;
    }

    public void setResult(List<DailyData> result) {
        this.result = result;
    }
}
