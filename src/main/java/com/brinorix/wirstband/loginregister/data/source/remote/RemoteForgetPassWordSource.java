/*
 * Sends a password reset request to the server. resetPassword picks an email or mobile key for the
 * account, MD5-hashes the new password and AES-encrypts it with a fresh random key. That key is
 * sent alongside in the same request. The request runs asynchronously, and its outcome reaches the
 * caller only through the supplied CallBack; the returned InputResult carries no validation
 * result. The private isEmail and isPhone helpers are not called by resetPassword, which uses
 * PhoneOrEmailUtils instead.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.utils.AESUtil;
import com.brinorix.wirstband.utils.Md5Util;
import com.brinorix.wirstband.utils.PhoneOrEmailUtils;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

// 重置密码，包含忘记密码
public class RemoteForgetPassWordSource {
    /**
     * Built once per instance from the shared Retrofit client, and reused for every reset request
     * this object sends.
     */
    private ForgetPassWordService forgetPassWordService =
            RetrofitInstance.getRetrofit().create(ForgetPassWordService.class);

    public RemoteForgetPassWordSource() {
    }

    public InputResult resetPassword(String user, String pwd, int userType, String checkCode, final CallBack<UserInfoResponse> callBack) {
        Map<String, String> params = new HashMap<>();
        // If user is neither an email nor a phone number, neither key is added, and the request is
        // still sent without an account field.
        if (PhoneOrEmailUtils.isEmail(user)) {
            params.put("email", user);
        } else if (PhoneOrEmailUtils.isPhone(user)) {
            params.put("mobile", user);
        }
        // The order matters: the MD5 hash is taken first, and only that hash is encrypted. A new
        // appKey is generated per call and sent as a request field so the server can use it.
        pwd = Md5Util.getMD5Str(pwd);
        String appKey = ramdomStr();
        String encrptPwd = AESUtil.encrypt(AESUtil.encrypt4InitStr(pwd, appKey), appKey);
        params.put("pwd", encrptPwd);
        params.put("usertype", String.valueOf(userType));
        params.put("checkCode", checkCode);
        params.put("appKey", appKey);
        // enqueue returns at once. Both callbacks run later, so the return value below never
        // reflects the server's answer.
        forgetPassWordService.resetPassword(params).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                callBack.onFailure();
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // A missing response or body, such as on an error status, is reported as onFailure
                // instead of passing null on.
                if (response != null && response.body() != null) {
                    Log.d("yftest", "forget response = " + response.body().getCode());
                    callBack.onResponse(response.body());
                } else {
                    callBack.onFailure();
                }
            }
        });
        // No input is checked before sending, so this value is returned on every call.
        return InputResult.INPUT_NONE_ERROR;
    }

    private boolean isEmail(String str) {
        boolean isEmail = false;
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        String strPattern = "^[A-Za-z0-9][\\w\\._]*[a-zA-Z0-9]+@[A-Za-z0-9-_]+\\.([A-Za-z]{2,4})";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            isEmail = true;
        }
        return isEmail;
    }

    /**
     * Empty or null input gives false; otherwise the result is whether the whole string matches
     * strPattern.
     */
    private boolean isPhone(String str) {
        boolean isPhone = false;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String strPattern = "^((1[3,5,8][0-9])|(14[5,7])|(17[0,6,7,8])|(19[7]))\\\\d{8}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            isPhone = true;
        }
        return isPhone;
    }

    /**
     * Outcomes a caller may check; resetPassword itself only ever returns INPUT_NONE_ERROR.
     */
    public enum InputResult {
        INPUT_NONE_ERROR,
        INPUT_PWD_NULL,
        INPUT_PWD_TOO_SHORT,
        INPUT_PWD_TOO_LONG,
        INPUT_PWD_NOT_SAME,
        INPUT_EMAIL_NOT_CORRECT,
        INPUT_PHONE_NOT_CORRECT,
    }
    /**
     * Builds a 16-character key from SecureRandom. nextInt(9) yields 0 to 8, and adding 1 gives 1
     * to 9, so every character is a digit 1–9 and "0" never appears. The input array is not read.
     */
    private String ramdomStr() {
        int[] input = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        SecureRandom ra = new SecureRandom();
        StringBuffer random = new StringBuffer();
        for (int j = 0; j < 16; j++) {
            int t = ra.nextInt(9) + 1;
            random.append(t);
        }
        return random.toString();
    }


    /**
     * The map is serialized as the request body by the Retrofit converter.
     */
    interface ForgetPassWordService {
        @POST("/band/sso/pwdreset.do")
        Call<UserInfoResponse> resetPassword(@Body Map<String, String> paramMap);
    }
}
