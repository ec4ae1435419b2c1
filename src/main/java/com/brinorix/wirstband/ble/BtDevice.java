package com.brinorix.wirstband.ble;

/**
 * A band as the BLE layer reports it: its advertised name and its MAC address.
 */
public class BtDevice {

    public String name;

    public String macAddress;

    public BtDevice(String name, String macAddress) {
        this.name = name;
        this.macAddress = macAddress;
    }
}
