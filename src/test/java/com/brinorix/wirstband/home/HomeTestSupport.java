package com.brinorix.wirstband.home;

import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.home.main.page.HomeFragment;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.data.DailyDataResposity;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;

/**
 * Base of the home tests: the API stand-in, a user registered there, and the main screen as the
 * app opens it (MainActivity, MainFragment's home tab).
 */
abstract class HomeTestSupport extends ApiServerSupport {

    /** The sport tab syncs today once per run of the app (per sandbox here). */
    private static boolean sTodaySynced;

    protected String user;
    protected ActivityController<MainActivity> mainActivity;

    @Before
    public void signUpUser() throws Exception {
        // the data repository would keep the DAOs of the database an earlier test's App opened
        ReflectionHelpers.setStaticField(DailyDataResposity.class, "mInstance", null);
        user = signUp("home" + System.nanoTime() + "@example.com", "secret1").getUserId();
    }

    /** The tabs' presenters are shared; leaving the screen takes them off the managers again. */
    @After
    public void closeMain() {
        if (mainActivity != null) {
            mainActivity.destroy();
        }
        TransActionManager.getInstance().stop();
    }

    /**
     * Opens the main screen on its home tab and lets the sport tab's sync of today finish, so its
     * answer can't land after a picked day's.
     */
    protected MainFragment openMain() throws Exception {
        boolean[] todayDone = {sTodaySynced};
        DataSyncListener watcher = result -> todayDone[0] |= result.getState() != IDataSyncManager.State.START;
        DataSyncManager.getInstance().addDataSyncListener(watcher);
        // Robolectric's TabHost doesn't select the first tab by itself, as the platform's does
        mainActivity = openMainOn(MainFragment.TAB_HOME);
        MainFragment main = mainActivity.get().findFragment(MainFragment.class);
        waitUntil(() -> todayDone[0] && home(main) != null && home(main).getChildFragmentManager().getFragments().size() == 3);
        DataSyncManager.getInstance().removeDataSyncListener(watcher);
        sTodaySynced = true;
        return main;
    }

    static HomeFragment home(MainFragment main) {
        return (HomeFragment) main.getChildFragmentManager().findFragmentByTag(MainFragment.TAB_HOME);
    }

    /**
     * Midnight of the day `days` days before today.
     */
    static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    static HeartRate heartRate(String time, int rate) {
        HeartRate heartRate = new HeartRate();
        heartRate.setTimestamp(time);
        heartRate.setRate(rate);
        return heartRate;
    }

    /**
     * A reading of 125/82 at 10:00 on the day.
     */
    Blood blood(Calendar day) {
        Blood blood = new Blood();
        blood.setUserid(user);
        blood.setDate(ymd(day) + " 10:00:00");
        blood.setTimestamp(day.getTimeInMillis() / 1000 + 36000);
        blood.setHblood(125);
        blood.setLblood(82);
        return blood;
    }

    static String ymd(Calendar day) {
        return TimeUtil.formatDate(day.getTime(), "yyyy-MM-dd");
    }
}
