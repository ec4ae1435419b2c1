/*
 * Stand-in, not app code, for the QQ, Weibo, Facebook and Google sign-in services, whose SDKs the
 * app does not carry: it signs nobody in and reports every attempt as failed.
 */
package com.brinorix.wirstband.loginregister.thirdlogin;

import android.app.Activity;
import android.content.Intent;

public class StandInLogin implements IThirdPartyLogin {

    @Override
    public void login(Activity activity, LoginCallback callback) {
        callback.onLoginFailed();
    }

    @Override
    public void handleIntent(Intent intent, Activity activity) {
    }

    @Override
    public void logout() {
    }
}
