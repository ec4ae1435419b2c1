package com.brinorix.wirstband.loginregister.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the WeChat SDK: login asks the WeChat app for an authorisation, and
 * WeChat's answer arrives in WXEntryActivity, which hands it to handleIntent. The authorisation
 * code of a granted answer is reported as the open id.
 */
public class WXLogin implements IThirdPartyLogin, IWXAPIEventHandler {

    /**
     * The app's WeChat id, issued by WeChat's open platform.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String SCOPE = "snsapi_userinfo";
    private static final String STATE = "wristband_login";

    private final IWXAPI mApi;
    private LoginCallback mCallback;

    public WXLogin(Context context) {
        mApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        mApi.registerApp(WX_APP_ID);
    }

    @Override
    public void login(Activity activity, LoginCallback callback) {
        mCallback = callback;
        if (!mApi.isWXAppInstalled()) {
            finish(null);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = STATE;
        if (!mApi.sendReq(req)) {
            finish(null);
        }
    }

    @Override
    public void handleIntent(Intent intent, Activity activity) {
        mApi.handleIntent(intent, this);
    }

    @Override
    public void logout() {
        mCallback = null;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            finish(((SendAuth.Resp) baseResp).code);
        } else {
            finish(null);
        }
    }

    private void finish(String code) {
        LoginCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (code != null) {
            callback.onLoginSuccess(code, ThirdLoginFactory.ThirdLoginType.WX.getOpenType());
        } else {
            callback.onLoginFailed();
        }
    }
}
