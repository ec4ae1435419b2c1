package com.brinorix.wirstband.loginregister.thirdlogin;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.loginregister.login.LoginActivity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in from the login screen, with WeChat on the phone: the WeChat icon sends WeChat
 * the app's request, and WeChat's answer comes back through the entry screen. A refusal is shown;
 * a grant signs in at the API stand-in and opens the main screen.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the login presenter and its repository are made against this server
@Config(instrumentedPackages = "com.brinorix.wirstband.loginregister.thirdlogin.ownsandbox")
public class ThirdLoginTest extends ApiServerSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatsAnswerThroughTheEntryScreenSignsInToTheMainScreen() throws Exception {
        WeChatApp.install(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        tapWeChat(login);
        WeChatApp.answer(app, BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals(login.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        tapWeChat(login);
        WeChatApp.answer(app, BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, SPrefUtil.get("SP_IS_LOGIN", false));
    }

    /** Taps WeChat in the popup of other sign-in services; the request goes to WeChat. */
    private void tapWeChat(LoginActivity login) {
        login.findViewById(R.id.tv_third_login).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_wechat).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
    }
}
