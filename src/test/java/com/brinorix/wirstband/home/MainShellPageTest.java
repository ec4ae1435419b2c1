package com.brinorix.wirstband.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.HomeSportFragment;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.persistence.database.dto.DailyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The main screen opens on the home tab, offers the rank, device and personal tabs beside it, and
 * dims the device tab while no band is connected; the home tab keeps its day while another tab is
 * shown.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenters and their repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.home.shell.ownsandbox")
public class MainShellPageTest extends HomeTestSupport {

    @Test
    public void opensOnHomeWithFourTabsAndADimmedDeviceTab() throws Exception {
        MainFragment main = openMain();
        MainActivity host = mainActivity.get();
        TabHost tabHost = main.getView().findViewById(android.R.id.tabhost);

        List<TextView> titles = new ArrayList<>();
        collectTitles(main.getView(), titles);
        assertEquals(Arrays.asList(host.getString(R.string.home_tab_home), host.getString(R.string.home_tab_rank),
                host.getString(R.string.home_tab_device), host.getString(R.string.home_tab_personal)), texts(titles));
        // no band is connected
        View deviceTab = (View) titles.get(2).getParent();
        assertFalse(deviceTab.isActivated());
        assertEquals(0.5f, deviceTab.getAlpha(), 0f);

        // a day picked on the sport tab is still shown after a visit to the rank tab
        Calendar day = daysAgo(2);
        DailyData daily = new DailyData();
        daily.setUserId(user);
        daily.setDate(ymd(day) + " 00:00:00");
        daily.setStep(6000);
        new LocalDailyDataSource().saveDailyData(daily);
        HomeSportFragment sport = (HomeSportFragment) home(main).getChildFragmentManager().getFragments().get(0);
        sport.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("Calendar_SelectTimeInMillis", day.getTimeInMillis()));
        waitUntil(() -> "6000".equals(step(sport)));
        tabHost.setCurrentTabByTag(MainFragment.TAB_RANK);
        waitUntil(() -> main.getChildFragmentManager().findFragmentByTag(MainFragment.TAB_RANK) != null);
        tabHost.setCurrentTabByTag(MainFragment.TAB_HOME);
        waitUntil(() -> sport.getView() != null);
        assertEquals("6000", step(sport));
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
