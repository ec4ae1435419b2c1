/*
 * TEST STAND-IN, not app code: a wristband as the phone meets it over BLE, played through
 * Robolectric's Bluetooth shadows (the app side runs the real android.bluetooth API). It advertises
 * under its name, serves what the app reads of the GATT table it sets up (vendor UART, Device
 * Information, Battery, Generic Access) and answers the 20-byte frame protocol: plain framing with
 * the additive checksum in byte 19, or, when its firmware is an M7's (id 78), that band's wire
 * form (the code in byte 19, bit 0 set on answers, whose status byte is left out).
 *
 * It answers from its own state and from what a test has it record (walks, and runs and rides with
 * their minutes, track and heart rates, heart rates, blood readings, sleep):
 * - 01 init: info reply, then its 27-byte settings block by the download protocol; 03 sub-settings;
 * - 07 today's step totals, 08 the phone sets them; downloads (info reply, head, 16-byte frames one block each) of what the
 *   phone has not had yet: 05 activities, 12 heart rates, 2B blood readings, 2D sleep;
 * - 27 01 / 29 01 start measuring: it pushes 28 (the pulse, each second) until 27 00, or one 2A
 *   reading, which it records;
 * - uploads 04 (OTA) and 16/17/23/24 (resources): head, blocks and last acknowledged, the bytes
 *   kept; a firmware image begins with the revision it installs, text up to a NUL, which the band
 *   reports from then on;
 * - 11 music info: head acknowledged, payload kept;
 * and it sends frames of its own (find phone, live steps). Other frames get no answer.
 *
 * Its record formats (the ApiServer stand-in reads the same):
 * - activity [E0 mode secsUtc2014 LE32 durationSecs LE16 steps LE32 distanceMetres LE16 kcal LE16],
 *   then its track a point a record [E1 00 secsFromStart LE32 latitude×10^6 LE32 longitude×10^6
 *   LE32 00 00] (signed degrees);
 * - heart rates [EB 80 secsUtc2014 LE32] and a rate a minute from then;
 * - blood [F1 tz15 secsUtc2014 LE32 systolic diastolic];
 * - sleep [F2 secsLocal2014 LE32 (status<<4|type) minutes LE16], status 0 falls asleep, 1 sleeps,
 *   2 wakes; type 0 awake, 1 light, 2 deep.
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

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Band {

    public static final UUID UART_SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-77656C6F6F70");
    public static final UUID UART_RX = UUID.fromString("6E400002-B5A3-F393-E0A9-77656C6F6F70");
    public static final UUID UART_TX = UUID.fromString("6E400003-B5A3-F393-E0A9-77656C6F6F70");
    public static final UUID CCCD = standard(0x2902);

    /** Activity modes, as the app's labels number them. */
    private static final int WALK = 3;
    private static final int RUN = 4;
    private static final int RUN_TRAIN = 8;
    private static final int RIDE_TRAIN = 9;

    /** Download data frames go in blocks of one frame: the phone acks each before the next. */
    private static final int BLOCK_SIZE = 16;
    /** 2014-01-01 00:00:00 UTC, the band's epoch. */
    private static final long EPOCH_2014 = 1388534400L;
    private static final int JOROTO_M7 = 78;

    /**
     * A walk, run or ride the band recorded. Runs and rides carry a heart rate a minute (0 where
     * none) and their track, points of {latitude, longitude, seconds from the start}.
     */
    private static class Activity {
        final int mode;
        /** Unix seconds. */
        final long start;
        final int minutes;
        final int steps;
        final int distanceCm;
        /** kcal, as its record holds them; the totals carry cal, the unit the app reads. */
        final int calories;
        final int[] heartRates;
        final double[][] track;

        Activity(int mode, long start, int minutes, int steps, int distanceCm, int calories,
                 int[] heartRates, double[][] track) {
            this.mode = mode;
            this.start = start;
            this.minutes = minutes;
            this.steps = steps;
            this.distanceCm = distanceCm;
            this.calories = calories;
            this.heartRates = heartRates;
            this.track = track;
        }
    }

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
    /** Sets the settings block's bit that the app reads as "resources need an update". */
    public boolean resourcesNeedUpdate;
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
    /** In quarter hours east of UTC, as the phone set it; the band's days are local to it. */
    public int timeZone;
    public int battery = 76;
    /** What the band measures on the wearer. */
    public int pulse = 72;
    public int systolic = 120;
    public int diastolic = 80;
    /** The last music info the phone sent: track, artist and album. */
    public String[] music;

    // What the band recorded, in the order recorded; each download hands over what the phone has
    // not had yet.
    private final List<Activity> mActivities = new ArrayList<>();
    /** {start, then a rate a minute}. */
    private final List<long[]> mHeartRates = new ArrayList<>();
    /** {time, systolic, diastolic}. */
    private final List<long[]> mBloods = new ArrayList<>();
    /** {start, status, type, minutes}. */
    private final List<long[]> mSleep = new ArrayList<>();
    /** Today's totals as the phone set them, on the day mSetDay, over the first mSetCount activities. */
    private int[] mSetTotals;
    private long mSetDay;
    private int mSetCount;
    /** By download request: how many records of it the phone has had. */
    private final Map<Integer, Integer> mHandedOver = new HashMap<>();

    private final String mName;
    private final String mAddress;
    private final boolean mM7Wire;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BluetoothGattService> mServices = new ArrayList<>();
    private final BluetoothGattCharacteristic mRx;
    private final BluetoothGattCharacteristic mTx;
    private final BluetoothGattCharacteristic mBatteryLevel;
    private final BluetoothGattCharacteristic mRevision;

    private BluetoothGatt mGatt;
    private BluetoothGattCallback mPhone;
    private final Set<BluetoothGattCharacteristic> mSubscribed = new HashSet<>();
    private final List<byte[]> mReceived = new ArrayList<>();

    // The download under way: its request, its data, frames sent, records it hands over.
    private int mDownloadRequest;
    private byte[] mOutgoing;
    private int mFramesSent;
    private int mOutgoingRecords;
    private boolean mAwaitingHeadAck;
    private Boolean mLastDownloadCrcOk;

    // The upload under way (a request's head gives size, CRC and frames a block), and the last
    // one completed for each request.
    private int mUploadRequest;
    private byte[] mIncoming;
    private int mIncomingCrc;
    private int mIncomingBlock;
    private int mFramesReceived;
    private final Map<Integer, byte[]> mUploads = new HashMap<>();

    private final Runnable mPulse = this::pushPulse;
    private final Runnable mBloodReading = this::pushBloodReading;

    /**
     * @param firmware the Software Revision string, "id.x.version"
     */
    public Band(String name, String address, String firmware) {
        mName = name;
        mAddress = address;
        mM7Wire = Integer.parseInt(firmware.substring(0, firmware.indexOf('.'))) == JOROTO_M7;

        BluetoothGattService uart = new BluetoothGattService(UART_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mRx = new BluetoothGattCharacteristic(UART_RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        mTx = notifying(UART_TX);
        uart.addCharacteristic(mRx);
        uart.addCharacteristic(mTx);

        BluetoothGattService info = new BluetoothGattService(standard(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mRevision = readable(0x2A28, firmware.getBytes(StandardCharsets.UTF_8));
        info.addCharacteristic(mRevision);
        info.addCharacteristic(readable(0x2A25, address.replace(":", "").getBytes(StandardCharsets.UTF_8)));

        BluetoothGattService batteryService = new BluetoothGattService(standard(0x180F), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mBatteryLevel = notifying(standard(0x2A19));
        mBatteryLevel.setValue(new byte[]{(byte) battery});
        batteryService.addCharacteristic(mBatteryLevel);

        BluetoothGattService access = new BluetoothGattService(standard(0x1800), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        access.addCharacteristic(readable(0x2A00, name.getBytes(StandardCharsets.UTF_8)));

        mServices.addAll(Arrays.asList(uart, info, batteryService, access));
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
     * Every valid frame the phone wrote, in order (in plain framing, whatever the wire).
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

    /**
     * The bytes of the last upload of this request (0x04 firmware, 0x16 resources...) that
     * arrived whole; null if none did.
     */
    public byte[] uploaded(int request) {
        return mUploads.get(request);
    }

    /** The wearer presses "find phone". */
    public void findPhone() {
        send(new byte[]{0x0A, 0x01});
    }

    /**
     * The wearer walked from start (Unix seconds) for the minutes given; the band records the walk
     * and pushes its new totals for the day.
     */
    public void walk(long start, int minutes, int steps, int distanceCm, int calories) {
        record(new Activity(WALK, start, minutes, steps, distanceCm, calories, new int[0], new double[0][]));
    }

    /**
     * The wearer ran: as walk, with a heart rate a minute, which also joins the band's heart
     * rates, and the track.
     */
    public void run(long start, int minutes, int steps, int distanceCm, int calories, int[] heartRates, double[][] track) {
        exercise(RUN, start, minutes, steps, distanceCm, calories, heartRates, track);
    }

    /** The wearer ran, or rode, a training session started on the band: as run. */
    public void train(boolean riding, long start, int minutes, int steps, int distanceCm, int calories, int[] heartRates,
                      double[][] track) {
        exercise(riding ? RIDE_TRAIN : RUN_TRAIN, start, minutes, steps, distanceCm, calories, heartRates, track);
    }

    private void exercise(int mode, long start, int minutes, int steps, int distanceCm, int calories, int[] heartRates,
                          double[][] track) {
        record(new Activity(mode, start, minutes, steps, distanceCm, calories, heartRates, track));
        long[] rates = new long[1 + heartRates.length];
        rates[0] = start;
        for (int i = 0; i < heartRates.length; i++) {
            rates[1 + i] = heartRates[i];
        }
        mHeartRates.add(rates);
    }

    /** The band took the wearer's heart rate at that time. */
    public void heartRate(long time, int rate) {
        mHeartRates.add(new long[]{time, rate});
    }

    /** The band took a blood pressure reading at that time. */
    public void bloodPressure(long time, int systolic, int diastolic) {
        mBloods.add(new long[]{time, systolic, diastolic});
    }

    /**
     * The wearer slept from start through the stages given, each {type, minutes}: the first is
     * where they fell asleep, the last where they woke.
     */
    public void sleep(long start, int[]... stages) {
        for (int i = 0; i < stages.length; i++) {
            int status = i == 0 ? 0 : i == stages.length - 1 ? 2 : 1;
            mSleep.add(new long[]{start, status, stages[i][0], stages[i][1]});
            start += stages[i][1] * 60L;
        }
    }

    private void record(Activity activity) {
        mActivities.add(activity);
        send(totals(0x87));
    }

    /**
     * [cmd status steps LE32 distanceCm LE32 cal LE32 minutes LE32]: the totals of the
     * activities that started on the band's today, counted from the totals the phone set today.
     */
    private byte[] totals(int cmd) {
        long today = localDay(System.currentTimeMillis() / 1000);
        boolean set = mSetTotals != null && mSetDay == today;
        int steps = set ? mSetTotals[0] : 0;
        int distanceCm = set ? mSetTotals[1] : 0;
        int calories = set ? mSetTotals[2] : 0;
        int minutes = set ? mSetTotals[3] : 0;
        for (Activity activity : mActivities.subList(set ? mSetCount : 0, mActivities.size())) {
            if (localDay(activity.start) == today) {
                steps += activity.steps;
                distanceCm += activity.distanceCm;
                calories += activity.calories * 1000;
                minutes += activity.minutes;
            }
        }
        byte[] frame = new byte[20];
        frame[0] = (byte) cmd;
        putLe(frame, 2, steps, 4);
        putLe(frame, 6, distanceCm, 4);
        putLe(frame, 10, calories, 4);
        putLe(frame, 14, minutes, 4);
        return frame;
    }

    /**
     * [0..3 app mask][4..12 3 alarms: hh mm days][13..16 do not disturb][17 flags: 0-1
     * backlight, 2 wrist light, 3 loss alarm, 4 gps, 5 sedentary, 6 hand, 7 resources need an
     * update][18 flags: 0 vibration, 1 units, 2 portrait][21 height][22 weight][23 age][24..25
     * target steps][26 sex]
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
                | bit(sedentary, 5) | (wearHand & 1) << 6 | bit(resourcesNeedUpdate, 7));
        block[18] = (byte) (bit(vibration, 0) | (units & 1) << 1 | (portrait & 1) << 2);
        block[21] = (byte) height;
        block[22] = (byte) weight;
        block[23] = (byte) age;
        putLe(block, 24, targetSteps, 2);
        block[26] = (byte) sex;
        return block;
    }

    /**
     * The records of a download request that the phone has not had, in the formats above.
     */
    private byte[] records(int request) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<?> log = log(request);
        for (Object entry : log.subList(handedOver(request), log.size())) {
            byte[] record;
            if (entry instanceof Activity) {
                Activity activity = (Activity) entry;
                record = new byte[16 * (1 + activity.track.length)];
                record[0] = (byte) 0xE0;
                record[1] = (byte) activity.mode;
                putLe(record, 2, activity.start - EPOCH_2014, 4);
                putLe(record, 6, activity.minutes * 60, 2);
                putLe(record, 8, activity.steps, 4);
                putLe(record, 12, activity.distanceCm / 100, 2);
                putLe(record, 14, activity.calories, 2);
                for (int i = 0; i < activity.track.length; i++) {
                    int point = 16 * (1 + i);
                    record[point] = (byte) 0xE1;
                    putLe(record, point + 2, (long) activity.track[i][2], 4);
                    putLe(record, point + 6, Math.round(activity.track[i][0] * 1e6), 4);
                    putLe(record, point + 10, Math.round(activity.track[i][1] * 1e6), 4);
                }
            } else {
                long[] values = (long[]) entry;
                if (request == 0x12) {
                    record = new byte[5 + values.length];
                    record[0] = (byte) 0xEB;
                    record[1] = (byte) 0x80;
                    putLe(record, 2, values[0] - EPOCH_2014, 4);
                    for (int i = 1; i < values.length; i++) {
                        record[5 + i] = (byte) values[i];
                    }
                } else if (request == 0x2B) {
                    record = new byte[]{(byte) 0xF1, (byte) timeZone, 0, 0, 0, 0, (byte) values[1], (byte) values[2]};
                    putLe(record, 2, values[0] - EPOCH_2014, 4);
                } else {
                    record = new byte[8];
                    record[0] = (byte) 0xF2;
                    putLe(record, 1, values[0] - EPOCH_2014 + timeZone * 900L, 4);
                    record[5] = (byte) (values[1] << 4 | values[2]);
                    putLe(record, 6, values[3], 2);
                }
            }
            out.write(record, 0, record.length);
        }
        return out.toByteArray();
    }

    private List<?> log(int request) {
        switch (request) {
            case 0x05:
                return mActivities;
            case 0x12:
                return mHeartRates;
            case 0x2B:
                return mBloods;
            default:
                return mSleep;
        }
    }

    private int handedOver(int request) {
        Integer count = mHandedOver.get(request);
        return count == null ? 0 : count;
    }

    private long localDay(long unixSeconds) {
        return Math.floorDiv(unixSeconds + timeZone * 900L, 86400);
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

    private void onFrame(byte[] wire) {
        byte[] frame = mM7Wire ? fromM7Wire(wire) : wire;
        if (frame.length != 20 || frame[19] != sum(frame)) {
            return;
        }
        mReceived.add(frame);
        int cmd = frame[0] & 0xFF;
        switch (cmd) {
            case 0x01:
                onInit(frame);
                break;
            case 0x03:
                onSetting(frame);
                break;
            case 0x07:
                send(totals(0x87));
                break;
            case 0x08:
                onSetPedometer(frame);
                break;
            case 0x05:
            case 0x12:
            case 0x2B:
            case 0x2D:
                onDataRequest(cmd);
                break;
            case 0x27:
                measure(frame, mPulse);
                break;
            case 0x29:
                measure(frame, mBloodReading);
                break;
            case 0x04:
            case 0x16:
            case 0x17:
            case 0x23:
            case 0x24:
            case 0x11:
                onUpload(frame);
                break;
            default:
                if (mOutgoing != null && cmd == (mDownloadRequest + 1 | 0x80)) {
                    onDownloadAck(frame);
                }
                break;
        }
    }

    /**
     * [01 01 secondsSince2014 LE32 timeZone crc LE16]: the band takes the clock and the time zone
     * (quarter hours for an M7, half hours for the others), says its settings follow (status 0,
     * available 1) and downloads them.
     */
    private void onInit(byte[] frame) {
        clockSeconds = getLe(frame, 2, 4);
        timeZone = mM7Wire ? frame[6] : frame[6] * 2;
        send(new byte[]{(byte) 0x81, 0x00, 0x01});
        startDownload(0x01, settingsBlock(), 0);
    }

    /**
     * [08 steps LE32 distanceCm LE32 cal LE32 minutes LE16]: today's totals from now on
     * count from these; answered [88 00].
     */
    private void onSetPedometer(byte[] frame) {
        mSetTotals = new int[]{(int) getLe(frame, 1, 4), (int) getLe(frame, 5, 4), (int) getLe(frame, 9, 4),
                (int) getLe(frame, 13, 2)};
        mSetDay = localDay(System.currentTimeMillis() / 1000);
        mSetCount = mActivities.size();
        send(new byte[]{(byte) 0x88, 0x00});
    }

    /**
     * [request]: answered [request|80 status available]; when there are records, they follow.
     */
    private void onDataRequest(int request) {
        byte[] data = records(request);
        send(new byte[]{(byte) (request | 0x80), 0x00, (byte) (data.length > 0 ? 1 : 0)});
        if (data.length > 0) {
            startDownload(request, data, log(request).size());
        }
    }

    /**
     * Head [request+1, 00, 00, size LE32, crc LE16, block LE16]; the frames follow block by block
     * as the phone acks.
     */
    private void startDownload(int request, byte[] data, int records) {
        mDownloadRequest = request;
        mOutgoing = data;
        mOutgoingRecords = records;
        mFramesSent = 0;
        mAwaitingHeadAck = true;
        mLastDownloadCrcOk = null;
        byte[] head = new byte[20];
        head[0] = (byte) (request + 1);
        putLe(head, 3, data.length, 4);
        putLe(head, 7, crc16(data), 2);
        putLe(head, 9, BLOCK_SIZE, 2);
        send(head);
    }

    /**
     * Head ack [A sumOk code(2) ..]; block ack [A sumOk (2<<14 | lastIndex) resend]; final ack
     * [A sumOk (3<<14 | count) resend crcOk], A being the data code | 80. A bad ack ends the
     * download; a good final one hands the records over.
     */
    private void onDownloadAck(byte[] ack) {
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
                if (mLastDownloadCrcOk && mDownloadRequest != 0x01) {
                    mHandedOver.put(mDownloadRequest, mOutgoingRecords);
                }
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
            frame[0] = (byte) (mDownloadRequest + 1);
            frame[1] = (byte) (state << 6 | mFramesSent >> 8);
            frame[2] = (byte) mFramesSent;
            int offset = mFramesSent * 16;
            System.arraycopy(mOutgoing, offset, frame, 3, Math.min(16, mOutgoing.length - offset));
            send(frame);
        }
    }

    /**
     * [27|29 1|0] answered [A7|A9 00]: 1 starts the measuring, 0 stops it.
     */
    private void measure(byte[] frame, Runnable measuring) {
        mHandler.removeCallbacks(measuring);
        if (frame[1] == 1) {
            mHandler.postDelayed(measuring, 1000);
        }
        send(new byte[]{(byte) (frame[0] | 0x80), 0x00});
    }

    /** [28 rate], each second while measuring. */
    private void pushPulse() {
        send(new byte[]{0x28, (byte) pulse});
        mHandler.postDelayed(mPulse, 1000);
    }

    /** [2A diastolic systolic], once, and kept with the band's readings. */
    private void pushBloodReading() {
        bloodPressure(System.currentTimeMillis() / 1000, systolic, diastolic);
        send(new byte[]{0x2A, (byte) diastolic, (byte) systolic});
    }

    /**
     * Head [U 00 00 size LE32 crc LE16 blockBytes LE16], answered [U|80 00 00 00] (music info
     * the same); then frames [U (state<<14 | index) 16 bytes], music info's numbered from 1 and
     * not acknowledged, the others acknowledged after each block [U|80 00 (2<<14 | index) 00] and
     * after the last [U|80 00 (3<<14 | index) 00 crcOk].
     */
    private void onUpload(byte[] frame) {
        int request = frame[0] & 0xFF;
        int index = (frame[1] & 0x3F) << 8 | (frame[2] & 0xFF);
        if ((frame[1] & 0xFF) >> 6 == 0 && index == 0) {
            mUploadRequest = request;
            mIncoming = new byte[(int) getLe(frame, 3, 4)];
            mIncomingCrc = (int) getLe(frame, 7, 2);
            mIncomingBlock = (int) getLe(frame, 9, 2) / 16;
            mFramesReceived = 0;
            send(new byte[]{(byte) (request | 0x80), 0x00, 0x00, 0x00});
            return;
        }
        if (request != mUploadRequest || mIncoming == null) {
            return;
        }
        int offset = mFramesReceived * 16;
        if (offset < mIncoming.length) {
            System.arraycopy(frame, 3, mIncoming, offset, Math.min(16, mIncoming.length - offset));
            mFramesReceived++;
        }
        boolean whole = mFramesReceived * 16 >= mIncoming.length;
        if (request == 0x11) {
            if (whole) {
                onMusicInfo(mIncoming);
                mIncoming = null;
            }
            return;
        }
        if (whole) {
            boolean crcOk = crc16(mIncoming) == mIncomingCrc;
            send(new byte[]{(byte) (request | 0x80), 0x00, (byte) (3 << 6 | index >> 8), (byte) index, 0x00,
                    (byte) (crcOk ? 0 : 1)});
            if (crcOk) {
                onUploaded(request, mIncoming);
            }
            mIncoming = null;
        } else if (mIncomingBlock > 0 && mFramesReceived % mIncomingBlock == 0) {
            send(new byte[]{(byte) (request | 0x80), 0x00, (byte) (2 << 6 | index >> 8), (byte) index, 0x00});
        }
    }

    /**
     * Firmware takes the revision its image begins with; resources are then in order.
     */
    private void onUploaded(int request, byte[] bytes) {
        mUploads.put(request, bytes);
        if (request == 0x04) {
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == 0) {
                    mRevision.setValue(Arrays.copyOf(bytes, i));
                    break;
                }
            }
        } else {
            resourcesNeedUpdate = false;
        }
    }

    /** [playing][track 0][artist 0][album 0] */
    private void onMusicInfo(byte[] bytes) {
        music = new String(bytes, 1, bytes.length - 2, StandardCharsets.UTF_8).split("\0", -1);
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
        if (mM7Wire) {
            frame = toM7Wire(frame, payload.length);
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
                mIncoming = null;
                mHandler.removeCallbacks(mPulse);
                mHandler.removeCallbacks(mBloodReading);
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

    /**
     * The M7 wire to plain framing: byte 19 holds (code + 15) << 1, with bit 0 set on answers,
     * which leave their status byte out (it is 0 then); a setting's sub-command is 0x20 up.
     */
    private static byte[] fromM7Wire(byte[] wire) {
        byte[] frame = Arrays.copyOf(wire, 20);
        int last = frame[19] & 0xFF;
        if ((last & 1) == 0) {
            frame[0] = (byte) ((last >> 1) - 15);
        } else {
            frame[0] = (byte) ((last >> 1) - 15 | 0x80);
            System.arraycopy(wire, 1, frame, 2, 17);
            frame[1] = 0;
        }
        if (frame[0] == 0x03) {
            frame[1] -= 0x20;
        }
        frame[19] = sum(frame);
        return frame;
    }

    /** Plain framing to the M7 wire; byte 0 carries the count of bytes that mean something. */
    private static byte[] toM7Wire(byte[] frame, int count) {
        byte[] wire = Arrays.copyOf(frame, 20);
        int cmd = frame[0] & 0xFF;
        if ((cmd & 0x80) == 0) {
            wire[19] = (byte) ((cmd + 15) << 1);
        } else {
            wire[19] = (byte) (((cmd & 0x7F) + 15) << 1 | 1);
            System.arraycopy(frame, 2, wire, 1, 17);
            wire[18] = 0;
        }
        wire[0] = (byte) count;
        if (cmd == 0x83) {
            wire[1] += 0x20;
        }
        return wire;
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
