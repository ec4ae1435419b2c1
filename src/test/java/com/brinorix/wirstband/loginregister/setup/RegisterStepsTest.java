package com.brinorix.wirstband.loginregister.setup;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The last registration steps: height leads to weight, weight to location, location to head
 * picture and nickname, and that step saves everything the steps stored as the new account's
 * profile at the server, through the account-info presenter.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.loginregister.setup.ownsandbox")
public class RegisterStepsTest extends ApiServerSupport {

    @Test
    public void stepsStoreTheirValuesAndTheLastSavesThemAtTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signUp("ann@example.com", "secret1");

        // 170 cm is preselected
        RegisterInfoHeightActivity height = Robolectric.buildActivity(RegisterInfoHeightActivity.class).setup().get();
        height.findViewById(R.id.bt_next).performClick();
        assertEquals(RegisterInfoWeightActivity.class.getName(), nextActivity(height));

        RegisterInfoWeightActivity weight = Robolectric.buildActivity(RegisterInfoWeightActivity.class).setup().get();
        weight.findViewById(R.id.bt_next).performClick();
        assertEquals(RegisterInfoLocationActivity.class.getName(), nextActivity(weight));

        RegisterInfoLocationActivity location = Robolectric.buildActivity(RegisterInfoLocationActivity.class).setup().get();
        location.findViewById(R.id.bt_next).performClick();
        assertEquals("广东", RegisterTempInfoUtil.getProvince(context));
        assertEquals("深圳", RegisterTempInfoUtil.getCity(context));
        assertEquals(RegisterInfoHeadpicnameActivity.class.getName(), nextActivity(location));

        RegisterInfoHeadpicnameActivity last = Robolectric.buildActivity(RegisterInfoHeadpicnameActivity.class).setup().get();
        ((EditText) last.findViewById(R.id.edit_nickname)).setText("Ann");
        last.findViewById(R.id.bt_next).performClick();
        waitUntil(last::isFinishing);
        assertEquals("com.brinorix.wirstband.home.main.page.MainActivity", nextActivity(last));

        // the profile as the server saved it and answered
        UserBean saved = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        assertEquals("Ann", saved.getNickname());
        assertEquals("深圳", saved.getCity());
        // stature and weight are stored scaled by 1000
        assertEquals(170000, saved.getStature());
        assertEquals(60000, saved.getWeight());
    }

    private static String nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }
}
