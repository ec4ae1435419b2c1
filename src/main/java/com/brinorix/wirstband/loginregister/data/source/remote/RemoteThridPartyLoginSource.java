/*
 * Performs the same open login request through its own Retrofit service, with the body held in a
 * Map of Object values. thridPartyLogin draws a 16-digit key, transforms the open id with it in
 * two AESUtil steps and enqueues the POST. Both callbacks check for a null CallBack, so callers
 * may pass none.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import com.brinorix.wirstband.utils.AESUtil;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RemoteThridPartyLoginSource {
    private ThridPartyLoginService mThridPartyLoginService = RetrofitInstance.getRetrofit().create(ThridPartyLoginService.class);


    public void thridPartyLogin(String openID, String openType, final CallBack<UserInfoResponse> callBack) {
        String appKey = ramdomStr();
        // The first step's output feeds the second, and both use the key that is later sent as
        // appKey.
        String openId = AESUtil.encrypt4InitStr(openID, appKey);
        openId = AESUtil.encrypt(openId, appKey);
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("openId", openId);
        params.put("openType", openType);
        // The time zone value is put as returned, not converted to a String, so its JSON type
        // follows the converter.
        params.put("userTimeZone", DateUtil.getTimeZone15Mins());
        mThridPartyLoginService.thirPartyLogin(params).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // There is no status check here, so every HTTP response reaches
                // callBack.onResponse, error statuses included; Retrofit's body() is null for
                // non-2xx responses.
                if (callBack != null)
                    callBack.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if (callBack != null)
                    callBack.onFailure();
            }
        });

    }


    private String ramdomStr() {
        int[] ss = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        Random rand = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        int si;
        // Sixteen digits, each from 1 to 9, because nextInt(9) gives 0..8 and 1 is added.
        for (int i = 0; i < 16; i++) {
            si = rand.nextInt(9) + 1;
            sb.append(si);
        }
        return sb.toString();
    }

    interface ThridPartyLoginService {

        @POST("/band/open/login.do")
        Call<UserInfoResponse> thirPartyLogin(@Body Map<String, Object> params);
    }
}
