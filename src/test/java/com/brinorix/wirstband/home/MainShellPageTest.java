package com.brinorix.wirstband.home;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.HomeFragment;
import com.brinorix.wirstband.home.main.page.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen opens on the home tab, offers the rank, device and personal tabs beside it, and
 * dims the device tab while no band is connected.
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
        // the tabs' presenters are shared: leaving takes them off the managers again
        controller.destroy();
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
