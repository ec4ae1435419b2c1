/*
 * Wraps a single ResourcesBean as the result payload of a response, next to the fields
 * BaseResponse supplies; getResult returns null until set.
 */
package com.brinorix.wirstband.webservice.response;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.device.resources.bean.ResourcesBean;

public class ResourcesResponse extends BaseResponse {

    private ResourcesBean result;

    public ResourcesBean getResult() {
        return result;
    }

    public void setResult(ResourcesBean result) {
        this.result = result;
    }

}
