package com.brinorix.wirstband.mine.thirdpart;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityBindThirdPartyBinding;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.loginregister.thirdlogin.WeChatApp;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Linked accounts, opened from the Me tab of the main screen: the E-mail row and a WeChat sign-in
 * that WeChat grants each reach the API stand-in's open login with that id and open type; a
 * refused sign-in is shown and sends nothing.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.thirdpart.ownsandbox")
public class BindThridPartyActivityTest extends ApiServerSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theEmailRowAndAGrantedWeChatSignInReachTheOpenLoginARefusalSendsNothing() throws Exception {
        signUp("ann@example.com", "secret1");
        WeChatApp.install(app);
        ActivityController<MainActivity> main = openMainOn(MainFragment.TAB_PERSONAL);
        main.get().findViewById(R.id.bindthirdparty).performClick();
        main.pause();
        BindThridPartyActivity page = Robolectric.buildActivity(BindThridPartyActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ActivityBindThirdPartyBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));

        b.layoutEmail.getRoot().performClick();
        waitUntil(() -> server.openAccounts().size() == 1);
        b.layoutWechat.getRoot().performClick();
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        WeChatApp.answer(app, BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil(() -> server.openAccounts().size() == 2);
        assertEquals(Arrays.asList("email:ann@example.com", "wechat:wx-code-1"), server.openAccounts());

        // the QQ sign-in stand-in refuses
        b.layoutQq.getRoot().performClick();
        assertEquals(page.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.openAccounts().size());
    }
}
