/*
 * Singleton that caches device information read over Bluetooth LE, forwards device notifications
 * to app listeners and answers feature questions from the device's software revision. Each info
 * getter either answers at once from its cached field or starts a read through ChannelInitializer,
 * whose callback stores the parsed value and then reports it to the listener. The cached software
 * revision (mSRS) is the key shared state: getDeviceType, getVersion, the notification frame
 * conversion and every isSupport check derive from it. Until getSRS has read it, or after reset,
 * the type is None and each isSupport check returns false.
 */
package com.brinorix.wirstband.module.connection.device;

import android.text.TextUtils;

import com.brinorix.wirstband.ble.client.channel.NotificationChannel;
import com.brinorix.wirstband.ble.client.channel.ReadChannel;
import com.brinorix.wirstband.ble.client.channel.WriteChannel;
import com.brinorix.wirstband.module.connection.device.channel.ChannelInitializer;
import com.brinorix.wirstband.module.datasync.actions.SyncPedometerAction;
import com.brinorix.wirstband.protocols.ConversionCmdManager;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.Verifier;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.GregorianCalendar;

public class DeviceManager implements IDeviceManager {

    /**
     * Charset used by parseValueStr to turn characteristic bytes into strings.
     */
    private final String charsetName = "UTF-8";

    /**
     * -1 marks the level as not yet read, which forces getBatteryLevel to read from the device.
     */
    private int mBateryLevel = -1;

    /**
     * Epoch millis from the last time read; -1 means not read or not parseable.
     */
    private long mCurrentTime = -1;

    private String mModelNumber = null;

    private String mSerialNumber = null;

    private String mDeviceName = null;

    /**
     * Software revision string; the number before its first dot is the firmware ID and the number
     * after its last dot is the version.
     */
    private String mSRS = null;

    /**
     * Set through the setters; any may be null, and the dispatch code checks each one before use.
     */
    private NotificationListener mOnDataNotificationListener;

    private NotificationListener mOnBatteryNotificationListener;

    private NotificationListener mOnPedometerNotificationListener;


    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class Singleton {
        private static DeviceManager mInstance = new DeviceManager();
    }

    public static DeviceManager getInstance() {
        return Singleton.mInstance;
    }

    private DeviceManager() {

    }

    public String getDeviceVersion() {
        return mSRS;
    }

    /**
     * Channel-level listener to register on the data notification channel; it routes each packet
     * through notifyOnDataNotificationListener.
     */
    public NotificationChannel.OnNotificationListener getDataNotificationListener() {
        return mDataNotificationListener;
    }

    public NotificationChannel.OnNotificationListener getBatteryNotificationListener() {
        return mBatteryNotificationListener;
    }

    /**
     * Created as a field initializer, so it exists before any caller can fetch it through
     * getDataNotificationListener.
     */
    private NotificationChannel.OnNotificationListener mDataNotificationListener = new NotificationChannel.OnNotificationListener() {
        @Override
        public void onNotificationRecieved(byte[] value) {
            notifyOnDataNotificationListener(value);
        }
    };


    /**
     * Live pedometer packets go parsed to the pedometer listener, except during a manual sync or
     * when no pedometer listener is set. In those cases the raw bytes, pedometer packets included,
     * go to the data listener. With neither listener set, the packet is dropped. The packet is
     * tested and parsed in the app's frame, converted from the device type's wire form as
     * BleChannel converts what it queues.
     */
    private void notifyOnDataNotificationListener (byte[] value) {
        // A null packet yields a null frame, which fails isPedometerData, so the data listener
        // then receives the null. The conversion depends on getDeviceType and therefore on mSRS
        // being read.
        byte[] frame = value != null ? ConversionCmdManager.getInstance().parseCommand(getDeviceType(), value) : null;
        if(!SyncPedometerAction.isManualSync
                && isPedometerData (frame)
                && mOnPedometerNotificationListener != null){
            mOnPedometerNotificationListener.onNotificationRecieved(parsePedometer(frame));

        }else if(mOnDataNotificationListener != null) {
            // The original wire bytes are passed here, not the converted frame.
            mOnDataNotificationListener.onNotificationRecieved(value);
        }
    }

    // Live pedometer packets are 20 valid bytes starting with 0x87
    private boolean isPedometerData(byte[] value) {
        // The first byte is masked to compare it as unsigned, since 0x87 is negative as a Java
        // byte.
        return value != null && value.length == 20 && Verifier.isValidData(value)
                && (value[0]&0xff) == (0x87&0xff);
    }

    /**
     * Frame layout from offset 2: four little-endian ints at offsets 2, 6, 10 and 14, ending at
     * byte 18 of the 20. Distance is integer-divided by 100, so a raw 12345 becomes 123.
     */
    private GetPedometerTransAction.Pedometer parsePedometer (byte[] value) {
        ByteBuffer bb = ByteBuffer.wrap(value);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) bb).position(2);
        GetPedometerTransAction.Pedometer pedometer = new GetPedometerTransAction.Pedometer();
        pedometer.setStepCount(bb.getInt());
        pedometer.setDistance(bb.getInt()/100);
        pedometer.setCalories(bb.getInt());
        pedometer.setTotalTime(bb.getInt());
        return pedometer;
    }

    /**
     * Battery packets are forwarded unparsed; with no listener set they are dropped.
     */
    private NotificationChannel.OnNotificationListener mBatteryNotificationListener = new NotificationChannel.OnNotificationListener() {
        @Override
        public void onNotificationRecieved(byte[] value) {
            if (mOnBatteryNotificationListener != null) {
                mOnBatteryNotificationListener.onNotificationRecieved(value);
            }
        }
    };

    /**
     * Answers from the cache only when no refresh is asked, a level is known and a listener
     * exists. A null listener therefore always triggers a read that just fills the cache. The
     * first byte read is taken as the level, so 0x50 gives 80. On a failed read the cache stays as
     * it was and the listener gets (false, null).
     */
    @Override
    public void getBatteryLevel(final OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh) {
        if (isAfresh || mBateryLevel == -1 || onDeviceInfoListener == null) {
            ChannelInitializer.readBattery(new ReadChannel.OnReadListener() {
                @Override
                public void onRead(boolean res, byte[] value) {
                    if (res) {
                        mBateryLevel = (int) value[0];
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(true, mBateryLevel);
                        }
                    } else {
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(false, null);
                        }
                    }
                }
            });
        } else {
            onDeviceInfoListener.onGetDeviceInfo(true, mBateryLevel);
        }
    }

    /**
     * Same cache rule as getBatteryLevel. If the read succeeds but parseCurrentTime cannot parse
     * it, -1 is stored and reported with true, and the next call reads again because -1 counts as
     * unread.
     */
    @Override
    public void getCurrentTime(final OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh) {
        if (isAfresh || mCurrentTime == -1 || onDeviceInfoListener == null) {
            ChannelInitializer.readTime(new ReadChannel.OnReadListener() {
                @Override
                public void onRead(boolean res, byte[] value) {
                    if (res) {
                        mCurrentTime = parseCurrentTime(value);
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(true, mCurrentTime);
                        }
                    } else {
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(false, null);
                        }
                    }
                }

            });
        } else {
            onDeviceInfoListener.onGetDeviceInfo(true, mCurrentTime);
        }
    }

    /**
     * The stored revision feeds getDeviceType and every feature check. A null payload is parsed to
     * an empty string, which still counts as unread next time.
     */
    @Override
    public void getSRS(final OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh) {
        if (isAfresh || TextUtils.isEmpty(getDeviceVersion()) || onDeviceInfoListener == null) {
            ChannelInitializer.readSoftwareRevision(new ReadChannel.OnReadListener() {
                @Override
                public void onRead(boolean res, byte[] value) {
                    if (res) {
                        mSRS = parseValueStr(value);
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(true, getDeviceVersion());
                        }
                    } else {
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(false, null);
                        }
                    }
                }
            });
        } else {
            onDeviceInfoListener.onGetDeviceInfo(true, getDeviceVersion());
        }
    }

    /**
     * Same cache rule; an empty cached string is treated like an unread one.
     */
    @Override
    public void getModelNumber(final OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh) {
        if (isAfresh || TextUtils.isEmpty(mModelNumber) || onDeviceInfoListener == null) {
            ChannelInitializer.readModelNumber(new ReadChannel.OnReadListener() {
                @Override
                public void onRead(boolean res, byte[] value) {
                    if (res) {
                        mModelNumber = parseValueStr(value);
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(true, mModelNumber);
                        }
                    } else {
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(false, null);
                        }
                    }
                }
            });
        } else {
            onDeviceInfoListener.onGetDeviceInfo(true, mModelNumber);
        }
    }

    @Override
    public void getSerialNumber(final OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh) {
        if (isAfresh || TextUtils.isEmpty(mSerialNumber) || onDeviceInfoListener == null) {
            ChannelInitializer.readSerialNumber(new ReadChannel.OnReadListener() {
                @Override
                public void onRead(boolean res, byte[] value) {
                    if (res) {
                        mSerialNumber = parseValueStr(value);
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(true, mSerialNumber);
                        }
                    } else {
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(false, null);
                        }
                    }
                }
            });
        } else {
            onDeviceInfoListener.onGetDeviceInfo(true, mSerialNumber);
        }
    }

    @Override
    public void getDeviceName(final OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh) {
        if (isAfresh || TextUtils.isEmpty(mDeviceName) || onDeviceInfoListener == null) {
            ChannelInitializer.readDeviceName(new ReadChannel.OnReadListener() {
                @Override
                public void onRead(boolean res, byte[] value) {
                    if (res) {
                        mDeviceName = parseValueStr(value);
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(true, mDeviceName);
                        }
                    } else {
                        if (onDeviceInfoListener != null) {
                            onDeviceInfoListener.onGetDeviceInfo(false, null);
                        }
                    }
                }
            });
        } else {
            onDeviceInfoListener.onGetDeviceInfo(true, mDeviceName);
        }
    }

    /**
     * Support depends on device type and, for some types, a minimum version. Example: revision
     * "4.0.11" gives firmware ID 4 (Public_XH3) and version 11, so the result is true. Cases that
     * only break keep the initial false.
     */
    @Override
    public boolean isSupportHalfTimeZone() {
        boolean isSupportHalfTimeZone = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType) {
            case Public_XH2:
                isSupportHalfTimeZone = false;
                break;
            case Public_XH3:
                if (version >= 11) {
                    isSupportHalfTimeZone = true;
                }
                break;
            case Lenovo_XH3:
                break;
            case Lenovo_G02:
                if (version >= 9) {
                    isSupportHalfTimeZone = true;
                }
                break;
            case Lenovo_G03:
                if (version >= 23) {
                    isSupportHalfTimeZone = true;
                }
                break;
            case Lenovo_G10:
                isSupportHalfTimeZone = true;
                break;
            case AMIR_Now2:
                break;
            case Kivalo_XH3:
                isSupportHalfTimeZone = true;
                break;
            case Joroto_Now2:
                isSupportHalfTimeZone = true;
                break;
            case Lenovo_XH3S:
                isSupportHalfTimeZone = true;
                break;
            case Joroto_M7:
                isSupportHalfTimeZone = true;
                break;
            default:
                isSupportHalfTimeZone = false;
                break;
        }
        return isSupportHalfTimeZone;
    }

    /**
     * Same type-and-version scheme as isSupportHalfTimeZone, with its own thresholds. Lenovo_G02,
     * for example, needs version 7 or later.
     */
    @Override
    public boolean isSupportFontResources() {
        boolean isSupportFontResources = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType) {
            case Public_XH2:
                isSupportFontResources = false;
                break;
            case Public_XH3:
                if (version >= 11) {
                    isSupportFontResources = true;
                }
                break;
            case Lenovo_XH3:
                break;
            case Lenovo_G02:
                if (version >= 7) {
                    isSupportFontResources = true;
                }
                break;
            case Lenovo_G03:
                if (version >= 22) {
                    isSupportFontResources = true;
                }
                break;
            case Lenovo_G10:
                break;
            case AMIR_Now2:
                break;
            case Kivalo_XH3:
                isSupportFontResources = true;
                break;
            default:
                isSupportFontResources = false;
                break;
        }
        return isSupportFontResources;
    }

    @Override
    public boolean isSupportGPS() {
        boolean isSupportGPS = false;
        DeviceType deviceType = getDeviceType();
        switch (deviceType) {
            case Lenovo_XH3S:
                isSupportGPS = true;
                break;
            default:
                isSupportGPS = false;
                break;
        }
        return isSupportGPS;
    }

    /**
     * Same lookup as DeviceType.getDeviceTypeFromID. It never returns null, so the switch
     * statements in the feature checks can use its result directly.
     */
    @Override
    public DeviceType getDeviceType() {
        DeviceType currentDeviceType = DeviceType.None;
        int currentFirmwareID = getFirmwareID();
        if (currentFirmwareID != -1) {
            for (DeviceType deviceType : DeviceType.values()) {
                if (deviceType.getFirmwareID() == currentFirmwareID) {
                    currentDeviceType = deviceType;
                    break;
                }
            }
        }
        return currentDeviceType;
    }

    // Firmware ID is the part of the software revision before the first dot
    private int getFirmwareID() {
        int firmwareID = -1;
        if (!TextUtils.isEmpty(getDeviceVersion())) {
            try {
                int firstIndex = getDeviceVersion().indexOf(".");
                firmwareID = Integer.parseInt(getDeviceVersion().substring(0, firstIndex).trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return firmwareID;
    }

    // Version is the part of the software revision after the last dot
    private int getVersion() {
        int version = 0;
        if (!TextUtils.isEmpty(getDeviceVersion())) {
            try {
                int firstIndex = getDeviceVersion().lastIndexOf(".");
                version = Integer.parseInt(getDeviceVersion().substring(firstIndex + 1, getDeviceVersion().length()).trim());

            } catch (Exception e) {
                version = 0;
            }
        }
        return version;
    }

    /**
     * Clearing mSRS also makes getDeviceType return None and every isSupport check false until
     * getSRS reads the revision again.
     */
    @Override
    public void reset() {
        mBateryLevel = -1;
        mCurrentTime = -1;
        mSRS = null;
        mModelNumber = null;
        mDeviceName = null;
    }

    /**
     * Parses the version the same way as getVersion, but returns false instead of using 0 when
     * parsing fails.
     */
    @Override
    public boolean isSupportBackLightLevel() {
        boolean isSupportBLL = false;
        if (!TextUtils.isEmpty(getDeviceVersion())) {
            String srs = getDeviceVersion();
            int version = 0;
            try {
                int firstIndex = srs.lastIndexOf(".");
                version = Integer.parseInt(srs.substring(firstIndex + 1, srs.length()).trim());
            } catch (Exception e) {
                return false;
            }
            switch (getDeviceType()) {
                case Lenovo_XH3S:
                    if (version >= 8) {
                        isSupportBLL = true;
                    }
                    break;
                default:
                    isSupportBLL = false;
            }
        }
        return isSupportBLL;
    }

    @Override
    public void setOnDataNotificationListener(NotificationListener listener) {
        mOnDataNotificationListener = listener;
    }

    @Override
    public void setOnBatteryNotificationListener(NotificationListener listener) {
        mOnBatteryNotificationListener = listener;
    }

    @Override
    public void setOnPedometerNotificationListener(NotificationListener listener) {
        mOnPedometerNotificationListener = listener;
    }

    /**
     * Returns whatever ChannelInitializer.write reports for queuing the data.
     */
    @Override
    public boolean write(byte[] data, WriteChannel.OnWriteListener onWriteListener) {
        return ChannelInitializer.write(data, onWriteListener);
    }

    /**
     * A null payload yields "", which the info getters treat as not yet read. UTF-8 is a charset
     * every Java platform must support, so the catch is not reached in practice.
     */
    private String parseValueStr(byte[] value) {
        String valueStr = "";
        if (value != null) {
            try {
                valueStr = new String(value, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return valueStr;
    }

    /**
     * Layout: year as 2 little-endian bytes, then month (1-based, converted to GregorianCalendar's
     * 0-based month, so 1 becomes 0), day, hour, minute and second. Three more bytes are read but
     * not used. Those reads still require at least 10 bytes, and a shorter array throws, is caught
     * and gives -1. The calendar uses the phone's default time zone.
     */
    private long parseCurrentTime(byte[] value) {
        long currentTime = -1;
        if (value != null) {
            GregorianCalendar calendar = null;
            try {
                int index = 0;
                int year = (short) (((value[index++] & 0xff) | ((value[index++] & 0xff) << 8)));
                int month = (value[index++] & 0xff) - 1;
                int day = value[index++] & 0xff;
                int hour = value[index++] & 0xff;
                int min = value[index++] & 0xff;
                int sec = value[index++] & 0xff;
                int zone = value[index++] & 0xff;
                int seconfDistance = value[index++] & 0xff;
                int dayOfWeek = value[index++] & 0xff;
                calendar = new GregorianCalendar(year, month, day, hour, min, sec);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (calendar != null) {
                currentTime = calendar.getTimeInMillis();
            }
        }
        return currentTime;
    }

    /**
     * Types with no case, and Joroto_M7, stay false. Lenovo_XH3S needs version 11 and Lenovo_G10
     * needs version 12.
     */
    public boolean isSupportCheckSportStatus() {
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType) {
            case Joroto_M7:
                break;
            case Lenovo_XH3S:
                if (version >= 11) {
                    isUsable = true;
                }
                break;
            case Lenovo_G10:
                if (version >= 12) {
                    isUsable = true;
                }
                break;
        }
        return isUsable;
    }

    /**
     * Only Lenovo_XH3S from version 17 qualifies.
     */
    public boolean isSupportCheckBmpState(){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType){
            case Lenovo_XH3S:
                if(version >= 17){
                    isUsable = true;
                }
                break;
        }
        return isUsable;
    }

    /**
     * Only Lenovo_G03 from version 26 qualifies.
     */
    public boolean isSupportCheckFontState (){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType){
            case Lenovo_G03:
                if(version >= 26){
                    isUsable = true;
                }
                break;
        }
        return isUsable;
    }

    /**
     * Joroto_M7 qualifies at any version and Lenovo_XH3S from version 13.
     */
    public boolean isSupportVibrationSwitch(){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType){
            case Lenovo_XH3S:
                if(version >= 13){
                    isUsable = true;
                }
                break;
            case Joroto_M7:
                isUsable = true;
                break;
        }
        return isUsable;
    }


    /**
     * Per-type minimum versions; Joroto_M7 qualifies at any version.
     */
    public boolean isSupportChangeUnit(){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        int version = getVersion();
        switch (deviceType){
            case Lenovo_G10:
                if(version >= 25){
                    isUsable = true;
                }
                break;
            case Lenovo_XH3S:
                if(version >= 18){
                    isUsable = true;
                }
                break;
            case Joroto_Now2:
                if(version >= 9){
                    isUsable = true;
                }
                break;
            case Joroto_M7:
                isUsable = true;
                break;
        }
        return isUsable;
    }

    /**
     * Depends on device type only; the version is not checked.
     */
    public boolean isSupportSyncHeartRate(){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        switch (deviceType){
            case Kivalo_XH3:
            case Lenovo_G10:
                isUsable = true;
                break;
        }
        return isUsable;
    }

    /**
     * Only Joroto_M7 qualifies, regardless of version.
     */
    public boolean isSupportSyncBlood(){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        switch (deviceType){
            case Joroto_M7:
                isUsable = true;
                break;
        }
        return isUsable;
    }


    /**
     * Only Joroto_M7 qualifies, regardless of version.
     */
    public boolean isSupportSyncSleepData(){
        boolean isUsable = false;
        DeviceType deviceType = getDeviceType();
        switch (deviceType){
            case Joroto_M7:
                isUsable = true;
                break;
        }
        return isUsable;
    }
}
