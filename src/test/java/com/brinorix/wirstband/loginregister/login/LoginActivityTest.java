package com.brinorix.wirstband.loginregister.login;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen fills in the last account through its presenter and sends what is typed to
 * the presenter's login; its popup of other sign-in services can be tapped.
 */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Test
    public void showsLastAccountAndSendsTypedCredentials() throws Exception {
        SPrefUtil.putObject("SP_USER_BEAN", new Gson().fromJson(
                "{\"email\":\"ann@example.com\",\"mobile\":\"13800000000\"}", UserBean.class));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = (EditText) login.findViewById(R.id.edit_account);
        // the last account comes from a use case that answers on the main thread
        for (int i = 0; i < 200 && account.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ann@example.com", account.getText().toString());

        FakeLoginPresenter fake = new FakeLoginPresenter();
        login.presenter = fake;
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();

        assertEquals(1, fake.logins.size());
        assertEquals("ann@example.com", fake.logins.get(0)[0]);
        assertEquals("secret", fake.logins.get(0)[1]);
    }

    @Test
    public void otherAccountsPopupOffersServicesThatCanBeTapped() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FakeLoginPresenter fake = new FakeLoginPresenter();
        login.presenter = fake;
        login.findViewById(R.id.tv_third_login).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        View qq = popup.getContentView().findViewById(R.id.iv_qq);
        assertTrue(qq.getWidth() > 0 && qq.getHeight() > 0);

        // the QQ stand-in can't sign in: the popup closes and the failure is shown
        qq.performClick();
        assertFalse(popup.isShowing());
        assertEquals(login.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        assertTrue(fake.logins.isEmpty());
    }

    static class FakeLoginPresenter implements ILoginPresenter {
        final List<String[]> logins = new ArrayList<>();

        @Override
        public void login(String username, String psw) {
            logins.add(new String[]{username, psw});
        }

        @Override
        public void thirdLogin(String openId, String openType) {
        }

        @Override
        public void setPage(ILoginPage mPage) {
        }

        @Override
        public void init(android.content.Context context) {
        }
    }
}
