package com.brinorix.wirstband.rank.beans;

import com.brinorix.wirstband.base.BannerEntity;
import com.brinorix.wirstband.base.BaseResponse;

import java.util.List;

public class GetBannerResponse extends BaseResponse {

    /**
     * Stays null when the response carries no list; the remote source reports that as a failure.
     */
    private List<BannerEntity> result;

    public List<BannerEntity> getResult() {
        return result;
    }

    public void setResult(List<BannerEntity> result) {
        this.result = result;
    }
}
