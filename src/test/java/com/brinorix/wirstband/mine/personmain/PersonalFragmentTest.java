package com.brinorix.wirstband.mine.personmain;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab shows the stored career figures through its presenter, and its icon opens the
 * messages.
 */
@RunWith(AppTestRunner.class)
public class PersonalFragmentTest {

    @Test
    public void showsStoredProfileAndOpensMessages() {
        SPrefUtil.putObject("SP_USER_PROFILE", new Gson().fromJson(
                "{\"nickname\":\"Ann\",\"avgStepOfDay\":8000,\"attainedDays\":12,"
                        + "\"headPicFullUrl\":\"http://127.0.0.1/files/headpic/1.png\"}", UserProfile.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalFragment personal = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, personal).commitNow();

        assertEquals("Ann", ((TextView) personal.getView().findViewById(R.id.nick_name)).getText().toString());
        assertEquals("12", ((TextView) personal.getView().findViewById(R.id.standarday)).getText().toString());
        // Fresco is given the head picture's address
        SimpleDraweeView portrait = personal.getView().findViewById(R.id.portrait);
        assertTrue(String.valueOf(portrait.getController()).contains("http://127.0.0.1/files/headpic/1.png"));

        // the messages icon shows on the tab, so a user can tap it
        shadowOf(Looper.getMainLooper()).idle();
        ImageView messages = (ImageView) personal.getView().findViewById(R.id.iv_msg);
        assertTrue(messages.getDrawable() != null && messages.getHeight() > 0);
        messages.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.brinorix.wirstband.mine.messagelist.MessageListActicity", next.getComponent().getClassName());
    }
}
