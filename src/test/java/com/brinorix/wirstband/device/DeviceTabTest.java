package com.brinorix.wirstband.device;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.band.Band;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.device.main.presenter.IDevicePresenter;
import com.brinorix.wirstband.device.main.view.DeviceDetailFragment;
import com.brinorix.wirstband.device.main.view.DeviceFragment;
import com.brinorix.wirstband.device.main.view.DeviceListFragment;
import com.brinorix.wirstband.device.main.view.NoOpenBlueToothFragment;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.adapter.BaseFeatureAdapter;
import com.brinorix.wirstband.device.setting.view.SettingActivity;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.notification.NotificationManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.TimeZone;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device tab picks its page from the phone's state: with Bluetooth off it asks to turn it on;
 * with Bluetooth and location on it lists the bands it finds (here the band stand-in), and a band
 * bound there is connected and initialised as the app does it, after which the tab shows it; its
 * settings page shows the band's own settings and changes them on the band.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the device presenters (one listens for every connection) and their
// repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.device.ownsandbox")
public class DeviceTabTest extends ApiServerSupport {

    @After
    public void tearDown() throws InterruptedException {
        endSession();
    }

    /**
     * Ends the band's session and what of the app the sandbox keeps but a new process would not:
     * the notification listener the tab's set-up left, which the next App's start would answer.
     */
    public static void endSession() throws InterruptedException {
        ConnectManager.getInstance().disConnect();
        TransActionManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // the engine's threads notice stop() within one 100 ms poll
        Thread.sleep(250);
        ReflectionHelpers.setField(NotificationManager.getInstance(), "mINotificationResponseListener", null);
    }

    @Test
    public void withBluetoothOffTheTabShowsTheBluetoothPage() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DeviceFragment tab = (DeviceFragment) pickTab(Robolectric.buildActivity(MainActivity.class).setup().get(),
                MainFragment.TAB_DEVICE);
        waitUntil(() -> page(tab) instanceof NoOpenBlueToothFragment);
    }

    @Test
    public void aBandBoundOnTheTabIsShownAndItsSettingIsReadAndChangedOnTheBand() throws Exception {
        signUp("ann@example.com", "secret1");
        Band band = new Band("M7 5E21", "C4:7C:8D:6A:21:5E", "46.0.30");
        band.lossAlarm = true;
        DeviceFragment tab = bind(Robolectric.buildActivity(MainActivity.class).setup().get(), band);
        assertEquals("C4:7C:8D:6A:21:5E", SPrefUtil.get("SP_CONNECTED_MAC_ADDRESS", ""));
        // initialising gave the band the phone's clock, and the phone acked the band's setting whole
        assertEquals(secondsSince2014(), band.clockSeconds, 60);
        waitUntil(() -> band.lastDownloadCrcOk() != null);
        assertEquals(Boolean.TRUE, band.lastDownloadCrcOk());

        page(tab).getView().findViewById(R.id.option_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView rows = settings.findViewById(R.id.rv_setting);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        BaseFeatureAdapter adapter = (BaseFeatureAdapter) rows.getAdapter();
        int loss = 0;
        while (adapter.getItem(loss).getId() != SettingConfig.SettingId.DisconnectAlarm) {
            loss++;
        }
        assertTrue(adapter.getItem(loss).getOption().isEnable());
        rows.findViewHolderForAdapterPosition(loss).itemView.findViewById(R.id.option_toggle).performClick();
        waitUntil(() -> settings.getString(R.string.yf_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(band.lossAlarm);
    }

    /**
     * Binds the band on the main screen's device tab as a user does, Bluetooth and location on:
     * the tab, once open, asks for notification access (no listener is on), which is declined;
     * then binds it on the list. Returns the tab.
     */
    public static DeviceFragment bind(MainActivity main, Band band) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // DevicePresenter, made once in the sandbox, keeps the application it was made with; in a
        // process of the app's own that is this test's
        ReflectionHelpers.setField(ARouter.getInstance().navigation(IDevicePresenter.class), "mContext", app);
        band.powerOn();
        DeviceFragment tab = (DeviceFragment) pickTab(main, MainFragment.TAB_DEVICE);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        return bindOnTheList(tab, band);
    }

    /**
     * The band is listed on the tab, and Bind connects it; DevicePresenter initialises it,
     * after which the tab shows it.
     */
    public static DeviceFragment bindOnTheList(DeviceFragment tab, Band band) throws Exception {
        waitUntil(() -> page(tab) instanceof DeviceListFragment
                && ((ListView) page(tab).getView().findViewById(R.id.lv_device)).getAdapter().getCount() == 1);
        ListView found = page(tab).getView().findViewById(R.id.lv_device);
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("ID:5E21", ((TextView) row.findViewById(R.id.tv_id)).getText().toString());
        row.findViewById(R.id.btn_bind).performClick();
        // the last of DevicePresenter's steps once the band is initialised: the phone's language
        waitUntil(() -> page(tab) instanceof DeviceDetailFragment && band.language == 1);
        return tab;
    }

    public static Fragment page(DeviceFragment tab) {
        return tab.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** The band's clock: local time in seconds since 2014. */
    private static long secondsSince2014() {
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        start.clear();
        start.set(2014, 0, 1);
        return (now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis()) - start.getTimeInMillis()) / 1000;
    }
}
