/*
 * Keeps the server's copy of the user's time zone in step with the phone and pushes the phone's
 * time to the connected band. updateTimezone stops unless a device is connected and the cached
 * user bean holds an access token. It then picks the zone value by the device's capability flag
 * and compares it with the zone cached in that bean. Only on a difference does it post the value,
 * and it caches it after a response with a body, so repeated calls send nothing until the zone
 * changes. updateTimeToDevice is independent and only needs a connection. The Retrofit service is
 * created once, when the holder class builds the singleton.
 */
package com.brinorix.wirstband.module.timezone;

import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class TimeZoneManager {
    private static final String TAG = "yftest-TimeZoneManager";

    private TimezoneService mTimezoneService;

    public static TimeZoneManager getInstance() {
        return Singleton.mInstance;
    }

    /**
     * The access token travels as a header, and the body is a one-entry map keyed "timeZone"
     * holding the value as text.
     */
    interface TimezoneService {
        @POST("/bandbiz/timezone/addnew.do")
        Call<BaseResponse> updateTimezone(@Header("accessToken") String accessToken, @Body Map<String, String> map);
    }

    private TimeZoneManager() {
        mTimezoneService = RetrofitInstance.getRetrofit().create(TimezoneService.class);
    }

    public void updateTimezone() {
        boolean isConnected = ConnectManager.getInstance().isConnected();
        if (!isConnected) {
            LogUtil.d(TAG, "设备未连接,不能更新时区到服务器");
            return;
        }

        final String accessToken = getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            LogUtil.d(TAG, "accessToken为空,不能更新时区到服务器");
            return;
        }

        // The device flag picks which DateUtil value is compared and sent. The cache therefore
        // holds whichever form was last sent, and a device with the other flag sees a mismatch and
        // sends again.
        boolean isSupportHalfTimeZone = DeviceManager.getInstance().isSupportHalfTimeZone();
        final int timezone;
        if (isSupportHalfTimeZone) {
            timezone = DateUtil.getTimeZone15Mins();
        } else {
            timezone = DateUtil.getTimeZoneHour();
        }
        // Missing or unparsable cached zones read as Integer.MIN_VALUE, which never matches a
        // phone zone, so the zone is sent.
        int curTimezone = getUserTimezone();
        LogUtil.d(TAG, "用户时区:" + curTimezone + ",手机时区:" + timezone);
        if (curTimezone == timezone) {
            LogUtil.d(TAG, "用户时区与当前手机时区一致，不需要更新时区到服务器");
            return;
        }

        Map<String, String> map = new HashMap<>();
        String timezoneVaule = String.valueOf(timezone);
        map.put("timeZone", timezoneVaule);
        // Asynchronous; the final timezone is captured so the callback caches exactly the value
        // that was posted.
        mTimezoneService.updateTimezone(accessToken, map).enqueue(new WebCallBack<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse timeZoneResponse = response.body();
                // Any parsed body, whatever its code, causes the sent zone to be cached.
                if (timeZoneResponse != null) {
                    LogUtil.d(TAG, "更新时区为:" + timezone + ",(code:" + timeZoneResponse.getCode() + ",msg:" + timeZoneResponse.getMessage() + ")");
                    setUserTimezone(timezone);
                } else {
                    // The cache is left unchanged, so the next call posts again.
                    LogUtil.d(TAG, "更新时区失败," + response.code());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtil.d(TAG, "更新时区失败," + t.getMessage());
            }
        });
    }

    /**
     * Returns null when no user bean is cached, which stops updateTimezone.
     */
    private String getAccessToken() {
        String accessToken = null;
        UserBean userAccounts = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (null != userAccounts) {
            accessToken = userAccounts.getAccessToken();
        }
        return accessToken;
    }

    private int getUserTimezone() {
        int timezone = Integer.MIN_VALUE;
        try {
            UserBean userAccounts = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
            if (null != userAccounts) {
                // Integer.valueOf throws on null or non-numeric text, and the catch below turns
                // that into Integer.MIN_VALUE.
                timezone = Integer.valueOf(userAccounts.getTimeZone());
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return timezone;
    }

    /**
     * With no cached user bean nothing is stored, so every later updateTimezone call posts again.
     */
    private void setUserTimezone(int timezone) {
        UserBean userAccounts = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (null != userAccounts) {
            userAccounts.setTimeZone(String.valueOf(timezone));
            SPrefUtil.putObject("SP_USER_BEAN", userAccounts);
        }
    }

    public void updateTimeToDevice() {
        boolean isConnected = ConnectManager.getInstance().isConnected();
        if (!isConnected) {
            LogUtil.d(TAG, "设备未连接,不能更新设备时间");
            return;
        }
        boolean isSupport15MinsTimeZone = DeviceManager.getInstance().isSupportHalfTimeZone();
        LogUtil.d(TAG, "更新设备时间，isSupport15MinsTimeZone：" + isSupport15MinsTimeZone);
        // The same capability flag used for the server zone is passed to the device time sync.
        ProtocolFactory.getProtocolManager().syncTime(isSupport15MinsTimeZone).execute(new TransAction.TransActionCallBack<Boolean>() {
            @Override
            public void onTimeOut() {
                LogUtil.d(TAG, "更新设备时间超时");
            }

            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errCode) {
                LogUtil.d(TAG, "更新设备时间完成，isSuccess：" + isSuccess);
            }
        });
    }

    private static class Singleton {
        private static TimeZoneManager mInstance = new TimeZoneManager();
    }
}
