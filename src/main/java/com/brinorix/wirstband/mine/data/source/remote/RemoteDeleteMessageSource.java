/*
 * Asks the server at "/bandbiz/msg/delete.do" to delete one message, named by its id and type and
 * authorised by the "accessToken" header. The call runs asynchronously through enqueue. The
 * caller's CallBack gets onResponse only when the returned code equals ResponseCode.SUCCESS, and
 * every other outcome, including a transport error, becomes onFailure.
 */
package com.brinorix.wirstband.mine.data.source.remote;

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

public class RemoteDeleteMessageSource {
    private DeleteMessageService mDeleteMessageService;

    public RemoteDeleteMessageSource() {
        mDeleteMessageService = RetrofitInstance.getRetrofit().create(DeleteMessageService.class);
    }

    public void deleteMessage(String token, int messageId, int messageType, CallBack<BaseResponse> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Both ints go into the string map as decimal text, so for example messageId 42 and
        // messageType 1 are sent as "42" and "1".
        params.put("id", String.valueOf(messageId));
        params.put("msgType", String.valueOf(messageType));
        mDeleteMessageService.deleteMessage(token, params).enqueue(new WebCallBack<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // callBack may be null, and each path checks it before calling.
                if (callBack != null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                if (response != null) {
                    // Non-2xx replies have a null body in Retrofit and so fall into the error
                    // branch, along with bodies that carry any code other than success.
                    if (response.body() != null && response.body().getCode().equals(ResponseCode.SUCCESS.getCode())) {
                        if (callBack != null) {
                            callBack.onResponse(response.body());
                        }
                    } else {// error
                        if (callBack != null) {
                            callBack.onFailure();
                        }
                    }
                }
            }
        });
    }

    interface DeleteMessageService {
        @POST("/bandbiz/msg/delete.do")
        Call<BaseResponse> deleteMessage(@Header("accessToken") String accessToken, @Body Map<String, String> params);
    }

}
