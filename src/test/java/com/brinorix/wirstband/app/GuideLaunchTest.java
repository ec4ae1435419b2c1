package com.brinorix.wirstband.app;

import android.content.Intent;
import android.os.Looper;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.loginregister.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch screen on a fresh install: nobody is logged in, so its presenter sends the user to
 * login.
 */
@RunWith(AppTestRunner.class)
public class GuideLaunchTest {

    @Test
    public void launchScreenSendsALoggedOutUserToLogin() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(guide.isFinishing());

        // after the splash delay the token check runs off the main thread and answers on it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitUntil(guide::isFinishing);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.brinorix.wirstband.loginregister.login.LoginActivity", next.getComponent().getClassName());
    }
}
