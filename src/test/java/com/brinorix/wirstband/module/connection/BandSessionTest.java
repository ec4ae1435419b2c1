package com.brinorix.wirstband.module.connection;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.band.Band;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.device.DeviceTabTest;
import com.brinorix.wirstband.device.find.PlayMusicService;
import com.brinorix.wirstband.device.find.view.TipActivity;
import com.brinorix.wirstband.device.main.view.DeviceFragment;
import com.brinorix.wirstband.device.ota.view.OtaActivity;
import com.brinorix.wirstband.device.resources.view.SendResourcesActivity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.BloodPressureMeasureActivity;
import com.brinorix.wirstband.home.main.page.HeartMeasureActivity;
import com.brinorix.wirstband.home.main.page.HomeBaseFragment;
import com.brinorix.wirstband.home.main.page.HomeFragment;
import com.brinorix.wirstband.home.main.page.HomeHealthFragment;
import com.brinorix.wirstband.home.main.page.HomeSleepFragment;
import com.brinorix.wirstband.home.main.page.HomeSportFragment;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.home.main.page.RunDetailActivity;
import com.brinorix.wirstband.home.main.page.RunDetailFromWebActivity;
import com.brinorix.wirstband.loginregister.domain.usecase.ThirdLoginTask;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.module.datasync.data.DailyDataResposity;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.module.datasync.upload.UploadDataManager;
import com.brinorix.wirstband.module.notification.NotificationManager;
import com.brinorix.wirstband.module.notification.source.thirdapp.NLService;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.WirstbandDB;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.IProtocolManager;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The band's jobs as the app runs them: the main screen opens, the band stand-in is bound on its
 * device tab (DevicePresenter connects, reads the revision and initialises it through the protocol
 * manager ProtocolFactory routes to), and from there, against the web API stand-in: the band's own
 * frames, sync from the home tabs, measuring, updates, music info and the step target.
 */
@RunWith(AppTestRunner.class)
// The instrumented package names no class; it gives this class a sandbox of its own, so no
// presenter left by another test class (DevicePresenter listens for every connection) joins in.
// Native graphics: the run detail's map is looked at as drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class, instrumentedPackages = "com.brinorix.wirstband.module.connection.ownsandbox")
public class BandSessionTest extends ApiServerSupport {

    private static final String MAC = "C4:7C:8D:6A:21:5E";

    private Band band;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        band = new Band("M7 5E21", MAC, "46.0.30");
        // Static state outlives the test in the sandbox: the data repository would keep the DAOs
        // of the database that an earlier test's App opened.
        ReflectionHelpers.setStaticField(DailyDataResposity.class, "mInstance", null);
    }

    @After
    public void tearDown() throws InterruptedException {
        if (main != null) {
            main.destroy();
        }
        DeviceTabTest.endSession();
    }

    @Test
    public void framesTheBandSendsOnItsOwnReachTheirHandlers() throws Exception {
        bind(null);
        IProtocolManager protocol = ProtocolFactory.getProtocolManager();
        // the band asks for the phone: the alert plays until Ok
        band.findPhone();
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        TipActivity tip = Robolectric.buildActivity(TipActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals(PlayMusicService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        tip.findViewById(R.id.btn_ok).performClick();
        assertEquals(PlayMusicService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(tip.isFinishing());

        long now = System.currentTimeMillis() / 1000;
        // with no page to take them, live steps go to the engine: one that lands during a
        // download leaves it going
        for (int i = 1; i <= 5; i++) {
            band.bloodPressure(now - i * 600, 120 + i, 80);
        }
        Result<byte[]> bloods = new Result<>();
        protocol.requestBloodData().execute(bloods);
        waitUntil(() -> !band.received().isEmpty() && band.received().get(band.received().size() - 1)[0] == 0x2B);
        band.walk(now - now % 86400, 5, 500, 40000, 20);
        bloods.await();
        assertEquals(5 * 8, bloods.value.length);
    }

    @Test
    public void aCommandTheBandDoesNotAnswerTimesOut() throws Exception {
        bind(null);
        Result<Integer> bmp = new Result<>();
        ProtocolFactory.getProtocolManager().getBmpState().execute(bmp);
        waitUntil(() -> !band.received().isEmpty() && band.received().get(band.received().size() - 1)[0] == 0x26);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bmp.timedOut);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bmp.await();
        assertTrue(bmp.timedOut);
        assertNull(bmp.value);

        // one that is current when the link stops is answered once, as failed: a restart does not
        // time it out again
        Result<Integer> cut = new Result<>();
        int sent = band.received().size();
        ProtocolFactory.getProtocolManager().getBmpState().execute(cut);
        waitUntil(() -> band.received().size() > sent);
        TransActionManager.getInstance().stop();
        TransActionManager.getInstance().start();
        cut.await();
        assertFalse(cut.success);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cut.timedOut);
    }

    /**
     * Pull-to-refresh on the home tabs with an M7 band (the type whose sync goes on from
     * steps and activities to blood pressure and sleep): what the band recorded goes to the
     * server, today's into Room and onto the tabs; the day picked in the calendar brings
     * yesterday's back from the server. More walking: the band's push shows the new steps on the
     * sport tab, and a second pull gives the new figures; the tabs it found nothing new for keep
     * their day.
     */
    @Test
    public void pullToRefreshBringsTheBandsDaysIntoRoomAndTheTabs() throws Exception {
        band = new Band("M7 5E21", MAC, "78.0.5");
        long today = midnight(0);
        long yesterday = midnight(-1);
        band.sleep(yesterday + 1800, new int[]{1, 120}, new int[]{2, 180}, new int[]{0, 30});
        band.walk(yesterday + 9 * 3600, 40, 4000, 300000, 150);
        band.bloodPressure(yesterday + 10 * 3600, 118, 79);
        band.sleep(today + 1800, new int[]{1, 90}, new int[]{2, 200}, new int[]{1, 60}, new int[]{0, 10});
        band.walk(today + 8 * 3600, 30, 3000, 240000, 120);
        band.bloodPressure(today + 10 * 3600, 125, 82);
        band.run(today + 18 * 3600, 25, 4200, 500000, 300, new int[]{120, 140, 150},
                new double[][]{{22.54, 114.05, 0}, {22.55, 114.06, 1500}});
        HomeFragment home = openHome();
        bind("band-wearer");
        pickTab(main.get(), MainFragment.TAB_HOME);

        pullToRefresh(tab(home, HomeSportFragment.class));
        DailyData stored = new LocalDailyDataSource().queryLocalData(new Date(today * 1000));
        assertEquals(7200, stored.getStep());
        assertEquals(2, stored.getLabelDays().size());
        assertEquals(125, stored.getBloodPressures().get(0).getHblood());
        assertEquals(4, sleepRows(today));
        assertEquals("7200", text(home, HomeSportFragment.class, R.id.tv_step));
        // the band's day, the walk's 120 kcal and the run's 300, which the band counts in cal
        assertEquals("420.0" + app().getString(R.string.kcal), text(home, HomeSportFragment.class, R.id.tv_cal));
        assertEquals("6" + app().getString(R.string.hour), text(home, HomeSleepFragment.class, R.id.tv_sleep_total_hour));
        assertEquals("82 " + app().getString(R.string.blood_unit), text(home, HomeHealthFragment.class, R.id.tv_pressure_diastolic));
        assertFalse(kept("sleepFilePath") || kept("bloodFilePath"));

        // the band pushes its new totals, which the sport tab shows
        band.walk(today + 12 * 3600, 20, 2500, 200000, 100);
        waitUntil(() -> "9700".equals(text(home, HomeSportFragment.class, R.id.tv_step)));
        pullToRefresh(tab(home, HomeSportFragment.class));
        stored = new LocalDailyDataSource().queryLocalData(new Date(today * 1000));
        assertEquals(9700, stored.getStep());
        assertEquals(3, stored.getLabelDays().size());
        // no new sleep or blood this time: those tabs keep the day
        assertEquals("6" + app().getString(R.string.hour), text(home, HomeSleepFragment.class, R.id.tv_sleep_total_hour));
        assertEquals("82 " + app().getString(R.string.blood_unit), text(home, HomeHealthFragment.class, R.id.tv_pressure_diastolic));

        Intent picked = new Intent().putExtra("Calendar_SelectTimeInMillis", yesterday * 1000);
        awaitSync(() -> tab(home, HomeSportFragment.class).onActivityResult(1, Activity.RESULT_OK, picked));
        stored = new LocalDailyDataSource().queryLocalData(new Date(yesterday * 1000));
        assertEquals(4000, stored.getStep());
        assertEquals(1, stored.getLabelDays().size());
        assertEquals(118, stored.getBloodPressures().get(0).getHblood());
        assertEquals(3, sleepRows(yesterday));
        assertEquals("4000", text(home, HomeSportFragment.class, R.id.tv_step));
        assertEquals("30" + app().getString(R.string.min), text(home, HomeSleepFragment.class, R.id.tv_sleep_total_minute));
        // Today again, nothing new on the band: the day Room holds
        picked.putExtra("Calendar_SelectTimeInMillis", today * 1000);
        awaitSync(() -> tab(home, HomeSportFragment.class).onActivityResult(1, Activity.RESULT_OK, picked));
        assertEquals("9700", text(home, HomeSportFragment.class, R.id.tv_step));

        // the system destroys Main; the band's next push reaches no page
        main.pause().stop().destroy();
        main = null;
        band.walk(today + 13 * 3600, 10, 1000, 80000, 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A band whose type syncs heart rates (here the stand-in's Lenovo_G10) hands them over after
     * its activities: they reach Room and the health tab.
     */
    @Test
    public void pullToRefreshBringsTheBandsHeartRatesIntoRoomAndTheHealthTab() throws Exception {
        long today = midnight(0);
        band.heartRate(today + 7 * 3600, 64);
        band.heartRate(today + 7 * 3600 + 60, 70);
        band.run(today + 18 * 3600, 3, 600, 60000, 40, new int[]{120, 140, 150}, new double[0][]);
        HomeFragment home = openHome();
        bind("band-wearer");
        pickTab(main.get(), MainFragment.TAB_HOME);

        pullToRefresh(tab(home, HomeHealthFragment.class));

        assertEquals(5, new LocalDailyDataSource().queryLocalData(new Date(today * 1000)).getHeartRatesCurves().size());
        String bpm = " " + app().getString(R.string.heart_rate_unit);
        assertEquals("108" + bpm, text(home, HomeHealthFragment.class, R.id.tv_heartrate));
        assertEquals("64" + bpm, text(home, HomeHealthFragment.class, R.id.tv_heartrate_min));
        assertEquals("150" + bpm, text(home, HomeHealthFragment.class, R.id.tv_heartrate_lately));
        // what the server took is not kept to be sent again
        assertFalse(kept("heartRateFilePath"));
    }

    /**
     * Runs and rides the band recorded, synced and uploaded, open from the home tab's labels: a
     * training run with its track drawn on the map and the camera fitted to it (200 px padding),
     * and the pace, laps, heart-rate zones and charts worked out from the band's record; a ride,
     * with its own heart-rate file and laps of 5 km; a run with no track shows the no-track text;
     * one the server has no minutes for fails. A plain run opens the server's web page.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void runsOpenFromTheHomeTabWithTheirTrackPaceLapsAndZones() throws Exception {
        long today = midnight(0);
        // 11 minutes at 4'10" a km, then 14 at 5'00"; a heart rate a minute in each zone of a
        // 30-year-old in turn, warm to anaerobic, for 3 to 7 minutes
        int[] metres = new int[25];
        int[] rates = new int[25];
        int[] zones = {100, 118, 138, 155, 175};
        for (int i = 0; i < 25; i++) {
            metres[i] = i < 11 ? 240 : 200;
            rates[i] = zones[i < 3 ? 0 : i < 7 ? 1 : i < 12 ? 2 : i < 18 ? 3 : 4];
        }
        band.train(false, today + 6 * 3600, 25, 4500, 544000, 300, rates, northward(metres));
        int[] ride = new int[20];
        Arrays.fill(ride, 300);
        int[] rideRates = new int[20];
        Arrays.fill(rideRates, 140);
        band.train(true, today + 8 * 3600, 20, 0, 600000, 400, rideRates, northward(ride));
        band.train(false, today + 10 * 3600, 10, 1500, 200000, 100, new int[]{120, 120, 120}, new double[0][]);
        band.train(false, today + 11 * 3600, 0, 0, 0, 0, new int[0], new double[0][]);
        band.run(today + 12 * 3600, 30, 5000, 600000, 350, new int[]{130, 132}, new double[0][]);
        HomeFragment home = openHome();
        // a wearer of its own, whose day on the server is this band's alone
        bind("runner");
        pickTab(main.get(), MainFragment.TAB_HOME);
        // the birthday the info step keeps, a bare year
        UserBean user = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        user.setBirthday(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30));
        SPrefUtil.putObject("SP_USER_BEAN", user);
        pullToRefresh(tab(home, HomeSportFragment.class));

        ActivityController<RunDetailActivity> run = runDetail(home, today + 6 * 3600, R.string.yf_get_data_success);
        View map = ((ViewGroup) run.get().findViewById(R.id.map)).getChildAt(0);
        Rect track = drawn(map, Color.GREEN);
        assertNotNull("no track drawn", track);
        // the track runs north, so its height sets the zoom
        assertEquals(map.getWidth() / 2f, track.exactCenterX(), 2);
        assertEquals(200, track.top, 10);
        assertEquals(map.getHeight() - 200, track.bottom, 10);
        assertEquals("4'10\"", text(run.get(), R.id.tv_pace_max));
        assertEquals("4'38\"", text(run.get(), R.id.tv_pace_avg));
        assertEquals("180", text(run.get(), R.id.tv_step_avg));
        assertEquals("175", text(run.get(), R.id.tv_rate_max));
        assertEquals("144", text(run.get(), R.id.tv_rate_avg));
        int[][] zoneViews = {{R.id.tv_warm_percent, R.id.tv_warm_time}, {R.id.tv_muscle_percent, R.id.tv_muscle_time},
                {R.id.tv_cardiopulmonary_percent, R.id.tv_cardiopulmonary_time}, {R.id.tv_fat_percent, R.id.tv_fat_time},
                {R.id.tv_anaerobic_percent, R.id.tv_anaerobic_time}};
        for (int zone = 0; zone < 5; zone++) {
            assertEquals((12 + 4 * zone) + ".00%", text(run.get(), zoneViews[zone][0]));
            assertEquals("0" + (3 + zone) + ":00", text(run.get(), zoneViews[zone][1]));
        }
        // a lap closes at the first fix past each km, and a last one holds the rest of the run
        List<String> laps = laps(run.get());
        assertEquals(Arrays.asList("5'0\" 1.00Km", "4'0\" 2.00Km", "4'0\" 3.00Km", "5'0\" 4.00Km", "5'0\" 5.00Km"),
                laps.subList(0, 5));
        assertEquals(6, laps.size());
        run.pause().stop().destroy();

        run = runDetail(home, today + 8 * 3600, R.string.yf_get_data_success);
        assertEquals("140", text(run.get(), R.id.tv_rate_avg));
        // the first 5 km in 17 minutes: 3'24" a km
        assertEquals("3'24\" 5.00Km", laps(run.get()).get(0));
        run.pause().stop().destroy();

        run = runDetail(home, today + 10 * 3600, R.string.yf_get_data_success);
        assertEquals(View.GONE, run.get().findViewById(R.id.map).getVisibility());
        assertEquals(View.VISIBLE, run.get().findViewById(R.id.text_noLocus).getVisibility());
        run.pause().stop().destroy();

        // one that ended within its first minute has no minutes on the server
        runDetail(home, today + 11 * 3600, R.string.yf_get_data_fail).pause().stop().destroy();

        ActivityController<RunDetailFromWebActivity> web =
                openLabel(home, today + 12 * 3600, RunDetailFromWebActivity.class);
        String page = server.baseUrl() + "bandbizapp/view/run/runmap.html?&labelid="
                + web.getIntent().getIntExtra("labelId", 0);
        assertEquals(page, shadowOf((WebView) web.get().findViewById(R.id.rd_webview)).getLastLoadedUrl());
        HttpURLConnection answer = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, answer.getResponseCode());
        try (Scanner in = new Scanner(answer.getInputStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("<li>Steps: 5000</li>"));
        }
        web.pause().stop().destroy();
    }

    /**
     * The measuring pages: the band pushes the pulse each second until the stop, and one blood
     * pressure reading; the pages show them and keep them.
     */
    @Test
    public void measuringShowsAndKeepsTheBandsValues() throws Exception {
        bind(null);
        HomeHealthFragment health = tab((HomeFragment) pickTab(main.get(), MainFragment.TAB_HOME), HomeHealthFragment.class);
        HeartMeasureActivity heart = measurePage(health, R.id.btn_heartrate_measure, HeartMeasureActivity.class);
        TextView rate = heart.findViewById(R.id.tv_heart_value);
        String bpm = " " + app().getString(R.string.heart_rate_unit);
        heart.findViewById(R.id.btn_measure).performClick();
        assertTrue(measuring(() -> rate.getText().toString().equals("72" + bpm)));
        heart.findViewById(R.id.btn_measure).performClick();
        waitUntil(() -> (int) SPrefUtil.get("SP_MEASURE_HEARTRATE_VALUE", 0) == 72);
        band.pulse = 90;
        assertFalse(measuring(() -> rate.getText().toString().equals("90" + bpm)));

        BloodPressureMeasureActivity blood = measurePage(health, R.id.btn_blood_pressure_measure, BloodPressureMeasureActivity.class);
        TextView reading = blood.findViewById(R.id.tv_blood_value);
        blood.findViewById(R.id.btn_measure).performClick();
        assertTrue(measuring(() -> reading.getText().toString().equals("80/120 " + app().getString(R.string.blood_unit))));
        assertEquals(120, (int) SPrefUtil.get("SP_MEASURE_BLOOD_SYSTOLIC_VALUE", 0));
        assertEquals(80, (int) SPrefUtil.get("SP_MEASURE_BLOOD_DIASTOLIC_VALUE", 0));
    }

    /** An M7 band gets the phone's answer to the pulse it pushes, in its own wire form. */
    @Test
    public void anM7BandReadsThePhonesAnswerToItsPulse() throws Exception {
        band = new Band("M7 5E21", MAC, "78.0.5");
        bind(null);
        HomeHealthFragment health = tab((HomeFragment) pickTab(main.get(), MainFragment.TAB_HOME), HomeHealthFragment.class);
        measurePage(health, R.id.btn_heartrate_measure, HeartMeasureActivity.class).findViewById(R.id.btn_measure).performClick();
        assertTrue(measuring(() -> {
            for (int i = 0; i < band.received().size(); i++) {
                if ((band.received().get(i)[0] & 0xFF) == 0xA8) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * The updates the server offers go to the band whole: resources (which the band's settings
     * said it needs), then the firmware, after which the band reports the new version.
     */
    @Test
    public void resourcesAndFirmwareReachTheBandWhole() throws Exception {
        band.resourcesNeedUpdate = true;
        byte[] firmware = bytes(500, "46.0.31");
        server.publishFirmware("46.0.31", firmware);
        DeviceFragment tab = bind("band-wearer");

        SendResourcesActivity resourcesPage = open(tab, R.id.option_resources, SendResourcesActivity.class);
        waitUntil(() -> resourcesPage.findViewById(R.id.btn_update).getVisibility() == View.VISIBLE);
        // with no resources published yet the download fails, and the button says so
        resourcesPage.findViewById(R.id.btn_update).performClick();
        waitUntil(() -> app().getString(R.string.ota_download_fail).equals(text(resourcesPage, R.id.btn_update)));
        byte[] resources = bytes(700, "");
        server.publishFont(8, resources);
        resourcesPage.findViewById(R.id.btn_update).performClick();
        waitUntil(() -> band.uploaded(0x16) != null);
        assertArrayEquals(resources, band.uploaded(0x16));
        assertFalse(band.resourcesNeedUpdate);
        waitUntil(() -> app().getString(R.string.res_sending_finish).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app().getString(R.string.res_sending_finish),
                ((TextView) resourcesPage.findViewById(R.id.tv_status)).getText().toString());

        ShadowToast.reset();
        OtaActivity otaPage = open(tab, R.id.option_upgrade, OtaActivity.class);
        waitUntil(() -> otaPage.findViewById(R.id.btn_update).getVisibility() == View.VISIBLE);
        otaPage.findViewById(R.id.btn_update).performClick();
        waitUntil(() -> app().getString(R.string.res_sending_finish).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(firmware, band.uploaded(0x04));
        waitUntil(() -> !band.isConnected());
        // bound again, the band reports its new version
        DeviceTabTest.bindOnTheList(tab, band);
        assertEquals("46.0.31", DeviceManager.getInstance().getDeviceVersion());
    }

    /**
     * A music player's notification, its forwarding on (the device tab set the listener's sources
     * up), reaches the band as music info through NLService, which the band keeps.
     */
    @Test
    public void musicInfoReachesTheBand() throws Exception {
        bind(null);
        NotificationManager.getInstance().updateFilter("com.spotify.music", true);
        android.app.Notification playing = new android.app.Notification();
        playing.extras.putString(android.app.Notification.EXTRA_TITLE, "Song");
        playing.extras.putString(android.app.Notification.EXTRA_TEXT, "Singer");
        Robolectric.buildService(NLService.class).create().get().onNotificationPosted(new StatusBarNotification(
                "com.spotify.music", "com.spotify.music", 1, null, 1000, 0, playing, Process.myUserHandle(), null, 0L));
        waitUntil(() -> band.music != null);
        assertArrayEquals(new String[]{"Song", "Singer", ""}, band.music);
    }

    /**
     * A step target finished on its screen goes to the API stand-in and then to the connected band,
     * with the wearer's height and weight.
     */
    @Test
    public void aStepTargetFinishedOnItsScreenReachesTheServerAndTheBand() throws Exception {
        UserBean user = signUp("ann@example.com", "secret1");
        bind(null);
        saveProfile(user, "Ann");

        TargetSettingActivity target = Robolectric.buildActivity(TargetSettingActivity.class).setup().get();
        // the professional's role moves the goal to 21000 steps
        target.findViewById(R.id.tv_profess_player).performClick();
        assertTrue(target.findViewById(R.id.tv_profess_player).isSelected());
        // 21000 steps at 90 a minute walking: 233 minutes
        assertEquals("3" + target.getString(R.string.hour) + "53" + target.getString(R.string.min),
                text(target, R.id.textWalkTargetHour));
        target.findViewById(R.id.btn_finish).performClick();
        waitUntil(target::isFinishing);

        assertEquals(21000, band.targetSteps);
        // the profile's 170 cm and 60 kg, stored times 1000
        assertEquals(170, band.height);
        assertEquals(60, band.weight);
        assertEquals(21000, ((UserBean) SPrefUtil.getObject("SP_USER_BEAN")).getTargetSteps());
    }

    /**
     * Taps the sport tab's label of what began at start (Unix seconds), scrolling the list to it as
     * a user would; the page it opens, set up.
     */
    private static <T extends Activity> ActivityController<T> openLabel(HomeFragment home, long start, Class<T> page) {
        RecyclerView list = tab(home, HomeSportFragment.class).getView().findViewById(R.id.lv_label);
        String time = TimeUtil.formatTimeHHMM(app(), start * 1000) + "-";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView when = row == null ? null : row.itemView.findViewById(R.id.tv_time);
            if (when != null && when.getText().toString().startsWith(time)) {
                // ARouter starts pages from the application it was first given; in a process of
                // the app's own that is this test's
                ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(BandSessionTest.class.getClassLoader(),
                        "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app());
                ((ViewGroup) row.itemView.findViewById(R.id.layout_root)).getChildAt(0).performClick();
                Intent next = shadowOf(app()).getNextStartedActivity();
                assertEquals(page.getName(), next.getComponent().getClassName());
                return Robolectric.buildActivity(page, next).setup();
            }
        }
        throw new AssertionError("no label at " + time);
    }

    /** The run detail of what began at start, once its data has come or not (the toast says). */
    private static ActivityController<RunDetailActivity> runDetail(HomeFragment home, long start, int message)
            throws Exception {
        ShadowToast.reset();
        ActivityController<RunDetailActivity> page = openLabel(home, start, RunDetailActivity.class);
        waitUntil(() -> app().getString(message).equals(ShadowToast.getTextOfLatestToast()));
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Each lap row of the run detail: its time and distance. */
    private static List<String> laps(Activity page) {
        ViewGroup rows = page.findViewById(R.id.rl_lap);
        List<String> laps = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            laps.add(((TextView) row.findViewById(R.id.time)).getText() + " "
                    + ((TextView) row.findViewById(R.id.distance_value)).getText());
        }
        return laps;
    }

    /** The box the colour covers in the view as drawn; null where it does not show. */
    private static Rect drawn(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        Rect box = null;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == color) {
                int x = i % view.getWidth(), y = i / view.getWidth();
                if (box == null) {
                    box = new Rect(x, y, x + 1, y + 1);
                } else {
                    box.union(x, y);
                }
            }
        }
        return box;
    }

    /** A track due north from Shenzhen, a fix a minute, each minute's metres given: {lat, lng, s}. */
    private static double[][] northward(int[] metres) {
        double[][] track = new double[metres.length + 1][];
        double along = 0;
        track[0] = new double[]{22.54, 114.05, 0};
        for (int i = 0; i < metres.length; i++) {
            along += metres[i];
            track[i + 1] = new double[]{22.54 + Math.toDegrees(along / 6371009), 114.05, 60 * (i + 1)};
        }
        return track;
    }

    /** The main screen as the app opens it, on its home tab, once that tab's first sync has ended. */
    private HomeFragment openHome() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        List<SyncResult> first = new ArrayList<>();
        DataSyncListener listener = first::add;
        DataSyncManager.getInstance().addDataSyncListener(listener);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) pickTab(main.get(), MainFragment.TAB_HOME);
        for (int i = 0; i < 100 && !ended(first); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DataSyncManager.getInstance().removeDataSyncListener(listener);
        return home;
    }

    /** The wearer (if any) logs in, and binds the band on the main screen's device tab; the tab. */
    private DeviceFragment bind(String openId) throws Exception {
        if (openId != null) {
            run(TaskFactory.getThirdLoginTask(), new ThirdLoginTask.RequestValues(openId, "wechat"));
        }
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        return DeviceTabTest.bind(main.get(), band);
    }

    /** Taps the option on the band's page of the device tab; the page it opens, set up. */
    private static <T extends Activity> T open(DeviceFragment tab, int option, Class<T> page) {
        DeviceTabTest.page(tab).getView().findViewById(option).performClick();
        return Robolectric.buildActivity(page, shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
    }

    /** Taps the health tab's measure button; the page it opens, set up. */
    private <T extends Activity> T measurePage(HomeHealthFragment health, int button, Class<T> page) {
        health.getView().findViewById(button).performClick();
        return Robolectric.buildActivity(page, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    /** Drags the tab's list down and lets go, then waits until the sync it starts ends. */
    private void pullToRefresh(HomeBaseFragment tab) throws Exception {
        View layout = tab.getView().findViewById(R.id.smartRefreshLayout);
        awaitSync(() -> {
            long time = SystemClock.uptimeMillis();
            float y = 10;
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(time, time, action, 100, y, 0);
                layout.dispatchTouchEvent(event);
                event.recycle();
                y += 200;
            }
        });
    }

    private void awaitSync(Runnable start) throws Exception {
        List<SyncResult> results = new ArrayList<>();
        DataSyncListener listener = results::add;
        DataSyncManager.getInstance().addDataSyncListener(listener);
        start.run();
        waitUntil(() -> ended(results));
        DataSyncManager.getInstance().removeDataSyncListener(listener);
        for (SyncResult result : results) {
            assertTrue(result.getAction() + " " + result.getResult(), result.getState() != IDataSyncManager.State.FAILED
                    || result.getResult() == IDataSyncManager.Result.NO_NEW_DATA);
        }
    }

    private static boolean ended(List<SyncResult> results) {
        SyncResult last = results.isEmpty() ? null : results.get(results.size() - 1);
        return last != null && (last.getState() == IDataSyncManager.State.FAILED
                || last.getState() == IDataSyncManager.State.COMPLETE && last.isFinishSync());
    }

    /**
     * The band measures on the main looper's clock: moves it on, up to 5 s, until the page shows
     * the value; says whether it did.
     */
    private static boolean measuring(Callable<Boolean> shown) throws Exception {
        for (int i = 0; i < 10 && !shown.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown.call();
    }

    /** Whether the upload's local file (UploadDataManager's path field of that name) is still there. */
    private static boolean kept(String pathField) {
        return new File((String) ReflectionHelpers.getField(UploadDataManager.getInstance(), pathField)).exists();
    }

    private static <T extends HomeBaseFragment> T tab(HomeFragment home, Class<T> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(HomeFragment home, Class<? extends HomeBaseFragment> type, int id) {
        return ((TextView) tab(home, type).getView().findViewById(id)).getText().toString();
    }

    /** The sleep records Room holds for the day (the app stores them with no user). */
    private static int sleepRows(long day) {
        WirstbandDB db = ReflectionHelpers.getField(DBManager.getInstance(), "mWirstbandDB");
        String date = TimeUtil.formatDate(new Date(day * 1000), "yyyy-MM-dd") + "%";
        try (Cursor rows = db.query("SELECT * FROM tb_sleep_new WHERE date LIKE ?", new Object[]{date})) {
            return rows.getCount();
        }
    }

    /** Local midnight, days from today, in Unix seconds. */
    private static long midnight(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    /** A file of the given length: the text, a NUL, then varied bytes. */
    private static byte[] bytes(int length, String text) {
        byte[] file = new byte[length];
        for (int i = 0; i < length; i++) {
            file[i] = (byte) (i * 7 + 3);
        }
        byte[] head = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, file, 0, head.length);
        file[head.length] = 0;
        return file;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The engine and the band run on real threads and the main looper: this turns the looper
     * until the condition holds.
     */
    private static class Result<T> extends TransAction.TransActionCallBack<T> {
        boolean done;
        boolean success;
        boolean timedOut;
        T value;

        @Override
        public void onResponse(T value, boolean isSuccess, int errorCmd) {
            this.value = value;
            success = isSuccess;
            done = true;
        }

        @Override
        public void onTimeOut() {
            timedOut = true;
            done = true;
        }

        void await() throws Exception {
            waitUntil(() -> done);
        }
    }
}
