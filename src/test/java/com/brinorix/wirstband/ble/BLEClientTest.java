package com.brinorix.wirstband.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.band.Band;
import com.brinorix.wirstband.ble.client.BLEClient;
import com.brinorix.wirstband.ble.client.IBLEClient;
import com.brinorix.wirstband.ble.client.channel.ReadChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the client reports the ends of a link: each link ends in exactly one report, onDisConnected
 * after a successful initialisation and onInitialized(false) before it, and requests still
 * waiting fail.
 */
@RunWith(AppTestRunner.class)
// The instrumented package names no class; it gives this class a sandbox of its own, so no
// presenter left by another test class (DevicePresenter listens for every connection) joins in.
@Config(application = Application.class, instrumentedPackages = "com.brinorix.wirstband.ble.ownsandbox")
public class BLEClientTest {

    private static final String MAC = "C4:7C:8D:6A:21:5E";
    private static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

    private Application app;
    private Band band;
    /**
     * Filled by every callback of the listener below; scenarios clear it between steps so each
     * comparison sees only that step's reports.
     */
    private final List<String> events = new ArrayList<>();
    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Bluetooth is switched on before init, so the client starts with the adapter enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BLEClient.getInstance().init(app);
        BLEClient.getInstance().addConnectionListener(listener);
        BLEClient.getInstance().addStateListener(listener);
        // The client is a singleton that outlives each test, so channels from an earlier test are
        // removed before this test adds its own.
        BLEClient.getInstance().clearChannels();
        band = new Band("M7 5E21", MAC, "46.0.30");
        band.powerOn();
    }

    @After
    public void tearDown() {
        BLEClient.getInstance().disconnect();
        // Runs the disconnect's queued callbacks now, before the channels are cleared, rather than
        // during the next test.
        shadowOf(Looper.getMainLooper()).idle();
        BLEClient.getInstance().clearChannels();
    }

    @Test
    public void eachLinkEndIsReportedOnce() {
        ReadChannel revision = BLEClient.getInstance().addReadChannel(DEVICE_INFO, SOFTWARE_REVISION);
        BLEClient.getInstance().addWriteChannel(Band.UART_SERVICE, Band.UART_RX);
        // Initialisation turns this notification on, which band.isNotifying checks below.
        BLEClient.getInstance().addNotificationChannel(Band.UART_SERVICE, Band.UART_TX, Band.CCCD, value -> {
        });

        connect();
        assertEquals("[connected, initialized true]", events.toString());
        assertEquals(IBLEClient.State.INITIALIZED, BLEClient.getInstance().getCurrState());
        assertTrue(band.isNotifying());
        // The reply should be the revision given to the Band constructor, 46.0.30, decoded as
        // UTF-8.
        revision.read((res, value) -> events.add("read " + res + " " + (value == null ? null : new String(value, StandardCharsets.UTF_8))));
        idle();
        assertEquals("read true 46.0.30", last());

        // A read still waiting when the phone hangs up fails; the link end is reported once.
        events.clear();
        // Issued without idling, so it is still pending when disconnect runs and must fail with a
        // null value before the disconnected report.
        revision.read((res, value) -> events.add("read " + res + " " + value));
        BLEClient.getInstance().disconnect();
        idle();
        assertEquals("[read false null, disconnected]", events.toString());
        assertEquals(IBLEClient.State.DISCONNECTED, BLEClient.getInstance().getCurrState());
        assertFalse(band.isConnected());

        // Bluetooth switched off under a live link: the link ends, then OFF is passed on.
        events.clear();
        connect();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Sends the adapter's OFF broadcast by hand; the expected list has the link's end reported
        // before OFF is passed on.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle();
        assertEquals("[connected, initialized true, disconnected, OFF]", events.toString());
        assertFalse(BLEClient.getInstance().isInitSuccess());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertEquals("ON", last());
    }

    @Test
    public void aNotificationTheBandLacksFailsTheConnection() {
        BLEClient.getInstance().addNotificationChannel(Band.UART_SERVICE, Band.UART_TX, Band.CCCD, value -> {
        });
        UUID heartRate = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
        UUID measurement = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
        // The band lacks this service, so enabling the notification fails and initialisation
        // reports false; no disconnected report follows, because initialisation never succeeded.
        BLEClient.getInstance().addNotificationChannel(heartRate, measurement, Band.CCCD, value -> {
        });

        connect();

        assertEquals("[connected, initialized false]", events.toString());
        assertEquals(IBLEClient.State.DISCONNECTED, BLEClient.getInstance().getCurrState());
        assertFalse(band.isConnected());
    }

    private void connect() {
        BLEClient.getInstance().connect(MAC);
        // Idling here lets the connection and initialisation callbacks run before the caller
        // asserts on events.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String last() {
        // Expects at least one event; on an empty list get throws IndexOutOfBoundsException.
        return events.get(events.size() - 1);
    }

    /**
     * One object serves both listener interfaces, so connection and adapter-state reports land in
     * a single list in the order they arrive.
     */
    private class Listener implements IBLEClient.IConnectionListener, IBLEClient.IStateListener {
        @Override
        public void onConnected(BtDevice btDevice) {
            events.add("connected");
        }

        @Override
        public void onDisConnected(BtDevice btDevice) {
            events.add("disconnected");
        }

        @Override
        public void onInitialized(boolean res, BtDevice btDevice) {
            events.add("initialized " + res);
        }

        @Override
        public void onStateChanged(IBLEClient.State state) {
            events.add(state.name());
        }
    }
}
