package com.brinorix.wirstband.loginregister.thirdlogin;

import android.app.Activity;
import android.content.Intent;

/**
 * One sign-in service (WeChat, QQ, ...). login starts the service's sign-in; the service answers
 * through the callback with the id the server's open login takes. handleIntent receives what the
 * service sends back to the app (WeChat answers through WXEntryActivity); logout forgets the
 * service's session.
 */
public interface IThirdPartyLogin {

    void login(Activity activity, LoginCallback callback);

    void handleIntent(Intent intent, Activity activity);

    void logout();

    interface LoginCallback {
        void onLoginSuccess(String openId, String openType);

        void onLoginFailed();
    }
}
