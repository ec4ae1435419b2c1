/*
 * Contract for the device manager: asynchronous info getters that report through
 * OnDeviceInfoListener, setters for notification listeners, feature queries and a raw write.
 * DeviceType maps the firmware ID found in the software revision to a Bluetooth key, a display
 * name and an icon resource. DeviceManager resolves the type by matching firmware IDs, so those
 * IDs act as lookup keys.
 */
package com.brinorix.wirstband.module.connection.device;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.ble.client.channel.WriteChannel;

public interface IDeviceManager {

    /**
     * In DeviceManager a failed read reports res false with a null value. Otherwise the value is
     * an Integer for battery, a Long for time or a String.
     */
    interface OnDeviceInfoListener<T> {
        void onGetDeviceInfo(boolean res, T value);
    }

    /**
     * Drops cached info so the next getters read from the device again.
     */
    void reset();

    /**
     * When isAfresh is true the value is always read from the device instead of the cache.
     */
    void getBatteryLevel(IDeviceManager.OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh);

    void getCurrentTime(IDeviceManager.OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh);

    void getSRS(IDeviceManager.OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh);

    void getModelNumber(IDeviceManager.OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh);

    void getSerialNumber(IDeviceManager.OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh);

    void getDeviceName(IDeviceManager.OnDeviceInfoListener onDeviceInfoListener, boolean isAfresh);

    void setOnDataNotificationListener(NotificationListener listener);

    void setOnBatteryNotificationListener(NotificationListener listener);

    void setOnPedometerNotificationListener(NotificationListener onPedometerNotificationListener);

    boolean isSupportHalfTimeZone();

    boolean isSupportFontResources();

    boolean isSupportGPS();

    DeviceType getDeviceType();

    boolean isSupportBackLightLevel();

    boolean write(byte[] data, WriteChannel.OnWriteListener onWriteListener);

    enum DeviceInfo {

        BATTERY,

        TIME,

        MANUFACTURER_NAME,

        FIRMWARE_REVISION,

        SOFTWARE_REVISION,

        MODEL_NUMBER,

        DEVICE_NAME,

        SERIAL_NUMBER,

        HARDWARE_REVISION,
    }

    /**
     * Lookups take the first entry whose firmware ID matches, so each ID must stay unique. None
     * uses ID 0.
     */
    enum DeviceType {
        None(0, "None", "None", R.mipmap.device_searchfail),
        Public_Now(1, "Now", "NOW", R.mipmap.device_now),
        Public_Now2(2, "Now2", "NOW2", R.mipmap.device_now2),
        Public_XH2(3, "B08", "W02", R.mipmap.device_tommy2),
        Public_XH3(4, "XH3", "XH3", R.mipmap.device_xh3),
        Lenovo_G02(11, "G02", "G02", R.mipmap.device_now),
        Lenovo_G03(12, "Lenovo G03", "G03", R.mipmap.device_now2),
        AMIR_Now2(13, "SO2", "AMIR SO2", R.mipmap.device_now2),
        Lenovo_XH3(44, "XH3", "XH3", R.mipmap.device_xh3),
        Kivalo_XH3(54, "Kivalo", "Kivalo", R.mipmap.device_xh3),
        Yijian_XH3(64, "XH3", "XH3", R.mipmap.device_xh3),
        Joroto_Now2(72, "M3S", "M3S", R.mipmap.device_m3s),
        Lenovo_XH3S(45, "Lenovo W5","W5",R.mipmap.device_xh3s),
        Lenovo_G10(46, "Lenovo G10","G10",R.mipmap.device_now2),
        Joroto_M7(78, "M7","M7",R.mipmap.device_joroto_m7);

        private int firmwareID = 0;
        private String bluetoothKey = null;
        private String showName = null;
        private int iconID = -1;

        DeviceType(int firmwareID, String bluetoothKey, String showName, int iconID) {
            this.firmwareID = firmwareID;
            this.bluetoothKey = bluetoothKey;
            this.showName = showName;
            this.iconID = iconID;
        }

        public int getFirmwareID() {
            return firmwareID;
        }

        public String getBluetoothKey() {
            return bluetoothKey;
        }

        public String getShowName() {
            return showName;
        }

        public int getIconID() {
            return iconID;
        }

        /**
         * Linear scan over values(); -1 or an unknown ID gives None, and 0 also resolves to None.
         */
        public static DeviceType getDeviceTypeFromID(int firmwareID) {
            DeviceType currentDeviceType = None;
            if (firmwareID != -1) {
                for (DeviceType deviceType : values()) {
                    if (deviceType.getFirmwareID() == firmwareID) {
                        currentDeviceType = deviceType;
                        break;
                    }
                }
            }
            return currentDeviceType;
        }
    }

}
