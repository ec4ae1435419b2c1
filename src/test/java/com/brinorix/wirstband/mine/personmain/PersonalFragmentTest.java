package com.brinorix.wirstband.mine.personmain;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab shows the user's profile and career figures that its presenter fetches from the
 * API stand-in, and its icon opens the messages.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.personmain.ownsandbox")
public class PersonalFragmentTest extends ApiServerSupport {

    @Test
    public void showsTheProfileFromTheServerAndOpensMessages() throws Exception {
        UserBean ann = signUp("ann@example.com", "secret1");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "headPic.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ann.setHeadPic(picture);
        saveProfile(ann, "Ann");
        uploadWalk(1234);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalFragment personal = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, personal).commitNow();

        TextView name = personal.getView().findViewById(R.id.nick_name);
        waitUntil(() -> "Ann".equals(name.getText().toString()));
        TextView bestDay = personal.getView().findViewById(R.id.bestDay).findViewById(R.id.tv_value);
        assertEquals("1234", bestDay.getText().toString());
        // Fresco is given the address of the head picture on the server
        SimpleDraweeView portrait = personal.getView().findViewById(R.id.portrait);
        assertTrue(String.valueOf(portrait.getController()).contains("uri=" + server.baseUrl() + "files/"));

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
