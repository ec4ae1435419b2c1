package com.brinorix.wirstband.loginregister.forgetpassword;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityForgetPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reset screen asks its presenter for a code for the typed account, stops a reset whose two
 * passwords differ, and sends a matching one with the account's type and the code.
 */
@RunWith(AppTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void sendsCodeRequestAndMatchingReset() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        FakeForgetPresenter fake = new FakeForgetPresenter();
        forget.presenter = fake;
        ActivityForgetPasswordBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) forget.findViewById(android.R.id.content)).getChildAt(0));

        b.etUser.setText("ann@example.com");
        b.sendVerificatio.performClick();
        assertEquals("code ann@example.com " + ForgetPasswordActivity.SEND_CODE_TYPE_RESET, fake.calls.get(0));

        b.etVerificatio.setText("1234");
        b.editPassword.setText("secret1");
        b.editPasswordAgain.setText("secret2");
        b.btnForgetpwd.performClick();
        assertEquals(1, fake.calls.size());
        assertEquals(forget.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());

        b.editPasswordAgain.setText("secret1");
        b.btnForgetpwd.performClick();
        // userType 1 is an e-mail account
        assertEquals("reset ann@example.com secret1 1 1234", fake.calls.get(1));

        forget.gotoLoginActivity();
        assertTrue(forget.isFinishing());
    }

    static class FakeForgetPresenter implements IForgetPasswordPresenter {
        final List<String> calls = new ArrayList<>();

        @Override
        public void forgetPassword(String username, String psw, int userType, String checkCode) {
            calls.add("reset " + username + " " + psw + " " + userType + " " + checkCode);
        }

        @Override
        public void sendVerificatio(String sendAddress, int type) {
            calls.add("code " + sendAddress + " " + type);
        }

        @Override
        public void setPage(IForgetPasswordPage mPage) {
        }

        @Override
        public void init(android.content.Context context) {
        }
    }
}
