package com.brinorix.wirstband.device;

import android.app.Application;
import android.content.Intent;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.find.PlayMusicService;
import com.brinorix.wirstband.device.find.view.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the band asks for the phone, the alert screen plays the alert until the user taps Ok.
 */
@RunWith(AppTestRunner.class)
public class FindPhoneScreenTest {

    @Test
    public void okStopsTheAlertAndClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // as DevicePresenter starts it when the band sends find phone
        Intent intent = new Intent(app, TipActivity.class).putExtra("EXTRA_SOUND", String.valueOf(R.raw.tip_music));
        TipActivity alert = Robolectric.buildActivity(TipActivity.class, intent).setup().get();
        assertEquals(PlayMusicService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertFalse(alert.isFinishing());

        alert.findViewById(R.id.btn_ok).performClick();

        assertEquals(PlayMusicService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertTrue(alert.isFinishing());
    }
}
