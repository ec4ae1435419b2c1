package com.brinorix.wirstband.loginregister.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.loginregister.login.ILoginPresenter;
import com.brinorix.wirstband.loginregister.login.LoginActivity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yf.smart.joroto.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in services: the factory keeps one per type and remembers the last one asked for; WeChat's
 * granted answer gives its code as the open id, a refused one and a service without an SDK fail.
 * WeChat's answer reaches the app through its entry screen and signs in at the API stand-in.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the login presenter and its repository are made against this server
@Config(instrumentedPackages = "com.brinorix.wirstband.loginregister.thirdlogin.ownsandbox")
public class ThirdLoginTest extends ApiServerSupport {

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
        setCallback((WXLogin) wx, callback());
        ((WXLogin) wx).onResp(granted);
        assertEquals("auth-code wechat", results.get(1));

        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        setCallback((WXLogin) wx, callback());
        ((WXLogin) wx).onResp(refused);
        assertEquals("failed", results.get(2));

        IThirdPartyLogin qq = factory.getLoginImpl(context, ThirdLoginFactory.ThirdLoginType.QQ);
        assertSame(qq, factory.getCurLoginImpl());
        qq.login(activity, callback());
        assertEquals("failed", results.get(3));
    }

    @Test
    public void weChatsAnswerThroughTheEntryScreenSignsInAndIsKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXLogin wx = (WXLogin) ThirdLoginFactory.getInstance().getLoginImpl(app, ThirdLoginFactory.ThirdLoginType.WX);
        // what the login screen's WeChat button leaves there when the WeChat app is installed
        ILoginPresenter presenter = ARouter.getInstance().navigation(ILoginPresenter.class);
        setCallback(wx, new IThirdPartyLogin.LoginCallback() {
            @Override
            public void onLoginSuccess(String openId, String openType) {
                presenter.thirdLogin(openId, openType);
            }

            @Override
            public void onLoginFailed() {
            }
        });

        // WeChat grants the sign-in and answers through the SDK's channel to the entry screen
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-code-1";
        Bundle answer = new Bundle();
        granted.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        assertTrue(MMessageActV2.send(app, args));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        assertTrue(entry.isFinishing());
        waitUntil(login::isFinishing);
        assertEquals(true, SPrefUtil.get("SP_IS_LOGIN", false));
    }

    /**
     * The callback that WeChat's answer goes to, as login sets it when the WeChat app is there.
     */
    private static void setCallback(WXLogin wx, IThirdPartyLogin.LoginCallback callback) {
        ReflectionHelpers.setField(wx, "mCallback", callback);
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
