package com.brinorix.wirstband.mine.set;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityAlterPasswordBinding;
import com.brinorix.wirstband.databinding.ActivityAlterPhoneBinding;
import com.brinorix.wirstband.databinding.ActivityPersonInfoSettingBinding;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, password change and phone change through their presenters, against the API
 * stand-in: logout ends the session at the server and here and goes back through the main
 * screen; a changed password or number is kept by the server, and the change logs the user out.
 * The settings page lies below its title bar, inside the window.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenters and their repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.set.ownsandbox")
public class AccountSettingsTest extends ApiServerSupport {

    @Test
    public void settingsOpenTheChangeScreensAndLogoutEndsTheSession() throws Exception {
        signIn("ann@example.com");
        PersonInfoSettingActivity settings = Robolectric.buildActivity(PersonInfoSettingActivity.class).setup().get();
        ActivityPersonInfoSettingBinding b = binding(settings);
        b.layoutAlterpwd.getRoot().performClick();
        assertEquals(AlterPasswordActivity.class.getName(), next(settings));

        b.btnLogout.performClick();
        waitUntil(settings::isFinishing);
        assertLoggedOut();
        // the server no longer knows the token
        assertNull(run(TaskFactory.getVerifyTokenTask(), new VerifyTokenTask.RequestValues()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void settingsLieBelowTheTitleWithinTheWindow() {
        PersonInfoSettingActivity settings = Robolectric.buildActivity(PersonInfoSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityPersonInfoSettingBinding b = binding(settings);
        int[] title = new int[2];
        b.title.getRoot().getLocationInWindow(title);
        int[] logout = new int[2];
        b.btnLogout.getLocationInWindow(logout);
        // the last thing on the page is seen whole, under the title bar
        assertTrue(logout[1] >= title[1] + b.title.getRoot().getHeight());
        assertTrue(b.btnLogout.getHeight() > 0);
        assertTrue(logout[1] + b.btnLogout.getHeight() <= settings.getWindow().getDecorView().getHeight());
    }

    @Test
    public void aChangedPasswordIsKeptAndLogsOut() throws Exception {
        signIn("bob@example.com");
        AlterPasswordActivity alter = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        ActivityAlterPasswordBinding b = binding(alter);
        assertEquals("bob@example.com", b.edPhone.getText().toString());
        b.etOriginpwd.setText("secret1");
        b.etNewpassword.setText("secret2");
        b.etNewpasswordAgain.setText("secret3");
        b.btnForgetpwd.performClick();
        assertEquals(alter.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());

        b.etNewpasswordAgain.setText("secret2");
        b.btnForgetpwd.performClick();
        waitUntil(alter::isFinishing);
        assertLoggedOut();
        assertEquals("1000", login("bob@example.com", "secret2"));
    }

    @Test
    public void aNewNumberIsKeptWithTheCodeSentToItAndLogsOut() throws Exception {
        signIn("cid@example.com");
        AlterPhoneActivity alter = Robolectric.buildActivity(AlterPhoneActivity.class).setup().get();
        ActivityAlterPhoneBinding b = binding(alter);
        assertEquals(View.GONE, b.layoutNewphone.getVisibility());
        b.btnNext.performClick();
        assertEquals(View.VISIBLE, b.layoutNewphone.getVisibility());
        b.eetNewphone.setText("13900000000");
        b.sendVerificatio.performClick();
        waitUntil(() -> !b.sendVerificatio.isEnabled());
        b.eetSecuritycode.setText(server.issuedCode("13900000000"));
        b.btnFinish.performClick();
        waitUntil(alter::isFinishing);
        assertLoggedOut();
        assertEquals("1000", login("13900000000", "secret1"));
    }

    /** A new account, logged in, as the settings pages find it. */
    private static void signIn(String email) throws Exception {
        App.isLogout = false;
        signUp(email, "secret1");
        assertEquals("1000", login(email, "secret1"));
    }

    /** Logged out here too, and on its way back through the main screen, which passes on to login. */
    private static void assertLoggedOut() {
        assertEquals(false, SPrefUtil.get("SP_IS_LOGIN", true));
        assertTrue(App.isLogout);
    }

    private static String login(String account, String pwd) throws Exception {
        return run(TaskFactory.getLoginTask(), new LoginTask.RequestValues(account, pwd)).getUserInfoResponse().getCode();
    }

    private static <T extends android.databinding.ViewDataBinding> T binding(android.app.Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String next(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }
}
