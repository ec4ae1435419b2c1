/*
 * Decides whether the connected band should get a firmware update by asking a web service and
 * comparing version strings. A caller runs init once, registers IOTAListeners, then calls
 * checkUpdate. checkUpdate tests the connection, the device version and the stored access token,
 * then posts them with the app version; when the asynchronous reply arrives, the server's firmware
 * version is parsed and compared. Every path, success or failure, ends in notifyUpdate, which
 * caches the verdict for isNeedUpdate and passes it to each listener. The server's firmware
 * details from a successful reply are kept for getUpdateInfo.
 */
package com.brinorix.wirstband.module.ota;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;
import com.brinorix.wirstband.module.ota.bean.OTAInfoResponse;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OTAManager implements IConnectManager.IConnectionListener {

    private static final String TAG = "yftest-ota";

    /**
     * Registered listeners, kept free of duplicates by addOTAListener and notified in registration
     * order.
     */
    private List<IOTAListener> mIOTAListeners = new ArrayList<>();
    /**
     * Set by init; getAppVersion dereferences it, so init must run before checkUpdate reaches the
     * network step.
     */
    private Context mContext;

    /**
     * 是否需要更新
     */
    private boolean mIsNeedUpdate;

    /**
     * A single Retrofit proxy, built when the singleton is created and reused for every check.
     */
    private OTAService mOTAService = RetrofitInstance.getRetrofit().create(OTAService.class);

    /**
     * Replaced only on the success-code path of resolveOTAInfo, so other failures leave any
     * earlier value in place; null before the first successful reply.
     */
    private OTAInfoBean mOTAInfo;

    private OTAManager() {
    }

    /**
     * Holder class: the instance is built on the first getInstance call, and JVM class
     * initialization ensures it is created once.
     */
    private static class Singleton {
        private static OTAManager mInstance = new OTAManager();
    }

    public static OTAManager getInstance() {
        return Singleton.mInstance;
    }

    /**
     * Stores the context used for the app-version lookup and subscribes to connection events.
     */
    public void init(Context context) {
        LogUtil.d(TAG, "OTA init");
        this.mContext = context;
        ConnectManager.getInstance().addConnectionListener(this);
    }

    /**
     * Listeners are compared with equals, so adding the same one twice does nothing.
     */
    public void addOTAListener(IOTAListener iotaListener) {
        if (!mIOTAListeners.contains(iotaListener)) {
            mIOTAListeners.add(iotaListener);
        }
    }

    public void removeOTAListener(IOTAListener iotaListener) {
        if (mIOTAListeners.contains(iotaListener)) {
            mIOTAListeners.remove(iotaListener);
        }
    }

    /**
     * Also records the verdict, so isNeedUpdate reflects the latest check, including failures that
     * reset it to false.
     */
    private void notifyUpdate(boolean result) {
        mIsNeedUpdate = result;
        // Iterating over a copy lets a listener add or remove listeners inside onUpdate without a
        // ConcurrentModificationException on the live list.
        List<IOTAListener> temp = new ArrayList<>(mIOTAListeners);
        for (int i = 0; i < temp.size(); i++) {
            temp.get(i).onUpdate(result);
        }
    }

    /**
     * Returns at once; the verdict reaches listeners later, and synchronously only when one of the
     * three guards below fails.
     */
    public void checkUpdate() {
        LogUtil.d(TAG, "OTA checkUpdate");
        if (!isConnectDevice()) {
            LogUtil.d(TAG, "OTA no connect");
            notifyUpdate(false);
            return;
        }
        // The guards run in order: no connection, an empty device version or a missing token each
        // report false without sending a request.
        final String devVersion = getDeviceVersion();
        if (TextUtils.isEmpty(devVersion)) {
            LogUtil.d(TAG, "OTA device version is empty");
            notifyUpdate(false);
            return;
        }
        String accessToken = getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            LogUtil.d(TAG, "OTA accessToken is empty");
            notifyUpdate(false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("firmwareVer", getDeviceVersion());
        params.put("appVer", getAppVersion());
        // is15MinuteVersion is always sent as the string "true".
        params.put("is15MinuteVersion", String.valueOf(true));
        LogUtil.d(TAG, "firmwareVer:" + getDeviceVersion() + ",appVer:" + getAppVersion() + ",is15MinuteVersion:" + String.valueOf(true));
        Call<OTAInfoResponse> call = mOTAService.getOTAInfo(accessToken, params);
        // WebCallBack's own onResponse runs first; only HTTP 200 goes on to body parsing, while
        // any other status or a transport failure reports false.
        call.enqueue(new WebCallBack<OTAInfoResponse>() {
            @Override
            public void onResponse(Call<OTAInfoResponse> call, Response<OTAInfoResponse> response) {
                super.onResponse(call, response);
                if (response.code() == 200) {
                    LogUtil.d(TAG, "OTA onResponse success");
                    resolveOTAInfo(response.body());
                } else {
                    LogUtil.d(TAG, "OTA onResponse fail");
                    notifyUpdate(false);
                }
            }

            @Override
            public void onFailure(Call<OTAInfoResponse> call, Throwable t) {
                LogUtil.d(TAG, "OTA onFailure");
                notifyUpdate(false);
            }
        });
    }

    /**
     * An HTTP success is not enough: the body must be non-null, carry the SUCCESS code and include
     * a result before versions are compared.
     */
    private void resolveOTAInfo(OTAInfoResponse response) {
        if (response == null) {
            LogUtil.d(TAG, "OTA response is null");
            notifyUpdate(false);
            return;
        }
        LogUtil.d(TAG, "OTA response code:" + response.getCode());
        if (ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
            mOTAInfo = response.getResult();
            if (mOTAInfo == null) {
                LogUtil.d(TAG, "OTA OTAInfo is null");
                notifyUpdate(false);
                return;
            }
            LogUtil.d(TAG, "OTA OTAInfo:" + mOTAInfo.toString());
            boolean isNeedUpdate = compareVersion(mOTAInfo.getFirmwareVer(), getDeviceVersion());
            LogUtil.d(TAG, "OTA isNeedUpdate :" + isNeedUpdate);
            notifyUpdate(isNeedUpdate);
        } else {
            notifyUpdate(false);
        }
    }


    /**
     * 比较服务器与设备的固件版本号，服务器版本较新时返回true，否则返回false
     */
    private boolean compareVersion(String firmwareVer, String devVersion) {
        // Example: server "X1.0.12" and device "X1.0.9" both have "X1" before the first dot; their
        // last segments parse to 12 and 9, and 12 > 9 gives true. Different prefixes, such as "X1"
        // and "X2", give false whatever the numbers are. Only the segment after the last dot is
        // compared, so "X1.2.3" against "X1.1.9" compares 3 with 9 and gives false.
        boolean result = false;
        try {
            /**
             * 指定只比较相同固件的版本号大小，不同的则不升级。
             * */
            int firmvertype_pos_1 = firmwareVer.indexOf(".");
            // A version with no dot gives index -1, so substring throws; that case and null inputs
            // land in the catch and yield false.
            int firmvertype_pos_2 = devVersion.indexOf(".");
            String firmvertype_fromserver = firmwareVer.substring(0, firmvertype_pos_1).trim();
            String firmvertype_fromdevice = devVersion.substring(0, firmvertype_pos_2).trim();
            LogUtil.d(TAG, "OTA serverFirmwareType:" + firmvertype_fromserver + ",deviceFirmwareType:" + firmvertype_fromdevice);
            if (firmvertype_fromserver.equals(firmvertype_fromdevice)) {
                int lastPointIndexService = firmwareVer.lastIndexOf(".");
                int lastPointIndexBle = devVersion.lastIndexOf(".");
                String fromServer = firmwareVer.substring(lastPointIndexService + 1, firmwareVer.length()).trim();
                String fromBle = devVersion.substring(lastPointIndexBle + 1, devVersion.length()).trim();
                // A non-numeric last segment throws NumberFormatException, which is also caught
                // and gives false.
                int serverVersionNum = Integer.parseInt(fromServer);
                int deviceVersionNum = Integer.parseInt(fromBle);
                LogUtil.d(TAG, "OTA serverVersionNum:" + serverVersionNum + ",deviceVersionNum:" + deviceVersionNum);
                if (serverVersionNum > deviceVersionNum) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so result is still false.
        return result;
    }

    /**
     * False until the first check completes; afterwards it holds the latest value passed to
     * notifyUpdate.
     */
    public boolean isNeedUpdate() {
        return mIsNeedUpdate;
    }

    public OTAInfoBean getUpdateInfo() {
        return mOTAInfo;
    }

    private String getAccessToken() {
        String token = null;
        // The token comes from the user object stored under SP_USER_BEAN; when none is stored it
        // stays null, which stops checkUpdate before any request.
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            token = userBean.getAccessToken();
        }
        return token;
    }

    private String getDeviceVersion() {
        return DeviceManager.getInstance().getDeviceVersion();
    }

    private String getAppVersion() {
        // The prefix depends on the running package name and defaults to "a02."; the result is the
        // prefix followed by the APK versionName, for example "a07." plus that version.
        String appInfo = "a02.";
        if (mContext.getApplicationInfo().packageName.equals("com.yf.smart.lenovo") || mContext.getApplicationInfo().packageName.equals("com.yf.smart.lenovogo")) {
            appInfo = "a04.";
        } else if (mContext.getApplicationInfo().packageName.equals("com.brinorix.smart.kivalo")) {
            appInfo = "a05.";
        } else if (mContext.getApplicationInfo().packageName.equals("com.brinorix.wirstband")) {
            appInfo = "a07.";
        }
        return appInfo + getApkVersion(mContext);
    }

    private static String getApkVersion(Context context) {
        // Falls back to "unknown" if the package lookup throws.
        String version = "unknown";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception ex) {
        }
        return version;
    }

    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {

    }

    @Override
    public void onDisConnected() {

    }

    /**
     * Connection state is read live from ConnectManager rather than tracked through the listener
     * callbacks above.
     */
    private boolean isConnectDevice() {
        return ConnectManager.getInstance().isConnected();
    }

    /**
     * Retrofit endpoint: the token goes in the accessToken header and the parameter map forms the
     * request body.
     */
    interface OTAService {

        @POST("/bandbiz/firmware/update/get.do")
        Call<OTAInfoResponse> getOTAInfo(@Header("accessToken") String accessToken,
                                         @Body Map<String, String> map);

    }
}
