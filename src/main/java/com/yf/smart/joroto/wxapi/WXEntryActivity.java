/*
 * Creates the WX login implementation from the factory, passes it the launching intent and closes
 * itself; a redelivered intent goes through the same handler.
 */
package com.yf.smart.joroto.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinorix.wirstband.loginregister.thirdlogin.IThirdPartyLogin;
import com.brinorix.wirstband.loginregister.thirdlogin.ThirdLoginFactory;

/**
 * Hands every incoming intent to the WX login handler and finishes, leaving no screen of its own.
 */
public class WXEntryActivity extends Activity {
    private IThirdPartyLogin mIThirdPartyLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, because onNewIntent reuses it without a null check.
        mIThirdPartyLogin = ThirdLoginFactory.getInstance().getLoginImpl(getApplicationContext(), ThirdLoginFactory.ThirdLoginType.WX);
        mIThirdPartyLogin.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that started the
        // activity.
        setIntent(intent);
        mIThirdPartyLogin.handleIntent(intent, this);
        finish();
    }
}
