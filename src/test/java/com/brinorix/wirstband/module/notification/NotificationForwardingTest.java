package com.brinorix.wirstband.module.notification;

import android.app.Application;
import android.bluetooth.BluetoothGattServer;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.ancsband.AncsBand;
import com.brinorix.wirstband.ancsband.Contacts;
import com.brinorix.wirstband.device.domain.usecase.InitNotificationTask;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification forwarding as the app joins it: App.init sets up NotificationManager, and
 * DevicePresenter.initNotification runs InitNotificationTask, which opens the ANCS server and the
 * call, SMS and app sources. A band subscribes; a ringing phone reaches it as a Notification Source
 * packet, its attribute request is answered on the Data Source, and the unanswered call turns
 * into a missed one. App's onCreate is not run (Application stands in), so the test does the parts
 * of App.init this needs: App's context, ARouter and the preferences.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class NotificationForwardingTest {

    private static final String MAC = "D4:36:39:8A:10:2F";
    /** 100001, the UID the call source gives every call. */
    private static final byte[] CALL_UID = {(byte) 0xA1, (byte) 0x86, 0x01, 0x00};

    @After
    public void tearDown() {
        // Static state outlives the test in Robolectric's sandbox.
        ReflectionHelpers.setStaticField(App.class, "context", null);
    }

    @Test
    public void ringingPhoneReachesTheBandWhichReadsTheCallersName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(App.class, "context", app);
        ARouter.init(app);
        SPrefUtil.init(app);
        NotificationManager.getInstance().init(app);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.NAMES.put("5551234", "Alice");

        InitNotificationTask task = TaskFactory.getInitNotificationTask();
        final List<Boolean> permission = new ArrayList<>();
        UseCaseHandler.getInstance().execute(task, null,
                new UseCase.UseCaseCallback<InitNotificationTask.ResponseValue>() {
                    @Override
                    public void onSuccess(InitNotificationTask.ResponseValue response) {
                        permission.add(response.isPermission());
                    }

                    @Override
                    public void onError() {
                    }
                });
        for (int i = 0; i < 500 && permission.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No notification listener is enabled here, so the page would be asked to show its dialog.
        assertEquals(1, permission.size());
        assertFalse(permission.get(0));

        Object ancsService = ReflectionHelpers.getField(NotificationManager.getInstance(), "mAncsService");
        BluetoothGattServer server = ReflectionHelpers.getField(ancsService, "mGattServer");
        AncsBand band = new AncsBand(server, MAC, UUIDs.ANCSUUIDs.SERVICE, UUIDs.ANCSUUIDs.NOTIFICATION_SOURCE,
                UUIDs.ANCSUUIDs.CONTROL_POINT, UUIDs.ANCSUUIDs.DATA_SOURCE);
        band.connect();
        band.subscribe();

        app.sendBroadcast(PhonecallReceiverTest.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
        // Added, no flags, incoming call, one of its category, UID.
        assertArrayEquals(packet(0, 1, 1), band.notificationSource.get(0));

        // Get Notification Attributes: app identifier, title (at most 64 bytes), message (64).
        band.writeControlPoint(new byte[]{0, CALL_UID[0], CALL_UID[1], CALL_UID[2], CALL_UID[3],
                0, 1, 64, 0, 3, 64, 0});
        shadowOf(Looper.getMainLooper()).idle();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(0);
        expected.write(CALL_UID);
        attribute(expected, 0, "com.android.phone");
        attribute(expected, 1, app.getString(R.string.incoming_call));
        attribute(expected, 3, "Alice 5551234");
        assertArrayEquals(expected.toByteArray(), band.dataSourceBytes());

        app.sendBroadcast(PhonecallReceiverTest.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, band.notificationSource.size());
        // The ringing call is removed, and a missed call is added under the same UID.
        assertArrayEquals(packet(2, 1, 0), band.notificationSource.get(1));
        assertArrayEquals(packet(0, 2, 1), band.notificationSource.get(2));
    }

    private static byte[] packet(int eventId, int categoryId, int categoryCount) {
        return new byte[]{(byte) eventId, 0, (byte) categoryId, (byte) categoryCount,
                CALL_UID[0], CALL_UID[1], CALL_UID[2], CALL_UID[3]};
    }

    private static void attribute(ByteArrayOutputStream out, int id, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(id);
        out.write(bytes.length);
        out.write(0);
        out.write(bytes, 0, bytes.length);
    }
}
