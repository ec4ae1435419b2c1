/*
 * Accepts a friend invitation and turns the server's reply into a yes or no result.
 * agreeUserInvite posts the inviter id with the access token as a header, using a
 * Retrofit-generated service. It reports true only when the body's code equals the success code. A
 * missing body or any other code reports false, and a failure to complete the call reports
 * onFailure.
 */
package com.brinorix.wirstband.rank.data.source.remote;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteAgreeUserRequestSource {

    private AgreeUserRequestService agreeUserRequestService;

    public RemoteAgreeUserRequestSource() {
        agreeUserRequestService = RetrofitInstance.getRetrofit().create(AgreeUserRequestService.class);
    }

    public void agreeUserInvite(String userId, String accessToken, CallBack<Boolean> callBack) {
        Map<String, String> params = new HashMap<>();
        // The inviter's id is the only body parameter, sent under the key inviterId.
        params.put("inviterId", userId);
        Call<BaseResponse> baseResponseCall = agreeUserRequestService.agreeUserRequest(accessToken, params);
        baseResponseCall.enqueue(new WebCallBack<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                // A non-2xx reply gives Retrofit a null body, so it ends in the false branch, not
                // in onFailure.
                if (response.body() != null && response.body().getCode().equals(ResponseCode.SUCCESS.getCode())) {
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onResponse(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    /**
     * Retrofit builds this interface's implementation once, in the constructor. The leading slash
     * resolves the path from the root of the base URL's host.
     */
    interface AgreeUserRequestService {
        @POST("/bandbiz/friend/add.do")
        Call<BaseResponse> agreeUserRequest(@Header("accessToken") String accessToken, @Body Map<String, String> params);
    }
}
