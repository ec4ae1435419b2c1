/*
 * Tells the server at "/band/sso/logout.do" to end the session for the given access token, sending
 * an empty map body. The reply is handled asynchronously: a missing body or a transport error
 * becomes onFailure, and any body that is present goes to onResponse whatever its code. A success
 * code only adds a debug log line, so the caller must check the code itself.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import android.util.Log;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.utils.log.LogUtil;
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
 * @描述 logout from the remote of the server
 */

public class RemoteLogoutSource {
    private LogoutSevice mLogoutSevice;

    public RemoteLogoutSource() {
        mLogoutSevice = RetrofitInstance.getRetrofit().create(LogoutSevice.class);
    }

    public void logout(String token, CallBack<BaseResponse> callBack) {
        // The map is left empty but still passed, because Retrofit does not accept a null @Body
        // argument.
        Map<String, Object> params = new HashMap<String, Object>();

        mLogoutSevice.logout(token, params).enqueue(new WebCallBack<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                // Non-2xx statuses give a null body in Retrofit and end up here.
                if (response.body() == null) {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                    return;
                }
                Log.d("yftest", "logout responseCode = " + response.body().getCode());
                if (response.body().getCode().equals(ResponseCode.SUCCESS.getCode())) {
                    LogUtil.d("yftest", "RemoteLogoutSource OnSuccess");
                }

                // The body is forwarded for success and failure codes alike, and callers use
                // getCode to tell whether the logout went through.
                if (callBack != null) {
                    callBack.onResponse(response.body());
                }
            }
        });
    }

    interface LogoutSevice {
        @POST("/band/sso/logout.do")
        Call<BaseResponse> logout(@Header("accessToken") String accessToken, @Body Map<String, Object> params);
    }
}
