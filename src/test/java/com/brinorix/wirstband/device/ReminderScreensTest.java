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

/**
 * The reminder pages against the app's own database: a reminder saved on the add page is listed,
 * and a past one is listed in the history until it is cleared.
 */
@RunWith(AppTestRunner.class)
public class ReminderScreensTest {

    private static boolean lists(ListView rows, String msg) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (msg.equals(((ReminderEntity) rows.getAdapter().getItem(i)).getMsg())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aReminderSavedOnTheAddPageIsListed() throws Exception {
        ReminderAddActivity add = Robolectric.buildActivity(ReminderAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_reminder)).setText("Take the pills");
        add.findViewById(R.id.at_btn_right).performClick();
        waitUntil(add::isFinishing);

        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list_reminder);
        waitUntil(() -> lists(rows, "Take the pills"));
    }

    @Test
    public void aPastReminderIsInTheHistoryUntilCleared() throws Exception {
        ReminderEntity past = new ReminderEntity();
        past.setMsg("Yesterday's call");
        past.setTimeStamp(System.currentTimeMillis() - 24 * 3600 * 1000L);
        ReponsityFactory.getReminderReponsity().add(past);

        ReminderHistoryActivity history = Robolectric.buildActivity(ReminderHistoryActivity.class).setup().get();
        ListView rows = history.findViewById(R.id.list_reminder);
        waitUntil(() -> lists(rows, "Yesterday's call"));

        history.findViewById(R.id.at_btn_right).performClick();
        waitUntil(() -> rows.getAdapter().getCount() == 0);
    }
}
