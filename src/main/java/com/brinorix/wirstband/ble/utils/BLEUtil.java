package com.brinorix.wirstband.ble.utils;

import android.bluetooth.BluetoothAdapter;

public class BLEUtil {

    /**
     * False on a phone without Bluetooth as well as with Bluetooth switched off.
     */
    public static boolean checkBluetoothIsOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
