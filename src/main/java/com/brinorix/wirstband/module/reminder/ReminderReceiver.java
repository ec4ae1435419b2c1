package com.brinorix.wirstband.module.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "android.reminder.push" alarm that ReminderManager.statrtReminderTimer arms and
 * hands it to ReminderManager, which posts the reminder and arms the next one.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderManager.getInstance().runNotification(intent);
    }
}
