/*
 * Registers a new account by email or phone. register first validates the input locally: the
 * address for type 1, then the password length, then that the confirmation matches. The first
 * failure is returned and nothing is sent. When all checks pass, it hashes and encrypts the
 * password with a per-call random appKey and builds the request map. It then posts the map
 * asynchronously and reports the server's reply through the optional CallBack. The returned
 * InputResult describes only the local checks.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import android.text.TextUtils;
import android.util.Patterns;

import com.brinorix.wirstband.utils.AESUtil;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.utils.Md5Util;
import com.brinorix.wirstband.utils.PhoneOrEmailUtils;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RemoteRegisterSource {

    private RegisterService registerService = RetrofitInstance
            .getRetrofit().create(RegisterService.class);

    public InputResult register(String userName, String checkcode, int registerType, String pswd,
                                String confirmCode, final CallBack<UserInfoResponse> callBack) {
        // confirmCode is used as the password confirmation and compared against pswd, while
        // checkcode is the verification code sent to the server.
        InputResult inputResult = isInputValid(registerType, userName, pswd, confirmCode);
        if (inputResult != InputResult.INPUT_NONE_ERROR) {
            return inputResult;
        }
        // The MD5 hash is encrypted in two steps with the same appKey, and that key is sent with
        // the request so both sides share it.
        String pwd = Md5Util.getMD5Str(pswd);
        String appKey = ramdomStr();
        String password = AESUtil.encrypt4InitStr(pwd, appKey);
        String encrptPwd = AESUtil.encrypt(password, appKey);
        String clientType = "1";
        String userType = "0";

        Map<String, Object> params = new HashMap<>();
        // An email gets userType "1" and no checkCode. A phone gets the checkCode and userType
        // "0". Input matching neither keeps userType "0" with no address field.
        if (PhoneOrEmailUtils.isEmail(userName)) {
            params.put("email", userName);
            userType = "1";
        } else if (PhoneOrEmailUtils.isPhone(userName)) {
            params.put("mobile", userName);
            params.put("checkCode", checkcode);
            userType = "0";
        }

        params.put("userType", userType);
        params.put("pwd", encrptPwd);
        params.put("appKey", appKey);
        params.put("clientType", clientType);
        // The map holds Objects, so registerType is sent as a number while the other fields are
        // strings.
        params.put("registerType", registerType);
        params.put("registertimezone", DateUtil.getTimeZone15Mins());
        registerService.register(params).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                super.onResponse(call, response);
                // A null body, as Retrofit gives for an error status, is reported as failure.
                if (response.body() != null) {
                    if (callBack != null) {
                        callBack.onResponse(response.body());
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
        // Reached only after every local check has passed; the server's verdict comes later
        // through callBack.
        return InputResult.INPUT_NONE_ERROR;
    }

    /**
     * Returns 16 digits, each from 1 to 9, since nextInt(9) + 1 spans 1 to 9. The input array is
     * not read.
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
     * The address is checked for an e-mail registration (type 1) only; a phone number is checked
     * by the server with its code.
     */
    private InputResult isInputValid(int registerType, String email, String pwd, String confirmPwd) {
        if (registerType == 1 && !isEmailInputValid(email)) {
            return InputResult.INPUT_EMAIL_NOT_CORRECT;
        }

        // The password checks run before the comparison, so an empty password reports
        // INPUT_PWD_NULL even when the confirmation differs.
        InputResult inputResult = isPasswordValid(pwd);

        if (inputResult != InputResult.INPUT_NONE_ERROR) {
            return inputResult;
        }
        // pwd is non-empty at this point. A null confirmPwd makes equals return false, which
        // yields INPUT_PWD_NOT_SAME.
        if (!pwd.equals(confirmPwd)) {
            return InputResult.INPUT_PWD_NOT_SAME;
        }
        return InputResult.INPUT_NONE_ERROR;
    }

    /**
     * Valid lengths are 6 to 20 characters inclusive. For example, a 5-character password gives
     * INPUT_PWD_TOO_SHORT, and a 21-character one gives INPUT_PWD_TOO_LONG.
     */
    private InputResult isPasswordValid(String password) {
        return
                TextUtils.isEmpty(password) ?
                        InputResult.INPUT_PWD_NULL
                        : password.length() < 6 ?
                        InputResult.INPUT_PWD_TOO_SHORT
                        : password.length() > 20 ?
                        InputResult.INPUT_PWD_TOO_LONG
                        : InputResult.INPUT_NONE_ERROR;
    }

    /**
     * Checked with the Android EMAIL_ADDRESS pattern, while the request key is chosen with
     * PhoneOrEmailUtils.isEmail.
     */
    private boolean isEmailInputValid(CharSequence email) {
        return !TextUtils.isEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Results of the local checks; register never returns INPUT_PHONE_NOT_CORRECT.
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

    interface RegisterService {
        @POST("/band/sso/register.do")
        Call<UserInfoResponse> register(@Body Map<String, Object> paramMap);
    }
}
