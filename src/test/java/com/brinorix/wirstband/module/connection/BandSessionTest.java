package com.brinorix.wirstband.module.connection;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.telecom.TelecomManager;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.band.Band;
import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.device.data.source.LocalDeviceSource;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.connection.device.NotificationListener;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.IProtocolManager;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction.DeviceSetting;
import com.brinorix.wirstband.protocols.v10.action.BaseSettingGetSetValueTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A session with the band stand-in the way the app runs one: App sets up BLEClient and
 * ConnectManager, MainActivity TransActionManager(BleChannel); the device list scans and connects;
 * on onConnected DevicePresenter starts the engine, reads the software revision and initialises
 * the band through the protocol manager that ProtocolFactory routes to for that revision (v40 for
 * the stand-in's "46.x", Lenovo_G10, firmware). The test makes DevicePresenter's calls itself.
 * A step target finished on its screen goes to the API stand-in and then to the connected band.
 */
@RunWith(AppTestRunner.class)
// The instrumented package names no class; it gives this class a sandbox of its own, so no
// presenter left by another test class (DevicePresenter listens for every connection) joins in.
@Config(application = App.class, instrumentedPackages = "com.brinorix.wirstband.module.connection.ownsandbox",
        shadows = BandSessionTest.CallEnder.class)
public class BandSessionTest extends ApiServerSupport {

    private static final String MAC = "C4:7C:8D:6A:21:5E";

    private Band band;
    private final List<String> events = new ArrayList<>();
    private final IConnectManager.IConnectionListener listener = new IConnectManager.IConnectionListener() {
        @Override
        public void onStartConnect(Device device) {
            events.add("start " + device.getAddress());
        }

        @Override
        public void onConnected(Device device) {
            events.add("connected " + device.getAddress());
        }

        @Override
        public void onDisConnected() {
            events.add("disconnected");
        }
    };

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // MainActivity's part; App.onCreate has set up BLEClient and ConnectManager
        TransActionManager.getInstance().init(new BleChannel());
        ConnectManager.getInstance().addConnectionListener(listener);
        band = new Band("M7 5E21", MAC, "46.0.30");
        band.powerOn();
    }

    @After
    public void tearDown() throws InterruptedException {
        ConnectManager.getInstance().removeConnectionListener(listener);
        ConnectManager.getInstance().disConnect();
        TransActionManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // the engine's threads notice stop() within one 100 ms poll
        Thread.sleep(250);
    }

    @Test
    public void scanConnectAndReadTheSoftwareRevision() throws Exception {
        Device device = connect();

        assertEquals("M7", device.getName());
        assertEquals("5E21", device.getId());
        assertEquals(IDeviceManager.DeviceType.Joroto_M7, device.getDeviceType());
        assertEquals("[start " + MAC + ", connected " + MAC + "]", events.toString());
        assertTrue(ConnectManager.getInstance().isConnected());
        assertTrue(band.isNotifying());

        assertEquals("46.0.30", readSoftwareRevision());
        assertEquals(IDeviceManager.DeviceType.Lenovo_G10, DeviceManager.getInstance().getDeviceType());
    }

    @Test
    public void initialisesTheBandThenSettingsChangeItsState() throws Exception {
        IProtocolManager protocol = session();

        // InitDeviceTask's arguments, from the stored (here default) setting
        DeviceReponsity reponsity = DeviceReponsity.create(new LocalDeviceSource());
        DeviceSetting local = reponsity.getDeviceSetting();
        Result<DeviceSetting> init = new Result<>();
        protocol.initDevice(reponsity.getWhiteApp(), local.getAlarms(), local.getAntiDisturb(), new int[11],
                local.getEnable(), (byte) local.getPortraitDisplayMode(), (byte) local.getBackLightMode(),
                (byte) local.getWearHand()).execute(init, 20);
        init.await();

        assertTrue(init.success);
        // the phone's last ack may still be on its way to the band
        waitUntil(() -> band.lastDownloadCrcOk() != null);
        assertEquals(Boolean.TRUE, band.lastDownloadCrcOk());
        assertTrue(Math.abs(band.clockSeconds - secondsSince2014()) < 60);
        DeviceSetting fromBand = init.value;
        SetAlarmTransAction.Alarm first = fromBand.getAlarms().get(0);
        assertEquals(7, first.getHour());
        assertEquals(30, first.getMinute());
        assertEquals(5, first.getWeeks().size());
        assertFalse(fromBand.getAlarms().get(1).isOpen());
        assertTrue(fromBand.isWristLightEnabled());
        assertFalse(fromBand.isLossEnabled());
        assertEquals(1, fromBand.getUnits());
        assertEquals(1, fromBand.getVibrationSwitch());

        Result<Boolean> loss = new Result<>();
        protocol.enablePhoneLoss(true).execute(loss);
        loss.await();
        assertEquals(Boolean.TRUE, loss.value);
        assertTrue(band.lossAlarm);

        Result<BaseSettingGetSetValueTransAction.ValueResult> unit = new Result<>();
        protocol.setSettingValue(0x1A, 0).execute(unit);
        unit.await();
        assertTrue(unit.value.isSuccess());
        assertEquals(0, unit.value.getValue());
        assertEquals(0, band.units);
    }

    @Test
    public void framesTheBandSendsOnItsOwnReachTheirHandlers() throws Exception {
        IProtocolManager protocol = session();
        int[] findPhone = {0};
        PassiveAction findPhoneAction = protocol.getFindPhonePassiveAction(() -> findPhone[0]++);
        findPhoneAction.register();
        PassiveAction hangUpAction = protocol.getHangUpPassiveAction();
        hangUpAction.register();
        CallEnder.ended = 0;
        List<GetPedometerTransAction.Pedometer> live = new ArrayList<>();
        DeviceManager.getInstance().setOnPedometerNotificationListener(
                (NotificationListener<GetPedometerTransAction.Pedometer>) live::add);

        band.findPhone();
        band.walk(1234, 98765, 56, 17);
        band.hangUp();
        waitUntil(() -> findPhone[0] == 1 && live.size() == 1 && CallEnder.ended == 1);

        assertEquals(1234, live.get(0).getStepCount());
        assertEquals(987, live.get(0).getDistance());
        assertEquals(56, live.get(0).getCalories());
        assertEquals(17, live.get(0).getTotalTime());
        DeviceManager.getInstance().setOnPedometerNotificationListener(null);
        findPhoneAction.removePassiveAction(findPhoneAction.listenOn());
        hangUpAction.removePassiveAction(hangUpAction.listenOn());
    }

    @Test
    public void aCommandTheBandDoesNotAnswerTimesOut() throws Exception {
        IProtocolManager protocol = session();
        Result<Integer> bmp = new Result<>();
        protocol.getBmpState().execute(bmp);
        waitUntil(() -> !band.received().isEmpty() && band.received().get(band.received().size() - 1)[0] == 0x26);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bmp.timedOut);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bmp.await();
        assertTrue(bmp.timedOut);
        assertNull(bmp.value);
    }

    @Test
    public void aStepTargetFinishedOnItsScreenReachesTheServerAndTheBand() throws Exception {
        session();
        saveProfile(signUp("ann@example.com", "secret1"), "Ann");

        TargetSettingActivity target = Robolectric.buildActivity(TargetSettingActivity.class).setup().get();
        // the professional's role moves the goal to 21000 steps
        target.findViewById(R.id.tv_profess_player).performClick();
        target.findViewById(R.id.btn_finish).performClick();
        waitUntil(target::isFinishing);

        assertEquals(21000, band.targetSteps);
        assertEquals(21000, ((UserBean) SPrefUtil.getObject("SP_USER_BEAN")).getTargetSteps());
    }

    /** Counts the calls the app ends through TelecomManager. */
    @Implements(TelecomManager.class)
    public static class CallEnder extends ShadowTelecomManager {
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    private Device connect() throws Exception {
        List<Device> found = new ArrayList<>();
        ConnectManager.getInstance().startScan(found::add);
        ConnectManager.getInstance().stopScan();
        assertEquals(1, found.size());
        ConnectManager.getInstance().connect(found.get(0));
        waitUntil(() -> events.contains("connected " + MAC));
        return found.get(0);
    }

    /**
     * DevicePresenter.onConnected up to the protocol manager.
     */
    private IProtocolManager session() throws Exception {
        connect();
        TransActionManager.getInstance().start();
        readSoftwareRevision();
        IProtocolManager protocol = ProtocolFactory.getProtocolManager();
        assertTrue(protocol instanceof com.brinorix.wirstband.protocols.v40.ProtocolManager);
        return protocol;
    }

    private String readSoftwareRevision() throws Exception {
        Object[] revision = new Object[1];
        DeviceManager.getInstance().getSRS((res, value) -> revision[0] = res ? value : "failed", true);
        waitUntil(() -> revision[0] != null);
        return (String) revision[0];
    }

    private static long secondsSince2014() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar start = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        start.clear();
        start.set(2014, 0, 1);
        long localMillis = now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis());
        return (localMillis - start.getTimeInMillis()) / 1000;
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
