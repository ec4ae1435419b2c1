package com.brinorix.wirstband.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.band.Band;
import com.brinorix.wirstband.device.alarm.view.AlarmActivity;
import com.brinorix.wirstband.device.alarm.view.AlarmEditActivity;
import com.brinorix.wirstband.device.disturb.view.DisturbActivity;
import com.brinorix.wirstband.device.main.view.DeviceFragment;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction.DeviceSetting;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction.AntiDisturb;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages that show the band setting kept on the phone (the block the band sent at init):
 * alarms and do not disturb; an alarm saved on its page reaches the band bound on the device tab.
 * (DeviceTabTest reads a setting from the band stand-in and changes it.)
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, as DeviceTabTest's, for the band's alarm
@Config(instrumentedPackages = "com.brinorix.wirstband.device.settings.ownsandbox")
public class DeviceSettingScreensTest extends ApiServerSupport {

    private Alarm workdays;
    /**
     * Held so tearDown can destroy it; it stays null in the do-not-disturb test, which never
     * builds the main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void storeSetting() {
        // 07:30 on Monday to Friday, switched on; as the first alarm it is the list's row 0, and
        // its edit page has Monday checked and Sunday not.
        workdays = new Alarm(7, 30, 0, new ArrayList<>(Arrays.asList(Week.Mon, Week.Tues, Week.Wed, Week.Thur, Week.Fri)));
        workdays.setOpen(true);
        List<Alarm> alarms = new ArrayList<>();
        alarms.add(workdays);
        // An alarm whose week list is null, stored alongside the others.
        alarms.add(new Alarm(0, 0, 1, null));
        alarms.add(new Alarm(21, 5, 2, new ArrayList<>(Arrays.asList(Week.Sun))));
        DeviceSetting setting = new DeviceSetting();
        setting.setAlarms(alarms);
        setting.setAntiDisturb(new AntiDisturb(22, 30, 7, 0));
        // Written under the key the pages read, before any page is built.
        SPrefUtil.putObjectForStream("SP_DEVICE_INIT_SETTING", setting);
    }

    @After
    public void tearDown() throws InterruptedException {
        if (main != null) {
            main.destroy();
        }
        DeviceTabTest.endSession();
    }

    @Test
    // the wheels measure their items by the text's font, which only native graphics has
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAlarmListOpensItsAlarmWhoseSavedChangeReachesTheBand() throws Exception {
        // the band's first alarm is the stored one
        Band band = new Band("M7 5E21", "C4:7C:8D:6A:21:5E", "46.0.30");
        // Kept in the field so tearDown destroys it even when an assertion fails first.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        DeviceFragment tab = DeviceTabTest.bind(main.get(), band);
        // the band's page opens the alarm list, whose first row opens its edit page
        DeviceTabTest.page(tab).getView().findViewById(R.id.option_alarm).performClick();
        // Robolectric only records the started activity, so the alarm list is built here from the
        // intent the device page sent.
        AlarmActivity list = Robolectric.buildActivity(AlarmActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.list_alarm);
        // The list fills asynchronously; all three stored alarms must be there before row 0 is
        // read.
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        // Asking for row 0 with no view to reuse inflates a fresh row bound to the first alarm.
        TextView time = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_time);
        assertEquals("07:30", time.getText().toString());
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The same intent opens the second edit page below, so both edit the first alarm.
        AlarmEditActivity unchanged = Robolectric.buildActivity(AlarmEditActivity.class, intent).setup().get();
        assertTrue(((CheckBox) unchanged.findViewById(R.id.Monday)).isChecked());
        assertFalse(((CheckBox) unchanged.findViewById(R.id.Sunday)).isChecked());
        // Nothing changed, so back closes the page without asking.
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        AlarmEditActivity changed = Robolectric.buildActivity(AlarmEditActivity.class, intent).setup().get();
        ((CheckBox) changed.findViewById(R.id.Sunday)).setChecked(true);
        // the time above the wheels follows them
        drag(changed.findViewById(R.id.wheel_h), -1);
        // Dragging up by fifteen items moves the minutes from 30 to 45, which gives the 06:45
        // checked next.
        drag(changed.findViewById(R.id.wheel_mi), 15);
        assertEquals("06:45", ((TextView) changed.findViewById(R.id.tv_set_time)).getText().toString());
        changed.onBackPressed();
        // With a change pending, back opens a confirmation dialog instead of finishing.
        assertFalse(changed.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming saves the alarm; the page finishes asynchronously, hence the wait.
        ask.findViewById(R.id.rv_tv_sure).performClick();
        waitUntil(changed::isFinishing);
        // The band's first alarm now holds hour 6, minute 45 and the week value for the changed
        // days.
        assertArrayEquals(new int[]{6, 45, 0x5F}, band.alarms[0]);

        // a switch flipped and flipped back before the list reloads sends both changes
        int before = alarmFrames(band);
        View flip = rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_alarm);
        // Both clicks hit the same row view before the list reloads; each must send a frame of its
        // own, so the count rises by exactly two.
        flip.performClick();
        flip.performClick();
        waitUntil(() -> alarmFrames(band) == before + 2);
    }

    /**
     * Counts received frames whose first two bytes are 0x03 and 0x02, the ones this test treats as
     * alarm writes; it rescans the whole list on each call, so it can be polled.
     */
    private static int alarmFrames(Band band) {
        int count = 0;
        for (int i = 0; i < band.received().size(); i++) {
            byte[] frame = band.received().get(i);
            if (frame[0] == 0x03 && frame[1] == 0x02) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void disturbPageShowsTheStoredPeriodAndClosesWhenUnchanged() throws Exception {
        DisturbActivity page = Robolectric.buildActivity(DisturbActivity.class).setup().get();
        TextView start = page.findViewById(R.id.adLlDisturbStart).findViewById(R.id.tv_time);
        TextView end = page.findViewById(R.id.adLlDisturbEnd).findViewById(R.id.tv_time);
        // The start, 22:30, comes from the stored period of 22:30 to 07:00; the text fills in
        // asynchronously.
        waitUntil(() -> "22:30".equals(start.getText().toString()));
        // The end, 07:00, is shown through the next-day string rather than as a bare time.
        assertEquals(page.getString(R.string.disturb_next_day, "07:00"), end.getText().toString());

        // No change was made, so back finishes the page without a dialog.
        page.onBackPressed();
        waitUntil(page::isFinishing);
    }

    /** Drags a wheel by the given number of items (positive: finger moves up), slowly, and lets go. */
    private static void drag(View wheel, float items) {
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // One item's height, taking the measured wheel to show five items.
        float h = wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // The finger moves in four equal steps 2000 ms apart, so the wheel sees a slow drag; for
        // items -1 and item height h it goes from 300 through 300 + h/4 and on to 300 + h.
        float y = 300;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) {
            t += 2000;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y - h * items * i / 4, 0));
        }
        t += 2000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y - h * items, 0));
        // Lets the wheel settle and its listeners run, so the time text is updated before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
