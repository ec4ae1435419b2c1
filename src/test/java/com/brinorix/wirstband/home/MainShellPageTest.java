package com.brinorix.wirstband.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.HomeFragment;
import com.brinorix.wirstband.home.main.page.HomeSportFragment;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.persistence.database.dto.DailyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen opens on the home tab, offers the rank, device and personal tabs beside it, and
 * dims the device tab while no band is connected; the home tab keeps its day while another tab is
 * shown.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, instrumentedPackages = HomeTestSupport.OWN_SANDBOX)
public class MainShellPageTest {

    @Test
    public void opensOnHomeWithFourTabsAndADimmedDeviceTab() throws Exception {
        HomeTestSupport.initApp(System.currentTimeMillis() / 1000);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        MainFragment main = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        // Robolectric's TabHost doesn't select the first tab by itself, as the platform's does
        TabHost tabHost = main.getView().findViewById(android.R.id.tabhost);
        tabHost.setCurrentTabByTag(MainFragment.TAB_HOME);
        HomeTestSupport.waitFor(() -> main.getChildFragmentManager().findFragmentByTag(MainFragment.TAB_HOME) != null);

        assertTrue(main.getChildFragmentManager().findFragmentByTag(MainFragment.TAB_HOME) instanceof HomeFragment);
        List<TextView> titles = new ArrayList<>();
        collectTitles(main.getView(), titles);
        assertEquals(Arrays.asList(host.getString(R.string.home_tab_home), host.getString(R.string.home_tab_rank),
                host.getString(R.string.home_tab_device), host.getString(R.string.home_tab_personal)), texts(titles));
        // no band is connected
        View deviceTab = (View) titles.get(2).getParent();
        assertFalse(deviceTab.isActivated());
        assertEquals(0.5f, deviceTab.getAlpha(), 0f);

        // a day picked on the sport tab is still shown after a visit to the rank tab
        Calendar day = HomeTestSupport.daysAgo(2);
        DailyData daily = new DailyData();
        daily.setUserId(HomeTestSupport.USER);
        daily.setDate(HomeTestSupport.ymd(day) + " 00:00:00");
        daily.setStep(6000);
        new LocalDailyDataSource().saveDailyData(daily);
        HomeTabsPageTest.syncTodayFirst();
        HomeFragment home = (HomeFragment) main.getChildFragmentManager().findFragmentByTag(MainFragment.TAB_HOME);
        HomeSportFragment sport = (HomeSportFragment) home.getChildFragmentManager().getFragments().get(0);
        sport.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("Calendar_SelectTimeInMillis", day.getTimeInMillis()));
        HomeTestSupport.waitFor(() -> "6000".equals(step(sport)));
        tabHost.setCurrentTabByTag(MainFragment.TAB_RANK);
        HomeTestSupport.waitFor(() -> main.getChildFragmentManager().findFragmentByTag(MainFragment.TAB_RANK) != null);
        tabHost.setCurrentTabByTag(MainFragment.TAB_HOME);
        HomeTestSupport.waitFor(() -> sport.getView() != null);
        assertEquals("6000", step(sport));
        // the tabs' presenters are shared: leaving takes them off the managers again
        controller.destroy();
    }

    private static String step(HomeSportFragment sport) {
        return ((TextView) sport.getView().findViewById(R.id.tv_step)).getText().toString();
    }

    private static void collectTitles(View view, List<TextView> titles) {
        if (view.getId() == R.id.tv_tab_title) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    private static List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }
}
