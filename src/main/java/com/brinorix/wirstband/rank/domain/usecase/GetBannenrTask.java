/*
 * Fetches banner data. executeUseCase forwards the repository's token and the two integers in
 * RequestValues, type and appType, to GetBannerResponsity.getBanner. When the reply is non-null,
 * it wraps the GetBannerResponse in a ResponseValue for onSuccess. Repository failures become
 * onError. Both integers are fixed when RequestValues is built, so each request object describes a
 * single banner query.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.GetBannerResponse;
import com.brinorix.wirstband.rank.data.source.GetBannerResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class GetBannenrTask extends BaseTask<GetBannerResponsity,
        GetBannenrTask.RequestValues,
        GetBannenrTask.ResponseValue> {


    public GetBannenrTask(GetBannerResponsity getBannerResponsity) {
        super(getBannerResponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The public fields are read directly here. The getters getmType and getAppType return the
        // same two values.
        getReponsity().getBanner(getReponsity().getToken(), requestValues.type, requestValues.appType, new CallBack<GetBannerResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(GetBannerResponse advertisementResponse) {
                // Only a non-null banner response is wrapped and delivered.
                if(advertisementResponse != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setGetBannerResponse(advertisementResponse);
                    getUseCaseCallback().onSuccess(responseValue);
                }
            }
        });
    }

    /**
     * Two final ints chosen by the caller. They are passed through unchanged.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public final int type;

        public final int appType;

        /**
         * The first argument becomes type and the second becomes appType. Both are int, so
         * swapping them at a call site still compiles but sends the values in the wrong order.
         */
        public RequestValues(@NonNull int mType,int mAppType) {
            this.type = mType;

            this.appType = mAppType;
        }

        public int getmType() {
            return type;
        }

        public int getAppType() {
            return appType;
        }

    }

    /**
     * Holds the banner response handed to onSuccess, reachable through the public field or the
     * accessors.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        public GetBannerResponse getBannerResponse;

        public GetBannerResponse getGetBannerResponse() {
            return getBannerResponse;
        }

        public void setGetBannerResponse(GetBannerResponse getBannerResponse) {
            this.getBannerResponse = getBannerResponse;
        }
    }
}
