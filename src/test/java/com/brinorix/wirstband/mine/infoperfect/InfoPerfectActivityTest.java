package com.brinorix.wirstband.mine.infoperfect;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityInfoPerfectBinding;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen shows the stored user as its presenter fills it in, hands the picked values
 * back as the stored (unformatted) values, and during registration a saved profile leads on to
 * the step target.
 */
@RunWith(AppTestRunner.class)
public class InfoPerfectActivityTest {

    @Test
    public void showsStoredUserAndLeadsRegistrationToTheStepTarget() {
        UserBean user = new UserBean();
        user.setNickname("Ann");
        user.setSex("1");
        user.setStature(165000);
        SPrefUtil.putObject("SP_USER_BEAN", user);

        Intent intent = new Intent().putExtra("isRegisting", true);
        InfoPerfectActivity info = Robolectric.buildActivity(InfoPerfectActivity.class, intent).setup().get();
        ActivityInfoPerfectBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        b.executePendingBindings();

        assertEquals("Ann", b.txtUserName.getText().toString());
        assertEquals(info.getString(R.string.sex_female), b.textSex.getText().toString());
        assertEquals(info.getString(R.string.set_title), b.includeTitle.atTvTitle.getText().toString());
        assertEquals("Ann", info.getInputName());
        assertEquals("1", info.getInputSex());
        assertEquals("165", info.getInputHeight());

        info.gotoMainActivity();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(TargetSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRegisting", false));
    }
}
