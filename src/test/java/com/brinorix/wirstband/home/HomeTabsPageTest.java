/*
 * Robolectric tests that save one past day's data through LocalDailyDataSource, open the main
 * screen through HomeTestSupport, and then read back what each home tab shows for that day. show()
 * opens the screen and calls pickDay(), which passes the day in the same intent the calendar
 * returns and then waits until the tab's title shows the date. text() and rows() read a tab's
 * views once it has loaded. Every test saves its data before it opens the screen, and the details
 * and share checks go on from a tab that has already loaded.
 */
package com.brinorix.wirstband.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.BloodDetailsActivity;
import com.brinorix.wirstband.home.main.page.HeartDetailsActivity;
import com.brinorix.wirstband.home.main.page.HomeBaseFragment;
import com.brinorix.wirstband.home.main.page.HomeHealthFragment;
import com.brinorix.wirstband.home.main.page.HomeSleepFragment;
import com.brinorix.wirstband.home.main.page.HomeSportFragment;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.LabelData;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each home tab shows what is stored for the day picked in the calendar: the sport tab the day's
 * steps and activities, the sleep tab the day's sleep, the health tab the day's heart rate and
 * blood pressure, whose details list the day's readings; each tab shares what it shows as a
 * picture.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenters and their repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.home.tabs.ownsandbox")
public class HomeTabsPageTest extends HomeTestSupport {

    /**
     * Midnight three days ago, set again before each test.
     */
    private Calendar day;
    /**
     * The day as yyyy-MM-dd; every timestamp below is built from it.
     */
    private String date;
    /**
     * The stored record for the day, owned by the signed-up user; each test fills it in and saves
     * it.
     */
    private DailyData daily;

    @Before
    public void setUp() {
        // A past day keeps the picked day apart from today, which the sport tab syncs when the
        // screen opens.
        day = daysAgo(3);
        date = ymd(day);
        daily = new DailyData();
        daily.setUserId(user);
        // Daily records are keyed by the day's midnight in "yyyy-MM-dd HH:mm:ss" form.
        daily.setDate(date + " 00:00:00");
    }

    @Test
    public void sportTabShowsTheDaysStepsAndActivities() throws Exception {
        // 6000 of a 10000 target gives the 60% asserted below (6000 * 100 / 10000).
        daily.setStep(6000);
        daily.setTargetSteps(10000);
        // The calorie field is shown divided by 1000: 250000 is shown as "250.0" plus the kcal
        // unit.
        daily.setCalorie(250000);
        daily.setDistance(4200);
        // A walk of 1800 seconds is the 0.5h of sport time asserted below.
        LabelData walk = label(BaseSportLabel.Mode.WALK, date + " 08:00:00", date + " 08:30:00", 1800);
        walk.setStep(2000);
        daily.setLabelDays(new ArrayList<>(Collections.singletonList(walk)));
        new LocalDailyDataSource().saveDailyData(daily);

        // Tab 0 of the home pager is the sport tab.
        HomeSportFragment page = (HomeSportFragment) show(0);

        assertEquals("6000", text(page, R.id.tv_step));
        assertEquals("10000", text(page, R.id.tv_target_step));
        assertEquals("60%", text(page, R.id.tv_completion_degree));
        assertEquals("250.0" + page.getString(R.string.kcal), text(page, R.id.tv_cal));
        // only activity modes count as sport time: the half-hour walk
        assertEquals("0.5h", text(page, R.id.tv_time));
        // Three rows, with the single walk label as the only data row.
        assertEquals(3, rows(page));
    }

    @Test
    public void sleepTabShowsTheDaysSleep() throws Exception {
        // 7 * 3600 = 25200 seconds is shown as 7 hours and 0 minutes.
        LabelData night = label(BaseSportLabel.Mode.SLEEP, date + " 00:30:00", date + " 07:30:00", 7 * 3600);
        night.setLabelId(7);
        night.setDeepTime(3 * 3600);
        // Deep 3h plus light 3.5h plus awake 0.5h add up to the 7h night.
        night.setLightTime(3 * 3600 + 1800);
        night.setAwakeTime(1800);
        night.setAwakeNum(2);
        daily.setLabelDays(new ArrayList<>(Collections.singletonList(night)));
        new LocalDailyDataSource().saveDailyData(daily);

        HomeSleepFragment page = (HomeSleepFragment) show(1);

        String hour = page.getString(R.string.hour);
        String min = page.getString(R.string.min);
        assertEquals("7" + hour, text(page, R.id.tv_sleep_total_hour));
        assertEquals("0" + min, text(page, R.id.tv_sleep_total_minute));
        // The deep-sleep field pads its minutes to two digits ("3h00min"), while the total minute
        // field is not padded ("0min").
        assertEquals("3" + hour + "00" + min, text(page, R.id.tv_deep_sleep));
        assertEquals("30" + min, text(page, R.id.tv_wake_sleep));
        assertEquals(3, rows(page));
    }

    @Test
    public void healthTabShowsTheDaysHeartRateAndBloodPressure() throws Exception {
        // The tab shows the stored mean (75) and minimum (58). It does not work them out from the
        // readings.
        daily.setMaxRates(110);
        daily.setMinRates(58);
        daily.setMeanRates(75);
        LocalDailyDataSource source = new LocalDailyDataSource();
        source.saveDailyData(daily);
        // Two readings on the day and one a day earlier. Only the two on the day may show up.
        source.saveHeartRates(Arrays.asList(heartRate(date + " 08:00:00", 110), heartRate(date + " 21:00:00", 64),
                heartRate(ymd(daysAgo(4)) + " 09:00:00", 64)));
        // a reading synced again replaces the stored one; another user's reading is not shown
        source.saveHeartRates(Collections.singletonList(heartRate(date + " 21:00:00", 64)));
        // build() turns the reading into its entity so that it can go into the DAO directly, under
        // another user id, on the same day.
        HeartRateEntity other = heartRate(date + " 09:00:00", 99).build();
        other.setUserId("someone else");
        DBManager.getInstance().getHeartRateDao().insert(Collections.singletonList(other));
        Blood blood = blood(day);
        source.saveBloods(Collections.singletonList(blood));

        HomeHealthFragment page = (HomeHealthFragment) show(2);

        String bpm = " " + page.getString(R.string.heart_rate_unit);
        assertEquals("75" + bpm, text(page, R.id.tv_heartrate));
        assertEquals(page.getString(R.string.yf_home_heartrate_normal), text(page, R.id.tv_state));
        // "Lately" is the 21:00 reading, the day's latest.
        assertEquals("64" + bpm, text(page, R.id.tv_heartrate_lately));
        assertEquals("58" + bpm, text(page, R.id.tv_heartrate_min));
        assertEquals("82 " + page.getString(R.string.blood_unit), text(page, R.id.tv_pressure_diastolic));
        assertEquals("125 " + page.getString(R.string.blood_unit), text(page, R.id.tv_pressure_systolic));
        // header and the two readings; the tab has no footer
        assertEquals(3, rows(page));

        // the details open on the tab's day; readings without a seconds timestamp come newest first
        page.getView().findViewById(R.id.tv_text_heartrate).performClick();
        // The click only records the intent it starts. Building the activity from that intent
        // gives the details screen the same extras, including the day.
        HeartDetailsActivity heart = Robolectric.buildActivity(HeartDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = heart.findViewById(R.id.listView);
        // The list adapter is set after an asynchronous load, so the test polls for it.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The 21:00 reading (64) comes before the 08:00 one (110).
        assertEquals(64, ((GoalHeartRateLabel) list.getAdapter().getItem(0)).getHeartRate());
        assertEquals(View.GONE, heart.findViewById(R.id.layout_no_data).getVisibility());
        page.getView().findViewById(R.id.tv_text_pressure).performClick();
        BloodDetailsActivity bloods = Robolectric.buildActivity(BloodDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView bloodList = bloods.findViewById(R.id.listView);
        waitUntil(() -> bloodList.getAdapter() != null);
        // One blood row: the 125/82 reading made by blood(day).
        assertEquals(1, bloodList.getAdapter().getCount());
        assertEquals(82, ((GoalBloodLabel) bloodList.getAdapter().getItem(0)).getLblood());
    }

    /**
     * Share on each tab of the home pager draws the tab's header, rows and footer into one
     * picture, writes it and offers it to other apps through the chooser as a content URI.
     */
    @Test
    public void shareFromEachTabOffersThePictureAsAContentUri() throws Exception {
        daily.setStep(6000);
        daily.setTargetSteps(10000);
        // A step profile for the sport tab to draw when it shares.
        daily.setStepProfile("0,0,0,0,0,0,0,800,1200,300");
        LocalDailyDataSource source = new LocalDailyDataSource();
        source.saveDailyData(daily);
        source.saveHeartRates(Collections.singletonList(heartRate(date + " 08:00:00", 110)));
        // The picture is written under external storage (see below), so the write permission is
        // granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen is opened once, and all three tabs are taken from the same pager.
        List<Fragment> tabs = home(openMain()).getChildFragmentManager().getFragments();
        Activity activity = mainActivity.get();
        // a day picked on one tab is synced for all three
        pickDay((HomeBaseFragment) tabs.get(0));

        for (Fragment tab : tabs) {
            // Each tab has to show the picked day before its share is pressed.
            waitUntil(() -> date.equals(text((HomeBaseFragment) tab, R.id.tv_title)));
            tab.getView().findViewById(R.id.btn_share).performClick();

            // Share starts a chooser that wraps the ACTION_SEND intent.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // Only the scheme and authority are compared, because the file name differs for each
            // share.
            assertEquals("content://com.yf.smart.joroto.provider", picture.getScheme() + "://" + picture.getAuthority());
            // The URI's last path segment names the file written in the share folder, so the
            // bitmap can be decoded from disk.
            File written = new File(Environment.getExternalStorageDirectory(), "joroto/share/" + picture.getLastPathSegment());
            Bitmap shot = BitmapFactory.decodeFile(written.getPath());
            RecyclerView list = tab.getView().findViewById(R.id.lv_label);
            // The picture has the list's width. Its height grows with the rows drawn.
            assertEquals(list.getWidth(), shot.getWidth());
            // the header and at least one more row
            assertTrue(shot.getHeight() > list.getChildAt(0).getHeight());
        }
    }

    /**
     * Opens the main screen and hands the home pager's tab the day as the calendar does when a
     * day is tapped.
     */
    private HomeBaseFragment show(int tab) throws Exception {
        // Each call opens a fresh main screen. The tab index is its place in the pager: 0 sport, 1
        // sleep, 2 health.
        HomeBaseFragment page = (HomeBaseFragment) home(openMain()).getChildFragmentManager().getFragments().get(tab);
        pickDay(page);
        return page;
    }

    private void pickDay(HomeBaseFragment page) throws Exception {
        // The tab handles this as the calendar's answer: request code 1, RESULT_OK, and the day's
        // midnight in milliseconds under "Calendar_SelectTimeInMillis".
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("Calendar_SelectTimeInMillis", day.getTimeInMillis()));
        waitUntil(() -> {
            // The view or title may not exist yet while the tab reloads, so null counts as not
            // ready.
            TextView title = page.getView().findViewById(R.id.tv_title);
            return title != null && date.equals(title.getText().toString());
        });
    }

    private static String text(HomeBaseFragment page, int id) {
        // The id must name a TextView, otherwise the cast fails.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static int rows(HomeBaseFragment page) {
        // The adapter's count includes any header and footer rows, not just the labels.
        return ((RecyclerView) page.getView().findViewById(R.id.lv_label)).getAdapter().getItemCount();
    }

    private LabelData label(BaseSportLabel.Mode mode, String start, String end, int seconds) {
        LabelData label = new LabelData();
        label.setUserId(user);
        // The mode is stored as the enum's ordinal, so the stored value follows the order of the
        // constants in BaseSportLabel.Mode.
        label.setMode(mode.ordinal());
        label.setStartTime(start);
        label.setEndTime(end);
        // Duration is in seconds; the tabs turn it into hours and minutes.
        label.setDuration(seconds);
        return label;
    }
}
