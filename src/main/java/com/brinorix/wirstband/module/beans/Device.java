/*
 * Builds a device record from a Bluetooth advertised name and address. The name is split at its
 * last space into a display name and an id. The device type is the first DeviceType whose
 * Bluetooth key appears in the name. Equality and hashing use only the id, so two devices with the
 * same id but different addresses are equal.
 */
package com.brinorix.wirstband.module.beans;

import android.text.TextUtils;

import com.brinorix.wirstband.module.connection.device.IDeviceManager;

import java.io.Serializable;

public final class Device implements Serializable {
    private String mId;
    private String mAddress;
    private String mName;
    private IDeviceManager.DeviceType mDeviceType;

    public Device(String name, String address) {
        mAddress = address;
        mName = getDeviceName(name);
        mId = getDeviceId(name);
        mDeviceType = getDeviceType(name);
    }

    /**
     * For example, "Band X AB12" gives "Band X". A name with no space, or whose only space is at
     * index 0, is kept whole, and a null or empty name is returned unchanged.
     */
    private String getDeviceName(String name) {
        if (!TextUtils.isEmpty(name)) {
            int spaceIndex = name.lastIndexOf(" ");
            if (spaceIndex > 0) name = name.substring(0, spaceIndex);
        }
        return name;
    }

    /**
     * For "Band X AB12" the id is "AB12". With no usable space, or a trailing one as in "Band ",
     * the id is the whole name, so it can match the display name.
     */
    private String getDeviceId(String name) {
        if (!TextUtils.isEmpty(name)) {
            int spaceIndex = name.lastIndexOf(" ");
            if (spaceIndex > 0 && spaceIndex + 1 < name.length())
                name = name.substring(spaceIndex + 1, name.length());
        }
        return name;
    }

    private IDeviceManager.DeviceType getDeviceType(String bluetoothName) {
        // Keys are tried in declaration order, so the first match wins. An empty or null name, or
        // no match, gives None.
        IDeviceManager.DeviceType[] deviceTypes = IDeviceManager.DeviceType.values();
        for (IDeviceManager.DeviceType deviceType : deviceTypes) {
            if (!TextUtils.isEmpty(bluetoothName) && bluetoothName.contains(deviceType.getBluetoothKey())) {
                return deviceType;
            }
        }
        return IDeviceManager.DeviceType.None;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getId() {
        return mId;
    }

    public String getAddress() {
        return mAddress;
    }

    public IDeviceManager.DeviceType getDeviceType() {
        return mDeviceType;
    }

    @Override
    public boolean equals(Object btDevice) {
        // TextUtils.equals treats two null ids as equal, so two devices without ids compare equal,
        // matching hashCode's 0.
        return btDevice instanceof Device && TextUtils.equals(((Device) btDevice).getId(), mId);
    }

    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The device type is left out of this text.
        return "BtDevice{" +
                "mId='" + mId + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }
}
