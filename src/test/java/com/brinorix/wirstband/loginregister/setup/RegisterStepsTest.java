package com.brinorix.wirstband.loginregister.setup;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The last registration steps: weight leads to location, location to head picture and nickname,
 * and that step hands everything the steps stored to the account-info presenter.
 */
@RunWith(AppTestRunner.class)
public class RegisterStepsTest {

    @Test
    public void stepsStoreTheirValuesAndTheLastSavesThem() {
        Context context = RuntimeEnvironment.getApplication();
        SPrefUtil.putObject("SP_USER_BEAN", new UserBean());

        RegisterInfoWeightActivity weight = Robolectric.buildActivity(RegisterInfoWeightActivity.class).setup().get();
        weight.findViewById(R.id.bt_next).performClick();
        assertEquals(RegisterInfoLocationActivity.class.getName(), nextActivity(weight));

        RegisterInfoLocationActivity location = Robolectric.buildActivity(RegisterInfoLocationActivity.class).setup().get();
        location.findViewById(R.id.bt_next).performClick();
        assertEquals("广东", RegisterTempInfoUtil.getProvince(context));
        assertEquals("深圳", RegisterTempInfoUtil.getCity(context));
        assertEquals(RegisterInfoHeadpicnameActivity.class.getName(), nextActivity(location));

        RegisterInfoHeadpicnameActivity last = Robolectric.buildActivity(RegisterInfoHeadpicnameActivity.class).setup().get();
        FakeAccountInfoPresenter fake = new FakeAccountInfoPresenter();
        last.presenter = fake;
        ((EditText) last.findViewById(R.id.edit_nickname)).setText("Ann");
        last.findViewById(R.id.bt_next).performClick();

        UserBean saved = fake.saved.get(0);
        assertEquals("Ann", saved.getNickname());
        assertEquals("深圳", saved.getCity());
        // the weight step's default, 60 kg, stored scaled by 1000
        assertEquals(60000, saved.getWeight());

        last.gotoMainActivity();
        assertEquals("com.brinorix.wirstband.home.main.page.MainActivity", nextActivity(last));
    }

    private static String nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    static class FakeAccountInfoPresenter implements IAccountInfoPresenter {
        final List<UserBean> saved = new ArrayList<>();

        @Override
        public void saveInfo(UserBean userEntity) {
            saved.add(userEntity);
        }

        @Override
        public void setPage(IAccountInfoPage mPage) {
        }

        @Override
        public void init(Context context) {
        }
    }
}
