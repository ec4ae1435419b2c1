/*
 * Changes the password by posting the old and new passwords to "/band/sso/update/pwd.do" in
 * encrypted form. Each one is MD5-hashed, passed through AESUtil.encrypt4InitStr and then
 * AESUtil.encrypt, both times with a key made fresh on each call. That key goes along with the two
 * ciphertexts in the "appKey" field. A missing body or a transport error becomes onFailure on the
 * caller's CallBack.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import android.util.Log;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.utils.AESUtil;
import com.brinorix.wirstband.utils.Md5Util;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteAlterPasswordSource {
    private AlterPasswordService mAlterPasswordService;

    public RemoteAlterPasswordSource() {
        mAlterPasswordService = RetrofitInstance.getRetrofit().create(AlterPasswordService.class);
    }

    public void alterPassword(String token, String oldPswd, String newPswd, CallBack<BaseResponse> callBack) {
        String oldpwd = Md5Util.getMD5Str(oldPswd);
        // One key is generated per call and used for both passwords, so the single "appKey" value
        // goes with both ciphertexts.
        String appKey = ramdomStr();
        String oldencrptPwd = AESUtil.encrypt( AESUtil.encrypt4InitStr(oldpwd, appKey), appKey);

        String newpwd = Md5Util.getMD5Str(newPswd);
        String newencrptPwd = AESUtil.encrypt( AESUtil.encrypt4InitStr(newpwd, appKey), appKey);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appKey", appKey);
        params.put("newPwd", newencrptPwd);
        params.put("oldPwd", oldencrptPwd);
        mAlterPasswordService.alterPhone(token, params).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // Retrofit leaves the body null for non-2xx statuses, so HTTP errors end up here
                // as failures.
                if (response.body() == null) {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                    return;
                }
                Log.d("yftest", "update password = " + response.body().getCode());

                // The body is forwarded without checking its code, so a rejection from the server
                // still reaches onResponse and callers must inspect getCode themselves.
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

    // 16 random digits from 1 to 9, used as the AES key for the passwords
    private String ramdomStr() {
        int[] is = new int[]{0,1,2,3,4,5,6,7,8,9};
        SecureRandom random = new SecureRandom();
        StringBuffer result = new StringBuffer();
        int num = 0;
        for (int i = 0; i < 16; i++) {
            // nextInt(9) yields 0 to 8, so adding 1 shifts each digit into 1 to 9 and a 0 never
            // appears in the key.
            num = random.nextInt(9) + 1;
            result.append(num);
        }
        return result.toString();
    }

    interface AlterPasswordService {
        @POST("/band/sso/update/pwd.do")
        Call<UserInfoResponse> alterPhone(@Header("accessToken") String accessToken , @Body Map<String, Object> params);
    }
}
