package com.brinorix.wirstband.home;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.BloodDetailsActivity;
import com.brinorix.wirstband.home.main.page.HeartDetailsActivity;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/**
 * The heart rate and blood pressure details list the readings stored for the day they are opened
 * with, and show the no-data panel for a day without readings.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, instrumentedPackages = HomeTestSupport.OWN_SANDBOX)
public class HealthDetailsPageTest {

    private Calendar day;
    private String date;

    @Before
    public void setUp() {
        HomeTestSupport.initApp(System.currentTimeMillis() / 1000);
        day = HomeTestSupport.daysAgo(2);
        date = HomeTestSupport.ymd(day);
    }

    @Test
    public void heartDetailsListTheDaysReadings() throws Exception {
        new LocalDailyDataSource().saveHeartRates(Arrays.asList(
                HomeTestSupport.heartRate(date + " 08:00:00", 72), HomeTestSupport.heartRate(date + " 09:00:00", 110),
                HomeTestSupport.heartRate(HomeTestSupport.ymd(HomeTestSupport.daysAgo(4)) + " 09:00:00", 64)));

        HeartDetailsActivity page = Robolectric.buildActivity(HeartDetailsActivity.class,
                new Intent().putExtra("heartRate_timeInMillis", day.getTimeInMillis())).setup().get();
        ListView list = page.findViewById(R.id.listView);
        HomeTestSupport.waitFor(() -> list.getAdapter() != null);

        // readings without a seconds timestamp are listed newest first
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(110, ((GoalHeartRateLabel) list.getAdapter().getItem(0)).getHeartRate());
        assertEquals(View.GONE, page.findViewById(R.id.layout_no_data).getVisibility());

        HeartDetailsActivity empty = Robolectric.buildActivity(HeartDetailsActivity.class,
                new Intent().putExtra("heartRate_timeInMillis", HomeTestSupport.daysAgo(5).getTimeInMillis())).setup().get();
        HomeTestSupport.waitFor(() -> ((ListView) empty.findViewById(R.id.listView)).getAdapter() != null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void bloodDetailsListTheDaysReadings() throws Exception {
        Blood blood = HomeTestSupport.blood(day);
        new LocalDailyDataSource().saveBloods(Arrays.asList(blood));

        BloodDetailsActivity page = Robolectric.buildActivity(BloodDetailsActivity.class,
                new Intent().putExtra("blood_timeInMillis", day.getTimeInMillis())).setup().get();
        ListView list = page.findViewById(R.id.listView);
        HomeTestSupport.waitFor(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getCount());
        GoalBloodLabel reading = (GoalBloodLabel) list.getAdapter().getItem(0);
        assertEquals(125, reading.getHblood());
        assertEquals(82, reading.getLblood());
    }
}
