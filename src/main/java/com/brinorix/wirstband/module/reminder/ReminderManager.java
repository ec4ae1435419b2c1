/*
 * Schedules an exact wake-up alarm for the nearest reminder returned by the repository and turns a
 * matching alarm broadcast back into a system notification. statrtReminderTimer packs the
 * reminder's id, timestamp and message into a package-scoped broadcast intent. runNotification
 * reads those same extras, checks the reminder still exists and that its minute is now, notifies,
 * and then calls statrtReminderTimer so the next reminder is armed. init must supply a Context
 * before either public method runs, because both use mContext. The holder class creates the single
 * instance the first time getInstance is called.
 */
package com.brinorix.wirstband.module.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.ReponsityFactory;
import com.brinorix.wirstband.loginregister.guide.GuideActivity;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.utils.log.LogUtil;

public class ReminderManager {

    /**
     * Resolved once, when the singleton is constructed.
     */
    private ReminderReponsity mReminderResonsity = ReponsityFactory.getReminderReponsity();

    private Context mContext;
    private static final String REMINDER_ID = "reminder_id";
    private static final String REMINDER_TIME = "reminder_time";
    private static final String REMINDER_MSG = "reminder_msg";
    /**
     * Appended after the message in every notification body.
     */
    private static final String reminderFlag = "     ";

    public static ReminderManager getInstance() {
        return Singleton.mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void statrtReminderTimer() {
        LogUtil.d("yftest", "statrtReminderTimer()");
        ReminderEntity reminderEntity = getRecentReminderEntity();
        if (null != reminderEntity) {
            LogUtil.d("yftest", "statrtReminderTimer-->" + reminderEntity.toString());
            // Despite its name, this is the reminder's absolute epoch-millisecond timestamp, used
            // directly as the RTC_WAKEUP trigger time.
            long timeInterval = reminderEntity.getTimeStamp();
            Intent intent = new Intent("android.reminder.push");
            intent.putExtra(REMINDER_ID, reminderEntity.getId());
            intent.putExtra(REMINDER_TIME, reminderEntity.getTimeStamp());
            intent.putExtra(REMINDER_MSG, reminderEntity.getMsg());
            intent.setPackage(mContext.getPackageName());
            // The reminder id is the request code, and FLAG_CANCEL_CURRENT cancels an earlier
            // pending intent with the same id. Rescheduling the same reminder therefore replaces
            // its alarm rather than adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, reminderEntity.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // From API 19, AlarmManager.set may be delivered inexactly, so setExact is used to
            // keep the alarm on its minute.
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInterval, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInterval, pendingIntent);
            }
        }
    }

    private ReminderEntity getRecentReminderEntity() {
        return mReminderResonsity.getRecentReminderEntity();
    }

    public void runNotification(Intent intent) {
        LogUtil.d("yftest", "runNotification()");
        ReminderEntity reminderEntity = new ReminderEntity();
        Bundle bundle = intent.getExtras();
        // Without extras the entity keeps its constructor defaults, and the existence check below
        // decides what happens next.
        if (null != bundle) {
            reminderEntity.setId(bundle.getInt(REMINDER_ID));
            reminderEntity.setTimeStamp(bundle.getLong(REMINDER_TIME));
            reminderEntity.setMsg(bundle.getString(REMINDER_MSG));
        }
        LogUtil.d("yftest", "runNotification-->" + reminderEntity.toString());
        // Existence is looked up by timestamp alone. If the reminder was deleted or moved after
        // its alarm was set, the method returns here and no next alarm is scheduled.
        if (!mReminderResonsity.isExistReminder(reminderEntity)) {
            LogUtil.d("yftest", "runNotification-->no exist reminder");
            return;
        }
        // A late delivery that lands in a different minute shows nothing, but the next reminder is
        // still scheduled below.
        if (timeIsMatch(reminderEntity)) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            //点击通知后的意图，打开App
            Intent appIntent = new Intent(mContext, GuideActivity.class);
            // The reminder id as request code, with FLAG_UPDATE_CURRENT, gives each reminder its
            // own tap intent, and a repeat for the same id reuses it.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, reminderEntity.getId(), appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Created on every notification; on API 26 and later, registering an existing
                // channel id again does not create a second channel.
                NotificationChannel mChannel = new NotificationChannel("joroto_reminder_id", "joroto_reminder_name", NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.BLUE);
                notificationManager.createNotificationChannel(mChannel);
                builder = new Notification.Builder(mContext, "joroto_reminder_id");
            } else {
                builder = new Notification.Builder(mContext);
            }
            builder.setContentTitle(mContext.getResources().getString(R.string.reminders))
                    .setContentText(reminderEntity.getMsg() + reminderFlag)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            // Notification id equals reminder id, so a repeat for the same reminder replaces the
            // shown notification.
            notificationManager.notify(reminderEntity.getId(), builder.build());
        }
        // Re-arms the chain with whatever reminder the repository now reports as nearest.
        statrtReminderTimer();
    }

    /**
     * 判断是否时间已到达
     */
    private boolean timeIsMatch(ReminderEntity reminderEntity) {
        // Both times are truncated to whole epoch minutes before comparing. For example, a
        // timestamp of 120000 ms gives minute 2: a current time of 179999 ms also gives 2 and
        // matches, while 180000 ms gives 3 and does not.
        long currentTime = System.currentTimeMillis() / 1000 / 60;
        long recentReminderTime = reminderEntity.getTimeStamp() / 1000 / 60;
        LogUtil.i("yftest", "currentTime:" + currentTime
                + ",recentReminderTime:" + recentReminderTime
                + ",currentTime - recentReminderTime:" + (currentTime - recentReminderTime));
        return (currentTime == recentReminderTime);
    }


    private ReminderManager() {
    }

    private static class Singleton {
        private static ReminderManager mInstance = new ReminderManager();
    }
}
