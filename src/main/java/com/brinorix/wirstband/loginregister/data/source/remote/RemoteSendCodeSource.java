/*
 * Asks the server to send a verification code to an address. sendcode posts the address and a
 * numeric type, converted to text, and reports the reply through the CallBack. A null response
 * body is reported as failure, and a non-null body is passed to onResponse.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import android.util.Log;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

// 发送验证码
public class RemoteSendCodeSource {
    private SendCodeService mSendCodeService = RetrofitInstance
            .getRetrofit().create(SendCodeService.class);

    public void sendcode(String userName, int type, final CallBack<BaseResponse> callBack) {
        Log.d("thtest","sendcode");
        Map<String, Object> params = new HashMap<>();
        params.put("sendAddress", userName);
        params.put("type", String.valueOf(type));
        // It uses a plain Retrofit Callback, so no shared WebCallBack handling runs before these
        // methods.
        mSendCodeService.sendcode(params).enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                    return;
                }
                Log.d("yftest", "response = " + response.body().getCode());
                // callBack is used here without the null check done on the other paths.
                callBack.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });

    }

    interface SendCodeService {
        /**
         * With no leading slash, Retrofit resolves this path against the base URL's path; a
         * leading slash would resolve it from the host root.
         */
        @POST("band/sso/send/code.do")
        Call<BaseResponse> sendcode(@Body Map<String, Object> paramMap);
    }
}
