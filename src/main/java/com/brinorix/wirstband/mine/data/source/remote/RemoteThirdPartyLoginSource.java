/*
 * Logs a user in with an external account id. thridPartyLogin builds a fresh 16-digit key with
 * ramdomStr and encrypts the id twice with that key through AESUtil. It then posts the key, the
 * ciphertext, the open type and a time-zone value to the login endpoint through the Retrofit
 * service created in the constructor. The call runs asynchronously through enqueue, and its
 * outcome goes to the caller's CallBack: the parsed body on any HTTP reply, onFailure on a
 * transport or conversion error.
 */
package com.brinorix.wirstband.mine.data.source.remote;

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

public class RemoteThirdPartyLoginSource {

    private ThirdPartyLogingService mThirdPartyLogingService;

    /**
     * The Retrofit proxy is built once per instance from the shared RetrofitInstance, so every
     * login call made through this object reuses it.
     */
    public RemoteThirdPartyLoginSource() {
        mThirdPartyLogingService = RetrofitInstance.getRetrofit().create(ThirdPartyLogingService.class);
    }


    public void thridPartyLogin(String openId, String openType, final CallBack<UserInfoResponse> callBack){
        // A new key is made on every call and sent in the appKey field, so each request carries
        // the same key that encrypted its openId.
        String appKey = ramdomStr();
        String openID = AESUtil.encrypt4InitStr(openId,appKey);
        // The second pass takes the first pass's output as its input, and both passes use the same
        // appKey.
        openID = AESUtil.encrypt(openID, appKey);
        Map<String,Object> params = new HashMap<>();
        params.put("appKey",appKey);
        params.put("openId",openID);
        params.put("openType",openType);
        params.put("userTimeZone", DateUtil.getTimeZone15Mins());

        mThirdPartyLogingService.thirPartyLogin(params).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if(callBack != null){
                    // Retrofit calls onResponse for every HTTP status, and body() is null for
                    // non-2xx replies, so the callback can receive null here.
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if(callBack != null){
                    callBack.onFailure();
                }
            }
        });
    }


				private String ramdomStr(){
					    int[] seeds = {0,1,2,3,4,5,6,7,8,9};
					    Random random = new SecureRandom();

					    StringBuffer result = new StringBuffer();
					    // 16 random digits, each from 1 to 9
					    for(int i=0;i< 16;i++){
                            // nextInt(9) returns 0 to 8 and adding 1 shifts that to 1 to 9, so a
                            // draw of 0 appends "1" and a draw of 8 appends "9".
                            int number = 1 + random.nextInt(9);
                            result.append(number);
					    }
					    return result.toString();
					}


    interface ThirdPartyLogingService{

        /**
         * The parameter map becomes the request body, converted by whichever converter the shared
         * Retrofit instance is configured with.
         */
        @POST("/band/open/login.do")
        Call<UserInfoResponse> thirPartyLogin(@Body Map<String,Object> param);
    }

}
