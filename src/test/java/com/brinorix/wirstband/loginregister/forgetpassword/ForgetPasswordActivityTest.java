package com.brinorix.wirstband.loginregister.forgetpassword;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityForgetPasswordBinding;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The reset screen through its presenter, against the API stand-in: the account gets a code, a
 * reset whose two passwords differ is stopped, and the code with a matching pair sets the new
 * password, which then signs in.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.loginregister.forgetpassword.ownsandbox")
public class ForgetPasswordActivityTest extends ApiServerSupport {

    @Test
    public void theCodeTheServerSentResetsThePassword() throws Exception {
        signUp("ann@example.com", "secret1");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ActivityForgetPasswordBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) forget.findViewById(android.R.id.content)).getChildAt(0));

        b.etUser.setText("ann@example.com");
        b.sendVerificatio.performClick();
        waitUntil(() -> forget.getString(R.string.send_code).equals(ShadowToast.getTextOfLatestToast()));
        b.etVerificatio.setText(server.issuedCode("ann@example.com"));
        b.editPassword.setText("secret2");
        b.editPasswordAgain.setText("secret3");
        b.btnForgetpwd.performClick();
        assertEquals(forget.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());

        b.editPasswordAgain.setText("secret2");
        b.btnForgetpwd.performClick();
        waitUntil(forget::isFinishing);
        assertEquals("1000", login("secret2"));
        assertEquals("1013", login("secret1"));
    }

    private static String login(String pwd) throws Exception {
        return run(TaskFactory.getLoginTask(), new LoginTask.RequestValues("ann@example.com", pwd))
                .getUserInfoResponse().getCode();
    }
}
