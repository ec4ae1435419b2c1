/*
 * Saves reminders through the reminder repository, and one more through the add page, then opens
 * the list and history pages and finds rows by their message. The row helper scans the adapter and
 * returns an index, so order checks compare indices and an absent reminder gives -1. Each wait
 * polls because the pages load their lists asynchronously.
 */
package com.brinorix.wirstband.device;

import android.widget.EditText;
import android.widget.ListView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.reminder.view.ReminderActivity;
import com.brinorix.wirstband.device.reminder.view.ReminderAddActivity;
import com.brinorix.wirstband.device.reminder.view.ReminderHistoryActivity;
import com.brinorix.wirstband.factory.ReponsityFactory;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reminder pages against the app's own database: a reminder saved on the add page is listed
 * among the upcoming ones in time order, and a past one is listed in the history until it is cleared.
 */
@RunWith(AppTestRunner.class)
public class ReminderScreensTest {

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000; the trailing L makes the last
     * multiplication long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The row that lists the reminder with the message, or -1. */
    private static int row(ListView rows, String msg) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Every adapter item is cast to ReminderEntity; an item of another type would throw
            // ClassCastException.
            if (msg.equals(((ReminderEntity) rows.getAdapter().getItem(i)).getMsg())) {
                return i;
            }
        }
        return -1;
    }

    private static void save(String msg, long timeStamp) {
        ReminderEntity reminder = new ReminderEntity();
        reminder.setMsg(msg);
        reminder.setTimeStamp(timeStamp);
        // Writes straight to the repository, so the pages find the reminder without any step on
        // screen.
        ReponsityFactory.getReminderReponsity().add(reminder);
    }

    @Test
    public void aReminderSavedOnTheAddPageIsListed() throws Exception {
        // One day in the past, so it must stay off the upcoming list.
        save("Yesterday's call", System.currentTimeMillis() - DAY);
        // Thirty days ahead, so a reminder saved now sorts before it.
        save("Next month's visit", System.currentTimeMillis() + 30 * DAY);
        ReminderAddActivity add = Robolectric.buildActivity(ReminderAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_reminder)).setText("Take the pills");
        // The right header button saves the typed text; the test then waits for the page to
        // finish.
        add.findViewById(R.id.at_btn_right).performClick();
        waitUntil(add::isFinishing);

        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list_reminder);
        waitUntil(() -> row(rows, "Take the pills") >= 0);
        // upcoming reminders only, in time order
        assertEquals(-1, row(rows, "Yesterday's call"));
        // Time order puts the newly saved reminder ahead of next month's.
        assertTrue(row(rows, "Take the pills") < row(rows, "Next month's visit"));
    }

    @Test
    public void aPastReminderIsInTheHistoryUntilCleared() throws Exception {
        save("Yesterday's call", System.currentTimeMillis() - DAY);

        ReminderHistoryActivity history = Robolectric.buildActivity(ReminderHistoryActivity.class).setup().get();
        ListView rows = history.findViewById(R.id.list_reminder);
        waitUntil(() -> row(rows, "Yesterday's call") >= 0);

        // The history's right header button clears it, and the list drops to zero rows.
        history.findViewById(R.id.at_btn_right).performClick();
        waitUntil(() -> rows.getAdapter().getCount() == 0);
    }
}
