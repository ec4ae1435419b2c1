/*
 * Reflectively turns annotated channel declarations into live BLE channels for the connected
 * device type, then gives callers one method per action. init() fills three static tables: the
 * classes to scan, device type to declaring class, and notification function to listener.
 * setUpChannels() must run after init(). For the chosen type, it walks that class's fields and
 * registers each channel with the BLEClient singleton. It also records read and write channels in
 * mFunctionChannelMap, which write() and the read methods look up by function. All state is static
 * and shared, so each setUpChannels() call replaces what the previous one built.
 */
package com.brinorix.wirstband.module.connection.device.channel;

import com.brinorix.wirstband.ble.client.BLEClient;
import com.brinorix.wirstband.ble.client.channel.BaseChannel;
import com.brinorix.wirstband.ble.client.channel.NotificationChannel;
import com.brinorix.wirstband.ble.client.channel.ReadChannel;
import com.brinorix.wirstband.ble.client.channel.WriteChannel;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.connection.device.channel.annotations.Channel;
import com.brinorix.wirstband.module.connection.device.channel.annotations.Devices;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChannelInitializer {

    public enum ChannelFunctions {
        ACTION_SEND, ACTION_RECEIVE,
        READ_BATTERY, READ_TIME, READ_SERIALNUMBER, READ_MODELNUMBER, READ_SOFTWAREREVISION, READ_DEVICENAME,
        NOTICATION_DATA, NOTICATION_BATTERY
    }

    private static List<Class> mScanClassList = new ArrayList<>();
    /**
     * A device type listed by two scanned classes maps to whichever class is scanned last, since
     * put() overwrites.
     */
    private static Map<IDeviceManager.DeviceType, Class> mDeviceClassMap = new HashMap<>();

    private static Map<ChannelFunctions, NotificationChannel.OnNotificationListener> mNotificationMap = new HashMap<>();

    /**
     * Holds only read and write channels; notification channels are registered with BLEClient but
     * never stored here.
     */
    private static Map<ChannelFunctions, BaseChannel> mFunctionChannelMap = new HashMap<>();

    /**
     * The scan list must be filled before initDeviceClassMap() iterates it. The notification map
     * must be ready before any setUpChannels() call, because setUpChannel() reads listeners from
     * it.
     */
    public static void init() {
        initScanClassList();
        initNotificationMap();
        initDeviceClassMap();
    }

    private static void initNotificationMap() {
        mNotificationMap.put(ChannelFunctions.NOTICATION_DATA, DeviceManager.getInstance().getDataNotificationListener());
        mNotificationMap.put(ChannelFunctions.NOTICATION_BATTERY, DeviceManager.getInstance().getBatteryNotificationListener());
    }

    private static void initScanClassList() {
        mScanClassList.add(DefaultChannels.class);
    }

    private static void initDeviceClassMap() {
        for (Class clazz : mScanClassList) {
            for (Annotation annotation : clazz.getDeclaredAnnotations()) {
                if (annotation instanceof Devices) {
                    Devices devices = (Devices) annotation;
                    if (devices != null) {
                        for (IDeviceManager.DeviceType type : devices.deviceTypes()) {
                            mDeviceClassMap.put(type, clazz);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing first drops the channels of a previous device type. If the type is unmapped, or
     * init() never ran, nothing is added, so write() returns false and every read reports failure.
     */
    public static void setUpChannels(IDeviceManager.DeviceType type) {

        BLEClient.getInstance().clearChannels();
        mFunctionChannelMap.clear();

        Class clazz = mDeviceClassMap.get(type);
        if (clazz != null) {
            // getDeclaredFields() returns fields in no guaranteed order, so channels may be
            // registered in a different order than they are declared. Fields without @Channel
            // reach setUpChannel() with null and are skipped there.
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                Channel channel = field.getAnnotation(Channel.class);
                setUpChannel(field, channel);
            }
        }
    }

    /**
     * The field's declared type picks the channel kind, and any type other than ReadChannel or
     * WriteChannel falls to the notification branch. UUID.fromString() throws
     * IllegalArgumentException on a malformed string. The descriptor string is parsed only in the
     * notification branch.
     */
    private static void setUpChannel(Field field, Channel channel) {
        if (channel != null) {
            String characteristic = channel.characteristicUUID();
            String descriptorUUID = channel.descriptorUUID();
            ChannelFunctions function = channel.function();
            String service = channel.serviceUUID();
            if (field.getType() == ReadChannel.class) {
                ReadChannel rChannel = BLEClient.getInstance().addReadChannel(
                        UUID.fromString(service),
                        UUID.fromString(characteristic));
                // A second field with the same function replaces the first in the map.
                mFunctionChannelMap.put(function, rChannel);
            } else if (field.getType() == WriteChannel.class) {
                WriteChannel wChannel = BLEClient.getInstance().addWriteChannel(
                        UUID.fromString(service),
                        UUID.fromString(characteristic));
                mFunctionChannelMap.put(function, wChannel);
            } else {
                // The returned channel is not kept. mNotificationMap.get() yields null for any
                // function other than the two NOTICATION values.
                BLEClient.getInstance().addNotificationChannel(
                                UUID.fromString(service),
                                UUID.fromString(characteristic),
                                UUID.fromString(descriptorUUID),
                                mNotificationMap.get(function));
            }
        }
    }

    /**
     * Returns false without invoking the listener when no ACTION_SEND channel exists. The cast
     * assumes ACTION_SEND sits on a WriteChannel field; a ReadChannel under that function would
     * throw ClassCastException.
     */
    public static boolean write(byte[] data, WriteChannel.OnWriteListener listener) {
        BaseChannel channel = mFunctionChannelMap.get(ChannelFunctions.ACTION_SEND);
        return channel == null ? false : ((WriteChannel) channel).write(data, listener);
    }

    /**
     * A missing channel is reported at once through onRead(false, null), so callers get one
     * callback path whether or not the device declares this channel. Every read method below
     * repeats this pattern with its own function key and ReadChannel cast.
     */
    public static void readBattery(ReadChannel.OnReadListener listener) {
        ReadChannel channel = (ReadChannel) mFunctionChannelMap.get(ChannelFunctions.READ_BATTERY);
        if (channel == null) {
            if (listener != null) {
                listener.onRead(false, null);
            }
        } else {
            channel.read(listener);
        }
    }

    public static void readTime(ReadChannel.OnReadListener listener) {
        ReadChannel channel = (ReadChannel) mFunctionChannelMap.get(ChannelFunctions.READ_TIME);
        if (channel == null) {
            if (listener != null) {
                listener.onRead(false, null);
            }
        } else {
            channel.read(listener);
        }
    }

    public static void readSerialNumber(ReadChannel.OnReadListener listener) {
        ReadChannel channel = (ReadChannel) mFunctionChannelMap.get(ChannelFunctions.READ_SERIALNUMBER);
        if (channel == null) {
            if (listener != null) {
                listener.onRead(false, null);
            }
        } else {
            channel.read(listener);
        }
    }

    public static void readModelNumber(ReadChannel.OnReadListener listener) {
        ReadChannel channel = (ReadChannel) mFunctionChannelMap.get(ChannelFunctions.READ_MODELNUMBER);
        if (channel == null) {
            if (listener != null) {
                listener.onRead(false, null);
            }
        } else {
            channel.read(listener);
        }
    }

    public static void readSoftwareRevision(ReadChannel.OnReadListener listener) {
        ReadChannel channel = (ReadChannel) mFunctionChannelMap.get(ChannelFunctions.READ_SOFTWAREREVISION);
        if (channel == null) {
            if (listener != null) {
                listener.onRead(false, null);
            }
        } else {
            channel.read(listener);
        }
    }

    /**
     * Same pattern keyed on READ_DEVICENAME. That key is only present when the device's class
     * declares a ReadChannel with this function.
     */
    public static void readDeviceName(ReadChannel.OnReadListener listener) {
        ReadChannel channel = (ReadChannel) mFunctionChannelMap.get(ChannelFunctions.READ_DEVICENAME);
        if (channel == null) {
            if (listener != null) {
                listener.onRead(false, null);
            }
        } else {
            channel.read(listener);
        }
    }
}
