package com.brinorix.wirstband.app;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.factory.ReponsityFactory;
import com.brinorix.wirstband.module.reminder.ReminderReceiver;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as the host makes it: App.onCreate with every manager.
 */
@RunWith(AppTestRunner.class)
@Config(application = AppStartTest.RestartedApp.class)
public class AppStartTest {

    private static final long HOUR = 60 * 60 * 1000L;
    private static final long NOW = System.currentTimeMillis();

    /**
     * The app started again with three reminders saved by an earlier run: one past, the next one
     * and a later one. They are saved through the reminder repository, which lives as long as the
     * process: in a test run it may still hold an earlier test's database, so it is emptied first.
     */
    public static class RestartedApp extends App {
        @Override
        public void onCreate() {
            DBManager.getInstance().init(this);
            ReminderReponsity reminders = ReponsityFactory.getReminderReponsity();
            reminders.emptyHistoryReminders(Long.MAX_VALUE);
            reminders.add(reminder("past", NOW - HOUR));
            reminders.add(reminder("next", NOW + HOUR));
            reminders.add(reminder("later", NOW + 2 * HOUR));
            super.onCreate();
        }
    }

    @Test
    public void appStartsWithEveryManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());

        // the reminder timer is armed for the next reminder, not the past or the later one
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(NOW + HOUR, alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("next", fired.getStringExtra("reminder_msg"));
        // and the manifest gives that alarm a receiver
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(fired, 0);
        assertEquals(1, receivers.size());
        assertEquals(ReminderReceiver.class.getName(), receivers.get(0).activityInfo.name);

        // the log goes to files under <external storage>/acmefit/
        File logDir = new File(Environment.getExternalStorageDirectory(), App.DATA_DIR);
        waitUntil(() -> {
            File[] files = logDir.listFiles();
            return files != null && files.length == 1 && files[0].length() > 0;
        });
    }

    private static ReminderEntity reminder(String msg, long timeStamp) {
        ReminderEntity reminder = new ReminderEntity();
        reminder.setMsg(msg);
        reminder.setTimeStamp(timeStamp);
        return reminder;
    }
}
