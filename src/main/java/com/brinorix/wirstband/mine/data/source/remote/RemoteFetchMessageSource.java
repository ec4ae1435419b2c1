/*
 * Fetches the user's messages from "/bandbiz/msg/find.do" with only the access token as input and
 * delivers a MessageResponse asynchronously. The Retrofit service is created once in the
 * constructor. The caller's CallBack gets onResponse only for a body whose code equals
 * ResponseCode.SUCCESS. It gets onFailure for a non-success code, a missing body or a transport
 * error.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import com.brinorix.wirstband.mine.beans.MessageResponse;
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

/**
 * @描述 get messages form network remote
 */

public class RemoteFetchMessageSource {
    private FetchMessageService mFetchMessageService;

    public RemoteFetchMessageSource() {
        mFetchMessageService = RetrofitInstance.getRetrofit().create(FetchMessageService.class);
    }

    public void fetchMessage(String token, CallBack<MessageResponse> callBack) {
        // The map stays empty but is still sent, because Retrofit rejects a null @Body argument.
        Map<String, String> params = new HashMap<String, String>();
        mFetchMessageService.fetchMessage(token, params).enqueue(new WebCallBack<MessageResponse>() {
            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                super.onResponse(call, response);
                if (response.body() != null) {
                    MessageResponse messageResponse = response.body();
                    // The success check runs only after the body has been checked for null, so
                    // getCode is never called on a null body.
                    if (messageResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                        if (callBack != null) {
                            callBack.onResponse(messageResponse);
                        }
                    } else if (callBack != null) {
                        callBack.onFailure();
                    }
                } else {// error
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                }
            }
        });
    }

    interface FetchMessageService {
        @POST("/bandbiz/msg/find.do")
        Call<MessageResponse> fetchMessage(@Header("accessToken") String accessToken, @Body Map<String, String> params);
    }
}
