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
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, password change and phone change: each screen hands what is typed to its presenter,
 * and the logout each ends with clears the login state and goes back through the main screen. The
 * settings page lies below its title bar, inside the window.
 */
@RunWith(AppTestRunner.class)
public class AccountSettingsTest {

    private final List<String> calls = new ArrayList<>();

    @Before
    public void storeUser() {
        SPrefUtil.putObject("SP_USER_BEAN", new Gson().fromJson(
                "{\"email\":\"ann@example.com\",\"mobile\":\"13800000000\"}", UserBean.class));
    }

    @Test
    public void settingsOpenTheChangeScreensAndLogoutEndsTheSession() {
        PersonInfoSettingActivity settings = Robolectric.buildActivity(PersonInfoSettingActivity.class).setup().get();
        ActivityPersonInfoSettingBinding b = binding(settings);
        b.layoutAlterpwd.getRoot().performClick();
        assertEquals(AlterPasswordActivity.class.getName(), next(settings));

        settings.presenter = new IPersonInfoSetPresenter() {
            @Override public void logout() { calls.add("logout"); }
            @Override public void setPage(IPersonInfoSettingPage mPage) { }
            @Override public void init(android.content.Context context) { }
        };
        b.btnLogout.performClick();
        assertEquals("logout", calls.get(0));

        SPrefUtil.put("SP_IS_LOGIN", true);
        settings.gotoLoginActivity();
        assertFalse((Boolean) SPrefUtil.get("SP_IS_LOGIN", true));
        // the main screen (opened on the application context) passes a logged-out user to login
        assertTrue(App.isLogout);
        assertTrue(settings.isFinishing());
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
    public void passwordChangeSendsMatchingPasswordsOnly() {
        AlterPasswordActivity alter = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        ActivityAlterPasswordBinding b = binding(alter);
        assertEquals("ann@example.com", b.edPhone.getText().toString());
        alter.presenter = new IAlterPasswordPresenter() {
            @Override public void alterPassword(String userName, String originPassword, String newPassword) {
                calls.add(userName + " " + originPassword + " " + newPassword);
            }
            @Override public void setPage(IAlterPasswordPage mPage) { }
            @Override public void init(android.content.Context context) { }
        };
        b.etOriginpwd.setText("old");
        b.etNewpassword.setText("new1");
        b.etNewpasswordAgain.setText("new2");
        b.btnForgetpwd.performClick();
        assertTrue(calls.isEmpty());
        assertEquals(alter.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());

        b.etNewpasswordAgain.setText("new1");
        b.btnForgetpwd.performClick();
        assertEquals("ann@example.com old new1", calls.get(0));
    }

    @Test
    public void phoneChangeAsksForACodeAndSendsTheNewNumber() {
        AlterPhoneActivity alter = Robolectric.buildActivity(AlterPhoneActivity.class).setup().get();
        ActivityAlterPhoneBinding b = binding(alter);
        assertEquals("13800000000", b.tvCurrentnumber.getText().toString());
        assertEquals(View.GONE, b.layoutNewphone.getVisibility());
        alter.presenter = new IAlterPhonePresenter() {
            @Override public void alterPhone(String phone, String code) { calls.add("alter " + phone + " " + code); }
            @Override public void sendCode(String phone, int type) { calls.add("code " + phone + " " + type); }
            @Override public void setPage(IAlterPhonePage mPage) { }
            @Override public void init(android.content.Context context) { }
        };
        b.btnNext.performClick();
        assertEquals(View.VISIBLE, b.layoutNewphone.getVisibility());
        b.eetNewphone.setText("13900000000");
        b.sendVerificatio.performClick();
        alter.startCountTime();
        assertFalse(b.sendVerificatio.isEnabled());
        b.eetSecuritycode.setText("4321");
        b.btnFinish.performClick();
        assertEquals("code 13900000000 " + AlterPhoneActivity.SEND_CODE_TYPE_ALTER_PHONE, calls.get(0));
        assertEquals("alter 13900000000 4321", calls.get(1));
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
