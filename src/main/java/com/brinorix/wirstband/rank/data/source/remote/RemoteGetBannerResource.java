/*
 * Fetches banner entries for a given banner type and app type. This source uses a plain Retrofit
 * Callback, so no shared WebCallBack handling runs on the response. A body with a result reaches
 * onResponse. A null body, a null result or a failure to complete the call reaches onFailure.
 */
package com.brinorix.wirstband.rank.data.source.remote;

import com.brinorix.wirstband.rank.beans.GetBannerResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteGetBannerResource {

    private RemoteGetBannerService remoteGetBannerService;

    public RemoteGetBannerResource(){
        remoteGetBannerService = RetrofitInstance.getRetrofit().create(RemoteGetBannerService.class);
    }

    public void getbanner(String accessToken, int type, int appType, CallBack<GetBannerResponse> callBack){
        Map<String, String> params = new HashMap<>();
        // Both ints are sent as decimal strings because the body map holds only strings; for
        // example, type 2 becomes "2".
        params.put("type",""+type);
        params.put("appType",""+appType);
        Call<GetBannerResponse> getBannerResponseCall = remoteGetBannerService.getbanner(accessToken,params);
        getBannerResponseCall.enqueue(new Callback<GetBannerResponse>() {
            @Override
            public void onResponse(Call<GetBannerResponse> call, Response<GetBannerResponse> response) {
                GetBannerResponse bannerResponse = response.body();
                // A null body or a body without a result reports onFailure.
                if (bannerResponse != null){
                    // response.body() returns the same object already held in bannerResponse, so
                    // this is the same null-result check.
                    if (response.body().getResult() != null){
                        callBack.onResponse(bannerResponse);
                    }else {
                        callBack.onFailure();
                    }
                }else {
                    callBack.onFailure();
                }
            }

            @Override
            public void onFailure(Call<GetBannerResponse> call, Throwable t) {
                // No path here checks the callback for null, so a caller must always supply one.
                callBack.onFailure();
            }
        });
    }


    /**
     * Retrofit builds this interface's implementation once, in the constructor; every getbanner
     * call makes a new Call.
     */
    interface RemoteGetBannerService{
        @POST("/bandbiz/banners/list.do")
        Call<GetBannerResponse> getbanner(@Header("accessToken") String accessToken,@Body Map<String,String> params);
    }
}
