/*
 * Drives an AncsService through a simulated band that shares its GATT server. Each test adds
 * notifications on the service, drains the main looper, and compares the packets the band recorded
 * on the Notification Source and Data Source byte for byte with the ANCS layouts. Every test
 * starts from setUp's freshly opened server, with the band connected and subscribed before any
 * notification is added. Requests written to the Control Point carry their UIDs and lengths
 * little-endian.
 */
package com.brinorix.wirstband.module.notification;

import android.app.Application;
import android.bluetooth.BluetoothGattServer;
import android.os.Looper;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.ancsband.AncsBand;
import com.brinorix.wirstband.ble.server.BLEServer;
import com.brinorix.wirstband.ble.server.ancs.AncsService;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.ble.server.ancs.notification.NotificationContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ANCS rules the band relies on: answers cut to the link's MTU, texts cut to the length asked
 * for without splitting a character, the category count, app attributes, and no answer for a
 * notification that is gone.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AncsServiceTest {

    private AncsService service;
    private AncsBand band;

    @Before
    public void setUp() {
        BLEServer server = new BLEServer(RuntimeEnvironment.getApplication());
        server.openServer();
        service = new AncsService(UUIDs.ANCSUUIDs.SERVICE, UUIDs.ANCSUUIDs.NOTIFICATION_SOURCE,
                UUIDs.ANCSUUIDs.CONTROL_POINT, UUIDs.ANCSUUIDs.DATA_SOURCE, UUIDs.DescriptorUUIDs.CCCD);
        server.addService(service);
        // The band needs the very GattServer the service was added to, and BLEServer keeps it in a
        // private field, so it is read by reflection.
        BluetoothGattServer gattServer = ReflectionHelpers.getField(server, "mGattServer");
        band = new AncsBand(gattServer, "C0:FF:EE:00:00:01", UUIDs.ANCSUUIDs.SERVICE,
                UUIDs.ANCSUUIDs.NOTIFICATION_SOURCE, UUIDs.ANCSUUIDs.CONTROL_POINT, UUIDs.ANCSUUIDs.DATA_SOURCE);
        // Connecting and subscribing come before any notification, so the packets sent for later
        // notifications are the ones the band records.
        band.connect();
        band.subscribe();
    }

    @Test
    public void answerIsCutToTheMtuAndTheMessageToItsMaximum() {
        // 30 two-byte characters; at most 9 bytes asked for gives 4 whole characters.
        char[] message = new char[30];
        Arrays.fill(message, '\u00e9');
        service.addNotification(notification(7, 4, "Chat", new String(message), (byte) 0));
        service.addNotification(notification(8, 4, "Chat", "hi", (byte) 0));
        idle();
        // Index 3 of a Notification Source packet is the category count, and the second
        // notification of category 4 makes it 2.
        assertEquals(2, band.notificationSource.get(1)[3]);

        // Get Notification Attributes (0) for UID 7: the message (3) at most 9 bytes, then the app
        // identifier (0), which takes no length.
        band.writeControlPoint(new byte[]{0, 7, 0, 0, 0, 3, 9, 0, 0});
        idle();
        // Each attribute comes back as id, two-byte length, then bytes: 8 bytes of message, then
        // the 11-byte package name the helper sets.
        byte[] expected = concat(new byte[]{0, 7, 0, 0, 0, 3, 8, 0}, "\u00e9\u00e9\u00e9\u00e9".getBytes(StandardCharsets.UTF_8),
                new byte[]{0, 11, 0}, "com.example".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected, band.dataSourceBytes());
        // 30 bytes at the default MTU of 23: 20 + 10.
        assertEquals(2, band.dataSource.size());
        // A packet holds MTU minus 3 bytes, and the answer's 1+4+1+2+8+1+2+11 = 30 bytes split
        // into 20 and 10.
        assertEquals(20, band.dataSource.get(0).length);

        band.dataSource.clear();
        // At 185 a packet holds 182 bytes, so the same 30-byte answer fits in one.
        band.changeMtu(185);
        band.writeControlPoint(new byte[]{0, 7, 0, 0, 0, 3, 9, 0, 0});
        idle();
        assertEquals(1, band.dataSource.size());
    }

    @Test
    public void appAttributesAndARemovedNotification() {
        service.addNotification(notification(9, 1, "Call", "5551234", (byte) 0));
        service.addNotification(notification(9, 1, "Call", "5551234", Notification.EVENT_ID_REMOVED));
        idle();
        // The second packet is event 2 (removed), no flags, category 1, count back to 0, and UID
        // 9.
        assertArrayEquals(new byte[]{2, 0, 1, 0, 9, 0, 0, 0}, band.notificationSource.get(1));

        // Asks for the title (1), at most 20 bytes, of the removed UID 9, and the service must
        // send nothing.
        band.writeControlPoint(new byte[]{0, 9, 0, 0, 0, 1, 20, 0});
        idle();
        assertEquals(0, band.dataSource.size());

        // Get App Attributes, display name: an app not installed here is named by its identifier.
        byte[] appId = "com.android.phone".getBytes(StandardCharsets.UTF_8);
        // The app identifier ends with a null byte, and attribute 0, the display name, follows it.
        band.writeControlPoint(concat(new byte[]{1}, appId, new byte[]{0, 0}));
        idle();
        // The answer repeats the command and identifier, then attribute 0 with length 17 as two
        // little-endian bytes, then the name.
        assertArrayEquals(concat(new byte[]{1}, appId, new byte[]{0, 0, (byte) appId.length, 0}, appId),
                band.dataSourceBytes());
    }

    /**
     * Every notification gets the package name "com.example", which is what app-identifier answers
     * hold.
     */
    private static Notification notification(int id, int category, String title, String message, byte eventId) {
        NotificationContent content = new NotificationContent();
        content.setId(id);
        content.setCategoryId((byte) category);
        content.setTitle(title);
        content.setMessage(message);
        content.setPackageName("com.example");
        return new Notification(content, eventId);
    }

    /**
     * Sums the lengths first so the result is allocated once, then copies the parts in order.
     */
    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    /**
     * Runs every task queued on the main looper; the tests call it after each change so the band's
     * records are complete before they are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
