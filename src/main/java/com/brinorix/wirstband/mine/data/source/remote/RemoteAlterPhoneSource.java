/*
 * Posts a phone-number change to "/band/sso/update/mobile.do", with the user id, new mobile number
 * and check code in a map body and the access token in the "accessToken" header. The Retrofit
 * service is built once in the constructor. The answer comes back asynchronously, and a missing
 * body or a transport error becomes onFailure on the caller's CallBack.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import android.util.Log;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * @描述 修改手机号远程访问客户端
 */

public class RemoteAlterPhoneSource {
    private AlterPhoneService mAlterPhoneService;

    public RemoteAlterPhoneSource() {
        mAlterPhoneService = RetrofitInstance.getRetrofit().create(AlterPhoneService.class);
    }

    public void alterPhone(String token, String userId, String newPhone, String checkCode, CallBack<BaseResponse> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The request carries the body keys "userId", "mobile" and "checkCode", and the newPhone
        // argument is sent under "mobile".
        params.put("userId", userId);
        params.put("mobile", newPhone);
        params.put("checkCode", checkCode);
        mAlterPhoneService.alterPhone(token, params).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // Non-2xx replies have a null body in Retrofit, so they are reported here as
                // failures.
                if (response.body() == null) {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                    return;
                }
                Log.d("yftest", "update phone = " + response.body().getCode());

                // Any non-null body is passed on even when its code is not the success code, so
                // callers must check the code themselves.
                if (callBack != null) {
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    interface AlterPhoneService {
        @POST("/band/sso/update/mobile.do")
        Call<UserInfoResponse> alterPhone(@Header("accessToken") String accessToken , @Body Map<String, Object> params);
    }
}
