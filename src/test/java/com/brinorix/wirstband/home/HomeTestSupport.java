package com.brinorix.wirstband.home;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.loginregister.data.source.local.LocalInfoPerfectSouce;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogConfig;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home tests share: the parts of App.init the screens need (log, routes, database,
 * preferences, web API), a stored user, and waiting for work that answers on the main thread.
 */
final class HomeTestSupport {

    static final String USER = "home-user";

    /**
     * Names no class: it gives the home tests a sandbox of their own, so the repositories they
     * make hold the database opened here, not one that an App start in another class opened.
     */
    static final String OWN_SANDBOX = "com.brinorix.wirstband.home.ownsandbox";

    /**
     * The repositories are singletons that keep the DAOs of the database open when they were
     * first made, so the database is opened once and shared by all the tests.
     */
    private static boolean sDatabaseOpen;

    private HomeTestSupport() {
    }

    static void initApp(long registerSeconds) {
        Application app = RuntimeEnvironment.getApplication();
        LogUtil.init(new LogConfig.Builder().showLog(true).writeToFile(false).build());
        ARouter.init(app);
        if (!sDatabaseOpen) {
            DBManager.getInstance().init(app);
            sDatabaseOpen = true;
        }
        SPrefUtil.init(app);
        RetrofitInstance.init();
        UserBean user = new Gson().fromJson("{\"userId\":\"" + USER + "\",\"accessToken\":\"t\",\"targetSteps\":10000,"
                + "\"registerDate\":\"" + registerSeconds + "\"}", UserBean.class);
        new LocalInfoPerfectSouce().saveUserBean(user);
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
    static Blood blood(Calendar day) {
        Blood blood = new Blood();
        blood.setUserid(USER);
        blood.setDate(ymd(day) + " 10:00:00");
        blood.setTimestamp(day.getTimeInMillis() / 1000 + 36000);
        blood.setHblood(125);
        blood.setLblood(82);
        return blood;
    }

    static String ymd(Calendar day) {
        return TimeUtil.formatDate(day.getTime(), "yyyy-MM-dd");
    }

    /**
     * Runs the main looper until the condition holds, giving background threads time to post.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            // the clock moves too, so frames (and with them layout passes) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }
}
