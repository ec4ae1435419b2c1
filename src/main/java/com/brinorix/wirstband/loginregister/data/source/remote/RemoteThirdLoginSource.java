/*
 * Sends a third-party login to the server's open login endpoint and hands the parsed user info to
 * a CallBack. thirdLogin builds a body of String values: a fresh 16-digit key, the open id
 * transformed twice with that key through AESUtil, the open type and the time zone value. It then
 * enqueues the body on a Retrofit service that is created once per instance. A transport failure
 * or any status other than 200 ends in callBack.onFailure, and only a 200 reaches
 * callBack.onResponse with the body.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import com.brinorix.wirstband.utils.AESUtil;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RemoteThirdLoginSource {
    private ThirdLoginService mThirdLoginService = RetrofitInstance.getRetrofit().create(ThirdLoginService.class);

    public void thirdLogin(String openId, String openType, final CallBack<UserInfoResponse> callBack) {
        Map<String, String> params = new HashMap<>();
        // A new key is drawn for each call and is also sent as appKey, so the id and the key that
        // transformed it travel together.
        String appKey = ramdomStr();
        // The order matters: encrypt4InitStr runs first and its output feeds encrypt, and both
        // steps use the same appKey.
        params.put("openId", AESUtil.encrypt(AESUtil.encrypt4InitStr(openId, appKey), appKey));
        params.put("appKey", appKey);
        params.put("openType", openType);
        // The time zone goes in as its string form because this map holds only String values.
        params.put("userTimeZone",String.valueOf(DateUtil.getTimeZone15Mins()));
        mThirdLoginService.thirdlogin(params).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                callBack.onFailure();
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // super.onResponse runs first, before the status is checked here.
                super.onResponse(call, response);
                // Only exactly 200 counts as success, so other 2xx codes such as 201 also end in
                // onFailure.
                if (response.code() != 200) {
                    callBack.onFailure();
                } else {
                    callBack.onResponse(response.body());
                }

            }
        });
    }

    public String ramdomStr() {
        int[] ss = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        Random rand = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        int si;
        // Builds 16 characters, each a digit from 1 to 9. nextInt(9) yields 0..8 and the +1 shifts
        // that, so 0 never appears; for example, draws of 0 and 8 give "19".
        for (int i = 0; i < 16; i++) {
            si = rand.nextInt(9) + 1;
            sb.append(si);
        }
        return sb.toString();
    }


    interface ThirdLoginService {

        @POST("/band/open/login.do")
        Call<UserInfoResponse> thirdlogin(@Body Map<String, String> params);
    }

}
