package com.brinorix.wirstband.loginregister.register;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.databinding.ActivityRegisterLoginBinding;
import com.brinorix.wirstband.mine.infoperfect.InfoPerfectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The registration screen sends the typed e-mail form, the typed phone form and the code request
 * to its presenter, and a registration it reports as done opens the profile in registration mode.
 */
@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void sendsTypedFormsAndOpensProfileForRegistration() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        FakeRegisterPresenter fake = new FakeRegisterPresenter();
        register.presenter = fake;
        ActivityRegisterLoginBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0));

        b.editLoginEmail.setText("ann@example.com");
        b.editLoginPassword.setText("secret1");
        b.editLoginSurepassword.setText("secret1");
        b.btnEmailregister.performClick();
        assertEquals("email ann@example.com secret1 secret1", fake.calls.get(0));

        b.textTopRegister.performClick();
        b.registerPhone.setText("13800000000");
        b.sendVerificatio.performClick();
        b.etVerificatio.setText("1234");
        b.editRegisterPassword.setText("secret2");
        b.editRegisterPasswordAgain.setText("secret2");
        b.btnPhoneregister.performClick();
        assertEquals("code 13800000000 " + RegisterActivity.SEND_CODE_TYPE_REGISTER, fake.calls.get(1));
        assertEquals("phone 13800000000 1234 secret2 secret2", fake.calls.get(2));

        register.gotoInfoPerfectActivity();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(InfoPerfectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRegisting", false));
        assertTrue(register.isFinishing());
    }

    static class FakeRegisterPresenter implements IRegisterPresenter {
        final List<String> calls = new ArrayList<>();

        @Override
        public void emailRegister(String email, String psw, String confirmPwd) {
            calls.add("email " + email + " " + psw + " " + confirmPwd);
        }

        @Override
        public void phoneRegister(String phone, String verifyCode, String psw, String confirmPwd) {
            calls.add("phone " + phone + " " + verifyCode + " " + psw + " " + confirmPwd);
        }

        @Override
        public void sendCode(String sendAddress, int type) {
            calls.add("code " + sendAddress + " " + type);
        }

        @Override
        public void setPage(IRegisterPage mPage) {
        }

        @Override
        public void init(android.content.Context context) {
        }
    }
}
