package com.brinorix.wirstband.loginregister.login;

import android.widget.EditText;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen through its presenter, against the API stand-in: it fills in the last
 * account, refuses a wrong password with the server's reason and signs in with the right one.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.loginregister.login.ownsandbox")
public class LoginActivityTest extends ApiServerSupport {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        signUp("ann@example.com", "secret1");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.edit_account);
        waitUntil(() -> account.length() > 0);
        assertEquals("ann@example.com", account.getText().toString());

        EditText password = login.findViewById(R.id.edit_password);
        password.setText("secret9");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.getString(R.string.error_1013).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(false, SPrefUtil.get("SP_IS_LOGIN", true));

        password.setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, SPrefUtil.get("SP_IS_LOGIN", false));
    }
}
