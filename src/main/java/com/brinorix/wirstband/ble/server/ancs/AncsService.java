/*
 * Callers reach the subscriber sets, MTUs, stored notifications and the send queue while holding
 * the instance lock. Replies to CCCD and Control Point requests go out after the lock is released,
 * while Notification Source and Data Source packets are sent with it held. That queue is shared by
 * every band and every characteristic: a packet leaves only when no other is in flight, and
 * onNotificationSent or the owner's disconnect frees the slot. answer builds a reply into a buffer
 * first, so a request that fails partway sends nothing on the Data Source.
 */
package com.brinorix.wirstband.ble.server.ancs;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.brinorix.wirstband.ble.server.ancs.constant.AncsOffset;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.ble.server.ancs.notification.NotificationContent;
import com.brinorix.wirstband.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The phone's notification service as Apple's ANCS lays it out. The band subscribes to the
 * Notification Source and the Data Source. Each notification added here goes to it as an 8-byte
 * Notification Source packet (event, flags, category, count of that category, UID). The band then
 * writes a Get Notification Attributes or Get App Attributes request to the Control Point and
 * gets the answer on the Data Source, cut into pieces that fit the link's MTU.
 * BLEServer passes the GATT server's callbacks on to this class.
 */
public class AncsService extends BluetoothGattServerCallback {
    private static final String TAG = AncsService.class.getSimpleName();

    /**
     * Command ids, read from the first byte of a Control Point write.
     */
    private static final int COMMAND_GET_NOTIFICATION_ATTRIBUTES = 0;
    private static final int COMMAND_GET_APP_ATTRIBUTES = 1;

    /**
     * Attribute ids of a Get Notification Attributes request; ids this class does not recognise
     * are answered with an empty value.
     */
    private static final int ATTRIBUTE_APP_IDENTIFIER = 0;
    private static final int ATTRIBUTE_TITLE = 1;
    private static final int ATTRIBUTE_SUBTITLE = 2;
    private static final int ATTRIBUTE_MESSAGE = 3;
    private static final int ATTRIBUTE_MESSAGE_SIZE = 4;
    private static final int ATTRIBUTE_DATE = 5;
    /**
     * Only meaningful in a Get App Attributes request, so sharing 0 with the app identifier causes
     * no clash.
     */
    private static final int APP_ATTRIBUTE_DISPLAY_NAME = 0;

    /**
     * The ATT errors a Control Point write can fail with.
     */
    private static final int ERROR_UNKNOWN_COMMAND = 0xA0;
    private static final int ERROR_INVALID_COMMAND = 0xA1;
    private static final int ERROR_INVALID_PARAMETER = 0xA2;

    /**
     * Until the band asks for a larger MTU, a notification carries 23 - 3 bytes.
     */
    private static final int DEFAULT_MTU = 23;
    /**
     * A notification's ATT header is a 1-byte opcode plus a 2-byte handle.
     */
    private static final int ATT_HEADER_SIZE = 3;

    /**
     * isOwn compares against this, so a characteristic with the same UUID in another service is
     * not treated as this service's own.
     */
    private final UUID mServiceUuid;
    private final UUID mCccdUuid;
    private final BluetoothGattService mGattService;
    private final BluetoothGattCharacteristic mNotificationSource;
    private final BluetoothGattCharacteristic mControlPoint;
    private final BluetoothGattCharacteristic mDataSource;

    /**
     * Both stay null until attach; BLEServer only forwards callbacks after attaching, so the
     * handlers rely on mGattServer being set.
     */
    private Context mContext;
    private BluetoothGattServer mGattServer;

    /**
     * Notifications not yet removed, by UID, for the band's attribute requests and the category
     * counts.
     */
    private final Map<Integer, Notification> mNotifications = new LinkedHashMap<>();
    /**
     * Filled and emptied by CCCD writes and cleared on disconnect; a band gets packets only on the
     * sources it subscribed to.
     */
    private final Set<BluetoothDevice> mNotificationSourceSubscribers = new HashSet<>();
    private final Set<BluetoothDevice> mDataSourceSubscribers = new HashSet<>();
    /**
     * The MTU each band negotiated; a band with no entry is served at DEFAULT_MTU.
     */
    private final Map<BluetoothDevice, Integer> mMtus = new HashMap<>();

    /**
     * The stack takes one notification at a time: the next goes out on onNotificationSent.
     */
    private final ArrayDeque<Packet> mPackets = new ArrayDeque<>();
    /**
     * The packet the stack has accepted and not yet confirmed; while it is non-null, new packets
     * only wait in mPackets.
     */
    private Packet mPacketInFlight;

    public AncsService(UUID service, UUID notificationSource, UUID controlPoint, UUID dataSource,
                       UUID cccd) {
        mServiceUuid = service;
        mCccdUuid = cccd;
        mGattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Notify-only with no permissions, so its value can't be read or written, only sent as a
        // notification.
        mNotificationSource = new BluetoothGattCharacteristic(notificationSource,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // Each notify characteristic gets its own CCCD object, because subscribersOf picks the
        // subscriber set through the descriptor's characteristic.
        mNotificationSource.addDescriptor(newCccd());
        // Plain write (with response), so the band's Control Point writes normally arrive with
        // responseNeeded set.
        mControlPoint = new BluetoothGattCharacteristic(controlPoint,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        mDataSource = new BluetoothGattCharacteristic(dataSource,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        mDataSource.addDescriptor(newCccd());
        mGattService.addCharacteristic(mNotificationSource);
        mGattService.addCharacteristic(mControlPoint);
        mGattService.addCharacteristic(mDataSource);
    }

    /**
     * The stored value of these descriptors is never used; reads and writes are answered from the
     * subscriber sets.
     */
    private BluetoothGattDescriptor newCccd() {
        return new BluetoothGattDescriptor(mCccdUuid,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
    }

    /**
     * Called by BLEServer.addService with the open server; the returned service is what it adds.
     */
    public BluetoothGattService attach(Context context, BluetoothGattServer gattServer) {
        mContext = context;
        mGattServer = gattServer;
        return mGattService;
    }

    /**
     * Keeps the notification (or forgets it, for a removal) and tells every subscribed band.
     */
    public synchronized void addNotification(Notification notification) {
        NotificationContent content = notification.getContent();
        // The map is updated before counting, so the category count already excludes a removed
        // notification: two stored in one category, one removed, gives a count of 1.
        if (notification.getEventId() == Notification.EVENT_ID_REMOVED) {
            mNotifications.remove(content.getId());
        } else {
            mNotifications.put(content.getId(), notification);
        }

        byte[] packet = new byte[8];
        packet[AncsOffset.NS.EVENTID] = notification.getEventId();
        packet[AncsOffset.NS.EVENTFLAGS] = 0;
        packet[AncsOffset.NS.CATEGORYID] = content.getCategoryId();
        // The count has one byte, so 300 notifications in a category are reported as 255.
        packet[AncsOffset.NS.CATEGORYCOUNT] = (byte) Math.min(255, countCategory(content.getCategoryId()));
        // UID 0x01020304 is written as the bytes 04 03 02 01.
        putIntLE(packet, AncsOffset.NS.NOTIFICATIONUID, content.getId());
        for (BluetoothDevice device : mNotificationSourceSubscribers) {
            send(device, mNotificationSource, packet);
        }
    }

    private int countCategory(byte categoryId) {
        int count = 0;
        for (Notification notification : mNotifications.values()) {
            if (notification.getContent().getCategoryId() == categoryId) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        // Connecting changes nothing here; a band only becomes a subscriber by writing a CCCD.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            synchronized (this) {
                mNotificationSourceSubscribers.remove(device);
                mDataSourceSubscribers.remove(device);
                mMtus.remove(device);
                // Packets still queued for the band that left are dropped so they never reach the
                // stack.
                Iterator<Packet> iterator = mPackets.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().device.equals(device)) {
                        iterator.remove();
                    }
                }
                // No onNotificationSent comes for a link that is gone.
                if (mPacketInFlight != null && mPacketInFlight.device.equals(device)) {
                    mPacketInFlight = null;
                    // Frees the slot held by the lost link so packets for other bands keep moving.
                    sendNext();
                }
            }
        }
    }

    @Override
    public synchronized void onMtuChanged(BluetoothDevice device, int mtu) {
        mMtus.put(device, mtu);
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
                                         BluetoothGattDescriptor descriptor, boolean preparedWrite,
                                         boolean responseNeeded, int offset, byte[] value) {
        // Descriptors of other services give null, and the request is left to the service that
        // owns them.
        Set<BluetoothDevice> subscribers = subscribersOf(descriptor);
        if (subscribers == null) {
            return;
        }
        synchronized (this) {
            // Bit 0 of a CCCD value switches notifications on: 01 00 subscribes, while 00 00, 02
            // 00 (indications only), an empty value or null unsubscribes.
            if (value != null && value.length > 0 && (value[0] & 0x01) != 0) {
                subscribers.add(device);
            } else {
                subscribers.remove(device);
            }
        }
        if (responseNeeded) {
            // Echoes the written value, as a successful write response does.
            mGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
        }
    }

    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset,
                                        BluetoothGattDescriptor descriptor) {
        Set<BluetoothDevice> subscribers = subscribersOf(descriptor);
        if (subscribers == null) {
            return;
        }
        boolean subscribed;
        synchronized (this) {
            subscribed = subscribers.contains(device);
        }
        // Reports 01 00 or 00 00 depending on whether this band is in the subscriber set.
        mGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                subscribed ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
    }

    /**
     * The subscriber set a CCCD of this service stands for, or null for any other descriptor.
     */
    private Set<BluetoothDevice> subscribersOf(BluetoothGattDescriptor descriptor) {
        // A CCCD UUID alone is not enough, since every notify characteristic has one; its
        // characteristic must also belong to this service.
        if (!mCccdUuid.equals(descriptor.getUuid()) || !isOwn(descriptor.getCharacteristic())) {
            return null;
        }
        if (mNotificationSource.getUuid().equals(descriptor.getCharacteristic().getUuid())) {
            return mNotificationSourceSubscribers;
        }
        if (mDataSource.getUuid().equals(descriptor.getCharacteristic().getUuid())) {
            return mDataSourceSubscribers;
        }
        return null;
    }

    private boolean isOwn(BluetoothGattCharacteristic characteristic) {
        return characteristic != null && characteristic.getService() != null
                && mServiceUuid.equals(characteristic.getService().getUuid());
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                             BluetoothGattCharacteristic characteristic,
                                             boolean preparedWrite, boolean responseNeeded,
                                             int offset, byte[] value) {
        // Only writes to this service's Control Point are handled; everything else is left to
        // other services.
        if (!isOwn(characteristic) || !mControlPoint.getUuid().equals(characteristic.getUuid())) {
            return;
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        int status;
        // Held because answer reads mNotifications, which addNotification changes from another
        // thread.
        synchronized (this) {
            status = answer(value, answer);
        }
        // The write is acknowledged first; the answer follows on the Data Source.
        if (responseNeeded) {
            // On failure the status is the ANCS error code, such as 0xA2, and nothing goes out on
            // the Data Source.
            mGattServer.sendResponse(device, requestId, status, offset, null);
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            sendData(device, answer.toByteArray());
        }
    }

    /**
     * Writes the answer to a Control Point request into out and returns GATT_SUCCESS, or returns
     * the ANCS error for the request.
     */
    private int answer(byte[] request, ByteArrayOutputStream out) {
        // A write with no bytes has no command id.
        if (request == null || request.length == 0) {
            return ERROR_INVALID_COMMAND;
        }
        int command = request[AncsOffset.GAA.COMMANDID] & 0xff;
        if (command == COMMAND_GET_NOTIFICATION_ATTRIBUTES) {
            // CommandID, NotificationUID (4 bytes), then the attribute ids; title, subtitle and
            // message ids are each followed by a 2-byte maximum length.
            if (request.length < 5) {
                // Fewer than 5 bytes can't hold the command id and the 4-byte UID.
                return ERROR_INVALID_COMMAND;
            }
            // The UID is little-endian from byte 1; a UID that was never added, or has been
            // removed, is an invalid parameter.
            Notification notification = mNotifications.get(getIntLE(request, 1));
            if (notification == null) {
                return ERROR_INVALID_PARAMETER;
            }
            // The reply starts with the command id and UID exactly as they were received.
            out.write(request, 0, 5);
            int i = 5;
            // Example: 00 07 00 00 00 01 20 00 05 asks for UID 7's title, at most 32 bytes, then
            // its date; the reply is 00 07 00 00 00, then 01 with the title's length and bytes,
            // then 05 0F 00 with the 15-character date.
            while (i < request.length) {
                int attributeId = request[i++] & 0xff;
                int maxLength = -1;
                if (attributeId == ATTRIBUTE_TITLE || attributeId == ATTRIBUTE_SUBTITLE
                        || attributeId == ATTRIBUTE_MESSAGE) {
                    if (i + 2 > request.length) {
                        // A title, subtitle or message id with its length cut off makes the whole
                        // request invalid; the part already written to out is never sent.
                        return ERROR_INVALID_COMMAND;
                    }
                    // Bytes 20 00 give 32.
                    maxLength = (request[i] & 0xff) | (request[i + 1] & 0xff) << 8;
                    i += 2;
                }
                // Ids this class does not recognise still appear in the reply, each with length 0.
                String value = notificationAttribute(notification, attributeId);
                if (maxLength >= 0) {
                    // at most maxLength bytes, without splitting a character
                    value = ByteUtils.truncateString(value, maxLength, ByteUtils.UTF_8);
                }
                writeAttribute(out, attributeId, value.getBytes(StandardCharsets.UTF_8));
            }
            return BluetoothGatt.GATT_SUCCESS;
        } else if (command == COMMAND_GET_APP_ATTRIBUTES) {
            // CommandID, AppIdentifier ending in a 0 byte, then the attribute ids.
            int end = AncsOffset.GAA.APPIDENTIFIER;
            // Looks for the terminating 0 byte, starting at the identifier.
            while (end < request.length && request[end] != 0) {
                end++;
            }
            if (end >= request.length) {
                // No 0 byte was found, so the identifier never ends.
                return ERROR_INVALID_COMMAND;
            }
            String appIdentifier = new String(request, AncsOffset.GAA.APPIDENTIFIER,
                    end - AncsOffset.GAA.APPIDENTIFIER, StandardCharsets.UTF_8);
            // Echoes the command id, the identifier and its terminating 0.
            out.write(request, 0, end + 1);
            for (int i = end + 1; i < request.length; i++) {
                int attributeId = request[i] & 0xff;
                // Every attribute other than the display name is answered with an empty value.
                String value = attributeId == APP_ATTRIBUTE_DISPLAY_NAME ? displayName(appIdentifier) : "";
                writeAttribute(out, attributeId, value.getBytes(StandardCharsets.UTF_8));
            }
            return BluetoothGatt.GATT_SUCCESS;
        }
        return ERROR_UNKNOWN_COMMAND;
    }

    private String notificationAttribute(Notification notification, int attributeId) {
        NotificationContent content = notification.getContent();
        String value;
        switch (attributeId) {
            case ATTRIBUTE_APP_IDENTIFIER:
                value = content.getPackageName();
                break;
            case ATTRIBUTE_TITLE:
                value = content.getTitle();
                break;
            case ATTRIBUTE_MESSAGE:
                value = content.getMessage();
                break;
            case ATTRIBUTE_MESSAGE_SIZE:
                // The message's length as a decimal string, counted in Java chars: "hello" gives
                // "5".
                value = content.getMessage() == null ? "0" : String.valueOf(content.getMessage().length());
                break;
            case ATTRIBUTE_DATE:
                // 15 characters, in the default time zone of SimpleDateFormat, which is the
                // device's zone.
                value = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date(notification.getTime()));
                break;
            default:
                value = null;
        }
        // The subtitle and unknown ids reach here as null, so an empty string is returned for
        // them.
        return value == null ? "" : value;
    }

    /**
     * The app's label when it is installed here, else its identifier (the call and SMS sources
     * use identifiers of no installed app).
     */
    private String displayName(String appIdentifier) {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            return packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(appIdentifier, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the identifier itself.
            return appIdentifier;
        }
    }

    /**
     * Each attribute is its id, a 2-byte little-endian length, then its bytes; a 5-byte value is
     * written as id, 05 00, then the bytes.
     */
    private static void writeAttribute(ByteArrayOutputStream out, int attributeId, byte[] value) {
        out.write(attributeId);
        out.write(value.length & 0xff);
        out.write((value.length >> 8) & 0xff);
        out.write(value, 0, value.length);
    }

    private static void putIntLE(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }

    private static int getIntLE(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }

    /**
     * Sends an answer on the Data Source in pieces of MTU - 3 bytes, if the band subscribed to it.
     */
    private synchronized void sendData(BluetoothDevice device, byte[] data) {
        if (!mDataSourceSubscribers.contains(device)) {
            return;
        }
        Integer mtu = mMtus.get(device);
        // MTU 185 gives pieces of 182 bytes; with the default a 45-byte answer goes out as 20, 20
        // and 5 bytes.
        int size = (mtu == null ? DEFAULT_MTU : mtu) - ATT_HEADER_SIZE;
        for (int start = 0; start < data.length; start += size) {
            byte[] piece = new byte[Math.min(size, data.length - start)];
            System.arraycopy(data, start, piece, 0, piece.length);
            send(device, mDataSource, piece);
        }
    }

    private synchronized void send(BluetoothDevice device, BluetoothGattCharacteristic characteristic,
                                   byte[] value) {
        // The queue is first in, first out, so an answer's pieces arrive in order, after any
        // Notification Source packets queued earlier.
        mPackets.add(new Packet(device, characteristic, value));
        if (mPacketInFlight == null) {
            sendNext();
        }
    }

    @Override
    public synchronized void onNotificationSent(BluetoothDevice device, int status) {
        // The slot is freed and the next packet sent whatever the status of the last one.
        mPacketInFlight = null;
        sendNext();
    }

    private void sendNext() {
        Packet packet;
        while ((packet = mPackets.poll()) != null) {
            // The characteristic is shared by all bands, so its value is set just before each
            // notify while the lock is held.
            packet.characteristic.setValue(packet.value);
            // false sends a notification rather than an indication.
            if (mGattServer.notifyCharacteristicChanged(packet.device, packet.characteristic, false)) {
                mPacketInFlight = packet;
                return;
            }
            // A packet the stack refuses is dropped and the loop moves to the next, so one failure
            // does not stall the queue.
            Log.w(TAG, "notification not sent to " + packet.device.getAddress());
        }
    }

    /**
     * One value waiting to be notified to one band on one characteristic.
     */
    private static class Packet {
        final BluetoothDevice device;
        final BluetoothGattCharacteristic characteristic;
        final byte[] value;

        Packet(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
            this.device = device;
            this.characteristic = characteristic;
            this.value = value;
        }
    }
}
