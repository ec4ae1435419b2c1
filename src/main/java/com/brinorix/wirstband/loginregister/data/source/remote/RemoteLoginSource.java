/*
 * Logs a user in with an email or phone number and password. login rejects an empty password
 * before any request is sent. Otherwise it MD5-hashes the password and AES-encrypts the hash with
 * a fresh random 16-digit appKey, which is sent with it. It tags the account as userType 1 for
 * email or 0 for phone, and posts the map asynchronously. The server's answer reaches the caller
 * only through the CallBack.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import android.text.TextUtils;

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

public class RemoteLoginSource {
    private LoginService loginService = RetrofitInstance.getRetrofit().create(LoginService.class);

    public RemoteLoginSource() {
    }

    public InputResult login(String user, String pswd, final CallBack<UserInfoResponse> callBack) {
        // Null or empty passwords stop here, so no request is sent and callBack is never called.
        if (TextUtils.isEmpty(pswd)) {
            return InputResult.INPUT_PWD_NULL;
        }
        String pwd = Md5Util.getMD5Str(pswd);
        String appKey = ramdomStr();
        // The hash is encrypted, not the raw password, and the key that encrypted it goes in the
        // same request as appKey.
        String encrptPwd = AESUtil.encrypt(AESUtil.encrypt4InitStr(pwd, appKey), appKey);
        Map<String, String> params = new HashMap<>();
        // If user matches neither form, no account or userType field is added, yet the request is
        // still sent.
        if (PhoneOrEmailUtils.isEmail(user)) {
            params.put("email", user);
            params.put("userType", String.valueOf(1));
        } else if (PhoneOrEmailUtils.isPhone(user)) {
            params.put("mobile", user);
            params.put("userType", String.valueOf(0));
        }
        params.put("pwd", encrptPwd);
        params.put("appKey", appKey);
        // clientType is always sent as "1".
        params.put("clientType", String.valueOf(1));
        loginService.login(params).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                super.onResponse(call, response);
                // Only status 200 reaches onResponse; any other status is reported as onFailure.
                if (response.code() != 200) {
                    callBack.onFailure();
                    return;
                }
                callBack.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                callBack.onFailure();
            }
        });
        // Returned whenever the password is non-empty, before the server has answered.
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
     * Produces 16 digits, each 1–9, since nextInt(9) + 1 spans 1 to 9. The input array is not
     * read.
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

    interface LoginService {
        @POST("/band/sso/login.do")
        Call<UserInfoResponse> login(@Body Map<String, String> paramMap);
    }

    /**
     * Of these values, login only returns INPUT_NONE_ERROR or INPUT_PWD_NULL.
     */
    public enum InputResult {
        INPUT_NONE_ERROR,
        INPUT_PWD_NULL,
        INPUT_PWD_TOO_SHORT,
        INPUT_PWD_TOO_LONG,
        INPUT_EMAIL_NOT_CORRECT,
        INPUT_PHONE_NOT_CORRECT,
    }
}
