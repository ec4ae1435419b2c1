/*
 * TEST STAND-IN, not app code: a wristband as the phone meets it over BLE, played through
 * Robolectric's Bluetooth shadows (the app side runs the real android.bluetooth API). It advertises
 * under its name, serves the GATT table the app sets up (vendor UART, Device Information, Battery,
 * Current Time, Generic Access) and answers the 20-byte frame protocol, plain framing with the
 * additive checksum in byte 19, from its own state: the init command (info reply, then its 27-byte
 * settings block by the download protocol), 0x03 sub-settings, and passive frames it sends on its
 * own (find phone, live steps). Frames it does not implement get no answer.
 */
package com.brinorix.wirstband.band;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Band {

    public static final UUID UART_SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-77656C6F6F70");
    public static final UUID UART_RX = UUID.fromString("6E400002-B5A3-F393-E0A9-77656C6F6F70");
    public static final UUID UART_TX = UUID.fromString("6E400003-B5A3-F393-E0A9-77656C6F6F70");
    public static final UUID CCCD = standard(0x2902);

    /** Download data frames go in blocks of one frame: the phone acks each before the next. */
    private static final int BLOCK_SIZE = 16;

    // What the band keeps. Settings travel in the 27-byte block (see settingsBlock).
    public int appMask = 0xFFE;
    public final int[][] alarms = {{7, 30, 0x1F}, {0, 0, 0}, {0, 0, 0}};
    public final int[] doNotDisturb = {0xFF, 0xFF, 0xFF, 0xFF};
    public int backLight = 1;
    public boolean wristLight = true;
    public boolean lossAlarm;
    public boolean gps;
    public boolean sedentary;
    public int wearHand;
    public boolean resourcesOk = true;
    public boolean vibration = true;
    public int units = 1;
    public int portrait;
    public int height = 175;
    public int weight = 70;
    public int age = 30;
    public int targetSteps = 10000;
    public int sex = 1;
    public int language;
    public long clockSeconds;
    public int timeZone;
    public int battery = 76;
    public int steps;
    public int distanceCm;
    public int calories;
    public int activeMinutes;

    private final String mName;
    private final String mAddress;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BluetoothGattService> mServices = new ArrayList<>();
    private final BluetoothGattCharacteristic mRx;
    private final BluetoothGattCharacteristic mTx;
    private final BluetoothGattCharacteristic mBatteryLevel;

    private BluetoothGatt mGatt;
    private BluetoothGattCallback mPhone;
    private final Set<BluetoothGattCharacteristic> mSubscribed = new HashSet<>();
    private final List<byte[]> mReceived = new ArrayList<>();

    private byte[] mOutgoing;
    private int mFramesSent;
    private boolean mAwaitingHeadAck;
    private Boolean mLastDownloadCrcOk;

    /**
     * @param firmware the Software Revision string, "id.x.version"
     */
    public Band(String name, String address, String firmware) {
        mName = name;
        mAddress = address;

        BluetoothGattService uart = new BluetoothGattService(UART_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mRx = new BluetoothGattCharacteristic(UART_RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        mTx = notifying(UART_TX);
        uart.addCharacteristic(mRx);
        uart.addCharacteristic(mTx);

        BluetoothGattService info = new BluetoothGattService(standard(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(readable(0x2A28, firmware.getBytes(StandardCharsets.UTF_8)));
        info.addCharacteristic(readable(0x2A24, "B1".getBytes(StandardCharsets.UTF_8)));
        info.addCharacteristic(readable(0x2A25, address.replace(":", "").getBytes(StandardCharsets.UTF_8)));

        BluetoothGattService batteryService = new BluetoothGattService(standard(0x180F), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mBatteryLevel = notifying(standard(0x2A19));
        mBatteryLevel.setValue(new byte[]{(byte) battery});
        batteryService.addCharacteristic(mBatteryLevel);

        BluetoothGattService time = new BluetoothGattService(standard(0x1805), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // 2024-05-06 07:08:09, Monday
        time.addCharacteristic(readable(0x2A2B, new byte[]{(byte) 0xE8, 0x07, 5, 6, 7, 8, 9, 1, 0, 0}));

        BluetoothGattService access = new BluetoothGattService(standard(0x1800), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        access.addCharacteristic(readable(0x2A00, name.getBytes(StandardCharsets.UTF_8)));

        mServices.addAll(Arrays.asList(uart, info, batteryService, time, access));
    }

    /**
     * Makes the band known to the phone's adapter and starts advertising. The phone's adapter
     * must be on; Robolectric hands advertisements to scans started afterwards.
     */
    public void powerOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mAddress);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(mName);
        shadowDevice.setGattConnectionInterceptor(this::onPhoneConnects);

        byte[] name = mName.getBytes(StandardCharsets.UTF_8);
        byte[] advertising = new byte[3 + 2 + name.length];
        advertising[0] = 2;
        advertising[1] = 0x01;
        advertising[2] = 0x06;
        advertising[3] = (byte) (1 + name.length);
        advertising[4] = 0x09;
        System.arraycopy(name, 0, advertising, 5, name.length);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertising), -55,
                SystemClock.elapsedRealtimeNanos()));
    }

    public boolean isConnected() {
        return mGatt != null;
    }

    /**
     * True once the phone has written the TX characteristic's CCCD.
     */
    public boolean isNotifying() {
        return mSubscribed.contains(mTx);
    }

    /**
     * Every valid frame the phone wrote, in order.
     */
    public List<byte[]> received() {
        return mReceived;
    }

    /**
     * The CRC check of the last download as the phone acknowledged it; null while none finished.
     */
    public Boolean lastDownloadCrcOk() {
        return mLastDownloadCrcOk;
    }

    /** The wearer presses "find phone". */
    public void findPhone() {
        send(new byte[]{0x0A, 0x01});
    }

    /** The wearer ends a call from the band. */
    public void hangUp() {
        send(new byte[]{0x0A, 0x02});
    }

    /** The wearer walks; the band pushes its new totals. */
    public void walk(int newSteps, int newDistanceCm, int newCalories, int newMinutes) {
        steps += newSteps;
        distanceCm += newDistanceCm;
        calories += newCalories;
        activeMinutes += newMinutes;
        byte[] frame = new byte[20];
        frame[0] = (byte) 0x87;
        putLe(frame, 2, steps, 4);
        putLe(frame, 6, distanceCm, 4);
        putLe(frame, 10, calories, 4);
        putLe(frame, 14, activeMinutes, 4);
        send(frame);
    }

    /**
     * [0..3 app mask][4..12 3 alarms: hh mm days][13..16 do not disturb][17 flags: 0-1
     * backlight, 2 wrist light, 3 loss alarm, 4 gps, 5 sedentary, 6 hand, 7 resources ok]
     * [18 flags: 0 vibration, 1 units, 2 portrait][21 height][22 weight][23 age][24..25 target
     * steps][26 sex]
     */
    private byte[] settingsBlock() {
        byte[] block = new byte[27];
        putLe(block, 0, appMask, 4);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                block[4 + i * 3 + j] = (byte) alarms[i][j];
            }
        }
        for (int i = 0; i < 4; i++) {
            block[13 + i] = (byte) doNotDisturb[i];
        }
        block[17] = (byte) ((backLight & 3) | bit(wristLight, 2) | bit(lossAlarm, 3) | bit(gps, 4)
                | bit(sedentary, 5) | (wearHand & 1) << 6 | bit(resourcesOk, 7));
        block[18] = (byte) (bit(vibration, 0) | (units & 1) << 1 | (portrait & 1) << 2);
        block[21] = (byte) height;
        block[22] = (byte) weight;
        block[23] = (byte) age;
        putLe(block, 24, targetSteps, 2);
        block[26] = (byte) sex;
        return block;
    }

    // ---- over the air ----

    private void onPhoneConnects(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        mGatt = gatt;
        mPhone = shadowGatt.getGattCallback();
        mSubscribed.clear();
        // The band sits between the stack and the app's callback to see what the phone writes.
        shadowGatt.setGattCallback(new Air());
        for (BluetoothGattService service : mServices) {
            shadowGatt.addDiscoverableService(service);
        }
        shadowGatt.allowCharacteristicNotification(mTx);
        shadowGatt.allowCharacteristicNotification(mBatteryLevel);
        mHandler.post(() -> shadowGatt.notifyConnection(mAddress));
    }

    private void onFrame(byte[] frame) {
        if (frame.length != 20 || frame[19] != sum(frame)) {
            return;
        }
        mReceived.add(frame);
        switch (frame[0] & 0xFF) {
            case 0x01:
                onInit(frame);
                break;
            case 0x03:
                onSetting(frame);
                break;
            case 0x82:
                onDownloadAck(frame);
                break;
            default:
                break;
        }
    }

    /**
     * [01 01 secondsSince2014 LE32 timeZone crc LE16]: the band takes the clock, says its settings
     * follow (status 0, available 1) and downloads them.
     */
    private void onInit(byte[] frame) {
        clockSeconds = getLe(frame, 2, 4);
        timeZone = frame[6];
        send(new byte[]{(byte) 0x81, 0x00, 0x01});
        mOutgoing = settingsBlock();
        mFramesSent = 0;
        mAwaitingHeadAck = true;
        mLastDownloadCrcOk = null;
        byte[] head = new byte[20];
        head[0] = 0x02;
        putLe(head, 3, mOutgoing.length, 4);
        putLe(head, 7, crc16(mOutgoing), 2);
        putLe(head, 9, BLOCK_SIZE, 2);
        send(head);
    }

    /**
     * Head ack [82 sumOk code(2) ..]; block ack [82 sumOk (2<<14 | lastIndex) resend]; final ack
     * [82 sumOk (3<<14 | count) resend crcOk]. A bad ack ends the download.
     */
    private void onDownloadAck(byte[] ack) {
        if (mOutgoing == null) {
            return;
        }
        int kind = (ack[2] & 0xFF) >> 6;
        int index = (ack[2] & 0x3F) << 8 | (ack[3] & 0xFF);
        if (mAwaitingHeadAck) {
            mAwaitingHeadAck = false;
            if (ack[1] == 0 && kind == 0 && index == 0) {
                sendBlock();
            } else {
                mOutgoing = null;
            }
        } else if (kind == 2 && ack[1] == 0 && ack[4] == 0 && index == mFramesSent - 1) {
            sendBlock();
        } else {
            if (kind == 3) {
                mLastDownloadCrcOk = ack[5] == 0;
            }
            mOutgoing = null;
        }
    }

    private void sendBlock() {
        int frames = (mOutgoing.length + 15) / 16;
        for (int n = 0; n < BLOCK_SIZE / 16 && mFramesSent < frames; n++, mFramesSent++) {
            boolean last = mFramesSent == frames - 1;
            int state = last ? 3 : mFramesSent == 0 ? 1 : 2;
            byte[] frame = new byte[20];
            frame[0] = 0x02;
            frame[1] = (byte) (state << 6 | mFramesSent >> 8);
            frame[2] = (byte) mFramesSent;
            int offset = mFramesSent * 16;
            System.arraycopy(mOutgoing, offset, frame, 3, Math.min(16, mOutgoing.length - offset));
            send(frame);
        }
    }

    /**
     * [03 sub value…] answered [83 status sub value…].
     */
    private void onSetting(byte[] frame) {
        int sub = frame[1] & 0xFF;
        int value = frame[2] & 0xFF;
        byte[] reply = {(byte) 0x83, 0x00, (byte) sub, 0, 0, 0};
        switch (sub) {
            case 0x00:
                for (int i = 0; i < 4; i++) {
                    doNotDisturb[i] = frame[2 + i] & 0xFF;
                }
                break;
            case 0x01:
                appMask = (int) getLe(frame, 2, 4);
                break;
            case 0x02:
                if (value > 2) {
                    reply[1] = 1;
                    break;
                }
                alarms[value][0] = frame[3] & 0xFF;
                alarms[value][1] = frame[4] & 0xFF;
                alarms[value][2] = frame[5] & 0xFF;
                break;
            case 0x04:
                height = value;
                weight = frame[3] & 0xFF;
                age = frame[4] & 0xFF;
                targetSteps = (int) getLe(frame, 5, 2);
                sex = frame[7] & 0xFF;
                break;
            case 0x05:
                lossAlarm = value == 1;
                break;
            case 0x07:
                wristLight = value == 1;
                break;
            case 0x08:
                portrait = value;
                break;
            case 0x0A:
                sedentary = value != 0;
                break;
            case 0x0D:
                timeZone = frame[2];
                clockSeconds = getLe(frame, 3, 4);
                break;
            case 0x0E:
                backLight = value & 3;
                break;
            case 0x0F:
                wearHand = value & 1;
                break;
            case 0x10:
                language = value;
                break;
            case 0x18:
                reply[3] = (byte) battery;
                reply[4] = 0;
                break;
            case 0x1A:
                if (value == 1) {
                    units = frame[3] & 1;
                }
                reply[3] = (byte) units;
                break;
            case 0x1D:
                if (value == 1) {
                    vibration = (frame[3] & 1) == 1;
                }
                reply[3] = (byte) (vibration ? 1 : 0);
                break;
            default:
                reply[1] = 1;
                break;
        }
        send(reply);
    }

    /**
     * Pads to 20 bytes, adds the checksum and notifies it on TX, if the phone subscribed.
     */
    private void send(byte[] payload) {
        byte[] frame = Arrays.copyOf(payload, 20);
        frame[19] = sum(frame);
        if (mGatt == null || !mSubscribed.contains(mTx)) {
            return;
        }
        mTx.setValue(frame);
        mPhone.onCharacteristicChanged(mGatt, mTx, frame);
    }

    /**
     * Forwards everything to the app's callback, noting what the phone does on the way.
     */
    private class Air extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mGatt = null;
                mSubscribed.clear();
                mOutgoing = null;
            }
            mPhone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mPhone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mPhone.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            mPhone.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic == mRx) {
                byte[] frame = characteristic.getValue().clone();
                mHandler.post(() -> onFrame(frame));
            }
            mPhone.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (CCCD.equals(descriptor.getUuid())) {
                byte[] value = descriptor.getValue();
                if (Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || Arrays.equals(value, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                    mSubscribed.add(descriptor.getCharacteristic());
                } else {
                    mSubscribed.remove(descriptor.getCharacteristic());
                }
            }
            mPhone.onDescriptorWrite(gatt, descriptor, status);
        }
    }

    // ---- helpers ----

    private static UUID standard(int assigned) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", assigned));
    }

    private static BluetoothGattCharacteristic readable(int assigned, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(standard(assigned),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(value);
        return characteristic;
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    private static int bit(boolean on, int position) {
        return on ? 1 << position : 0;
    }

    private static byte sum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < 19; i++) {
            sum += frame[i];
        }
        return (byte) sum;
    }

    /** CRC-16/CCITT-FALSE: poly 0x1021, init 0xFFFF, no reflection. */
    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    private static void putLe(byte[] buffer, int offset, long value, int length) {
        for (int i = 0; i < length; i++) {
            buffer[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static long getLe(byte[] buffer, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value |= (long) (buffer[offset + i] & 0xFF) << (8 * i);
        }
        return value;
    }
}
