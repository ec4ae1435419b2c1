package com.brinorix.wirstband.loginregister.thirdlogin;

import android.app.Activity;
import android.content.Context;

import com.brinorix.wirstband.AppTestRunner;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Sign-in services: the factory keeps one per type and remembers the last one asked for; WeChat's
 * granted answer gives its code as the open id, a refused one and a service without an SDK fail.
 */
@RunWith(AppTestRunner.class)
public class ThirdLoginTest {

    private final List<String> results = new ArrayList<>();

    @Test
    public void factoryAndWeChatAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdLoginFactory factory = ThirdLoginFactory.getInstance();

        IThirdPartyLogin wx = factory.getLoginImpl(context, ThirdLoginFactory.ThirdLoginType.WX);
        assertTrue(wx instanceof WXLogin);
        assertSame(wx, factory.getLoginImpl(context, ThirdLoginFactory.ThirdLoginType.WX));

        // no WeChat app on this device: the attempt fails at once
        wx.login(activity, callback());
        assertEquals("failed", results.get(0));

        // WeChat's answers arrive through WXEntryActivity and handleIntent
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "auth-code";
        setCallback((WXLogin) wx);
        ((WXLogin) wx).onResp(granted);
        assertEquals("auth-code wechat", results.get(1));

        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        setCallback((WXLogin) wx);
        ((WXLogin) wx).onResp(refused);
        assertEquals("failed", results.get(2));

        IThirdPartyLogin qq = factory.getLoginImpl(context, ThirdLoginFactory.ThirdLoginType.QQ);
        assertSame(qq, factory.getCurLoginImpl());
        qq.login(activity, callback());
        assertEquals("failed", results.get(3));
    }

    /**
     * The callback that WeChat's answer goes to, as login sets it when the WeChat app is there.
     */
    private void setCallback(WXLogin wx) {
        ReflectionHelpers.setField(wx, "mCallback", callback());
    }

    private IThirdPartyLogin.LoginCallback callback() {
        return new IThirdPartyLogin.LoginCallback() {
            @Override
            public void onLoginSuccess(String openId, String openType) {
                results.add(openId + " " + openType);
            }

            @Override
            public void onLoginFailed() {
                results.add("failed");
            }
        };
    }
}
