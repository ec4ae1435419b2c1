/*
 * Tests that drive the registration screen through its data-binding fields against the test server
 * from ApiServerSupport. Each test builds its own RegisterActivity. binding() gets the layout's
 * binding, and a test waits on a toast or on the activity finishing after each click, because the
 * presenter answers asynchronously. assertOpensProfileForRegistration() checks where a successful
 * registration leads and returns that intent, so the phone test can go on through the profile and
 * step target screens to the main screen.
 */
package com.brinorix.wirstband.loginregister.register;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityInfoPerfectBinding;
import com.brinorix.wirstband.databinding.ActivityRegisterLoginBinding;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.mine.infoperfect.InfoPerfectActivity;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The registration screen through its presenter, against the API stand-in: the e-mail form is
 * checked by the app before it is sent, the phone form registers with the code the server sent,
 * and a registration opens the profile in registration mode.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.loginregister.register.ownsandbox")
public class RegisterActivityTest extends ApiServerSupport {

    @Test
    public void anAddressOnASubdomainRegisters() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and binding
        // exist.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterLoginBinding b = binding(register);
        // An address with several domain parts passes the app's check and registers. Finishing the
        // screen is the only sign of success that is checked.
        b.editLoginEmail.setText("a@mail.example.co.uk");
        b.editLoginPassword.setText("secret1");
        b.editLoginSurepassword.setText("secret1");
        b.btnEmailregister.performClick();
        waitUntil(register::isFinishing);
    }

    @Test
    public void theEmailFormIsCheckedBeforeItIsSent() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterLoginBinding b = binding(register);

        b.editLoginEmail.setText("ann@example.com");
        b.editLoginPassword.setText("secret1");
        // Mismatched passwords are the first check that fails.
        b.editLoginSurepassword.setText("secret9");
        b.btnEmailregister.performClick();
        waitUntil(() -> register.getString(R.string.pwd_not_same).equals(ShadowToast.getTextOfLatestToast()));

        // This address fails the app's address check once the passwords match again.
        b.editLoginEmail.setText("ann@example");
        b.editLoginSurepassword.setText("secret1");
        b.btnEmailregister.performClick();
        waitUntil(() -> register.getString(R.string.please_input_correct_email).equals(ShadowToast.getTextOfLatestToast()));

        // neither was sent, so the address is still free
        b.editLoginEmail.setText("ann@example.com");
        b.btnEmailregister.performClick();
        waitUntil(register::isFinishing);
        assertOpensProfileForRegistration(register);
        // The registered user is kept in shared preferences under "SP_USER_BEAN".
        assertEquals("ann@example.com", ((UserBean) SPrefUtil.getObject("SP_USER_BEAN")).getEmail());

        // the new user is logged in: a session the server ends sends them back to log in
        App.isLogout = false;
        // The server ends every session, so the token the registration stored no longer verifies.
        server.expireSessions();
        // run() waits for the task's result, so the flag can be checked right after it.
        run(TaskFactory.getVerifyTokenTask(), new VerifyTokenTask.RequestValues());
        assertTrue(App.isLogout);
    }

    @Test
    public void thePhoneFormRegistersWithTheCodeTheServerSent() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterLoginBinding b = binding(register);

        // Switches to the phone form, whose fields are used below.
        b.textTopRegister.performClick();
        b.registerPhone.setText("13800000000");
        b.sendVerificatio.performClick();
        waitUntil(() -> register.getString(R.string.send_code).equals(ShadowToast.getTextOfLatestToast()));
        // The code the server issued for this number. The real code is used only after a wrong one
        // has been refused.
        String code = server.issuedCode("13800000000");
        b.editRegisterPassword.setText("secret2");
        b.editRegisterPasswordAgain.setText("secret2");
        // a wrong code is refused with the app's message for it
        b.etVerificatio.setText(code.equals("000000") ? "111111" : "000000");
        b.btnPhoneregister.performClick();
        waitUntil(() -> register.getString(R.string.error_1009).equals(ShadowToast.getTextOfLatestToast()));
        b.etVerificatio.setText(code);
        b.btnPhoneregister.performClick();
        waitUntil(register::isFinishing);
        // The intent is kept so that the profile screen can be started from it with the
        // registration extra.
        Intent profile = assertOpensProfileForRegistration(register);
        assertEquals("13800000000", ((UserBean) SPrefUtil.getObject("SP_USER_BEAN")).getMobile());

        // profile, then step target, then the main screen, which ends the login screen under them
        Activity info = Robolectric.buildActivity(InfoPerfectActivity.class, profile).setup().get();
        ActivityInfoPerfectBinding i = DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        // The profile is completed with a user name before finish is pressed.
        i.txtUserName.setText("Ann");
        i.btnFinish.performClick();
        waitUntil(info::isFinishing);
        // Finishing the profile during registration starts the step target screen, built here from
        // the intent it started.
        Activity target = Robolectric.buildActivity(TargetSettingActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        target.findViewById(R.id.btn_finish).performClick();
        waitUntil(target::isFinishing);
        Intent main = shadowOf(target).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK on the main screen's intent is what removes the login and registration
        // screens under it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static ActivityRegisterLoginBinding binding(RegisterActivity register) {
        // The layout root is the first child of the content frame. getBinding returns null if that
        // view has no binding.
        return DataBindingUtil.getBinding(((ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent assertOpensProfileForRegistration(RegisterActivity register) {
        // The next started intent is read and taken off the queue, so this check can be made only
        // once for each start.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(InfoPerfectActivity.class.getName(), next.getComponent().getClassName());
        // The "isRegisting" extra puts the profile screen in registration mode.
        assertTrue(next.getBooleanExtra("isRegisting", false));
        return next;
    }
}
