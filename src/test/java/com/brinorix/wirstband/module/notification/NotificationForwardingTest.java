package com.brinorix.wirstband.module.notification;

import android.app.Application;
import android.bluetooth.BluetoothGattServer;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.ancsband.AncsBand;
import com.brinorix.wirstband.ancsband.Contacts;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.module.notification.source.sms.SMSReceiver;
import com.brinorix.wirstband.module.notification.source.thirdapp.NLService;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification forwarding as the app joins it: App sets up NotificationManager, and the device
 * tab's DevicePresenter.initNotification runs InitNotificationTask, which opens the ANCS server
 * and the call, SMS and app sources. A band subscribes; a ringing phone reaches it as a
 * Notification Source packet, its attribute request is answered on the Data Source, and the
 * unanswered call turns into a missed one; an answered call is only removed, and an outgoing one
 * is not told. An SMS in two parts reaches it whole. NLService hands on a Skype message's styled
 * text.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the device presenter and the main screen's repositories are made
// against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.module.notification.ownsandbox")
public class NotificationForwardingTest extends ApiServerSupport {

    private static final String MAC = "D4:36:39:8A:10:2F";
    /** 100001, the UID the call source gives every call. */
    private static final byte[] CALL_UID = {(byte) 0xA1, (byte) 0x86, 0x01, 0x00};
    /** 100002, the UID the SMS source gives every message. */
    private static final byte[] SMS_UID = {(byte) 0xA2, (byte) 0x86, 0x01, 0x00};

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.destroy();
        TransActionManager.getInstance().stop();
    }

    @Test
    public void ringingPhoneReachesTheBandWhichReadsTheCallersName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.NAMES.put("5551234", "Alice");
        signUp("ann@example.com", "secret1");
        main = openMainOn(MainFragment.TAB_DEVICE);
        // No notification listener is enabled here, so the tab asks for the permission.
        String tips = app.getString(R.string.device_notification_permission_tips);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ConfirmDialog
                && tips.equals(((TextView) d.findViewById(R.id.rv_tv_msg)).getText().toString())));

        Object ancsService = ReflectionHelpers.getField(NotificationManager.getInstance(), "mAncsService");
        BluetoothGattServer server = ReflectionHelpers.getField(ancsService, "mGattServer");
        AncsBand band = new AncsBand(server, MAC, UUIDs.ANCSUUIDs.SERVICE, UUIDs.ANCSUUIDs.NOTIFICATION_SOURCE,
                UUIDs.ANCSUUIDs.CONTROL_POINT, UUIDs.ANCSUUIDs.DATA_SOURCE);
        band.connect();
        band.subscribe();

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234"));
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

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, band.notificationSource.size());
        // The ringing call is removed, and a missed call is added under the same UID.
        assertArrayEquals(packet(2, 1, 0), band.notificationSource.get(1));
        assertArrayEquals(packet(0, 2, 1), band.notificationSource.get(2));

        // An answered call is removed when answered and is not missed; an outgoing one is not told.
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK,
                TelephonyManager.EXTRA_STATE_IDLE, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            app.sendBroadcast(phoneState(state, "5551234"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, band.notificationSource.size());
        assertArrayEquals(packet(2, 1, 0), band.notificationSource.get(4));
        // A ringing state told again with the number restarts the call with it.
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, null));
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, band.notificationSource.size());
        assertArrayEquals(packet(0, 1, 1), band.notificationSource.get(6));

        // An SMS that comes in two parts reaches the band whole, under the SMS source's UID.
        app.sendBroadcast(new Intent(SMSReceiver.ACTION).putExtra("pdus", new Object[]{sms("Hello "), sms("world")}));
        shadowOf(Looper.getMainLooper()).idle();
        band.dataSource.clear();
        band.writeControlPoint(new byte[]{0, SMS_UID[0], SMS_UID[1], SMS_UID[2], SMS_UID[3], 3, 64, 0});
        shadowOf(Looper.getMainLooper()).idle();
        expected.reset();
        expected.write(0);
        expected.write(SMS_UID);
        attribute(expected, 3, "Hello world");
        assertArrayEquals(expected.toByteArray(), band.dataSourceBytes());

        // Skype, picked while the listener runs, keeps its extractor: its styled big text is what
        // the listener hands on (app notifications reach a band that is connected).
        NLService listener = Robolectric.buildService(NLService.class).create().get();
        NotificationManager.getInstance().updateFilter("com.skype.raider", true);
        android.app.Notification posted = new android.app.Notification();
        posted.extras.putString(android.app.Notification.EXTRA_TITLE, "Bob");
        posted.extras.putString(android.app.Notification.EXTRA_TEXT, "1 new message");
        posted.extras.putCharSequence(android.app.Notification.EXTRA_BIG_TEXT, new SpannableString("See you\nat six"));
        listener.onNotificationPosted(new StatusBarNotification("com.skype.raider", "com.skype.raider", 5, null,
                1000, 0, posted, Process.myUserHandle(), null, 0L));
        List<Intent> told = shadowOf(app).getBroadcastIntents();
        Notification forwarded = told.get(told.size() - 1).getParcelableExtra(NLService.NLSERVICE_EXTRA);
        assertEquals("See you at six", forwarded.getContent().getMessage());
    }

    /** An SMS-DELIVER PDU from 5551234 with the text in UCS-2. */
    private static byte[] sms(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0, 4, 7, (byte) 0x81, 0x55, 0x15, 0x32, (byte) 0xF4, 0, 8,
                0x62, 0x21, (byte) 0x81, 0x10, 0, 0, 0}, 0, 17);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    private static Intent phoneState(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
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
