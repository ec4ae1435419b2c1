/*
 * Holds the UUID strings that DefaultChannels names in its @Channel annotations. They are grouped
 * by GATT role: service, characteristic and descriptor. They stay strings so they can be
 * annotation values, and ChannelInitializer converts them with UUID.fromString() at setup time.
 */
package com.brinorix.wirstband.module.connection.device.channel;

public class UUIDs {

    public static class ServiceUUIDs {

        /**
         * Custom 128-bit UUID. The RX and TX characteristic UUIDs below share its trailing groups
         * and differ only in the first group.
         */
        public static final String RX_SERVICE_UUID = "6E400001-B5A3-F393-E0A9-77656C6F6F70";
        /**
         * These entries use the Bluetooth base UUID form, where the first group carries a 16-bit
         * assigned number and the remaining groups are fixed.
         */
        public static final String BATTERY_UUID = "0000180f-0000-1000-8000-00805f9b34fb";
        public static final String DEVICEINFO_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
        public static final String CURRENTTIME_UUID = "00001805-0000-1000-8000-00805f9b34fb";
        public static final String GENERIC_ACCESS_UUID = "00001800-0000-1000-8000-00805f9b34fb";
    }

    public static class CharacteristicUUIDs {

        public static final String RX_CHAR_UUID = "6E400002-B5A3-F393-E0A9-77656C6F6F70";
        public static final String TX_CHAR_UUID = "6E400003-B5A3-F393-E0A9-77656C6F6F70";
        public static final String BATTERY_CHAR_LEVEL_UUID = "00002a19-0000-1000-8000-00805f9b34fb";
        public static final String CURRENT_TIME_CHAR_UUID = "00002a2b-0000-1000-8000-00805f9b34fb";
        public static final String DEVICE_CHAR_SERIAL_NUMBER_UUID = "00002a25-0000-1000-8000-00805f9b34fb";
        /**
         * The manufacturer name, hardware revision and firmware revision constants are not
         * referenced by DefaultChannels, so no channel is built for them.
         */
        public static final String DEVICE_CHAR_MANUFACTURER_NAME_UUID = "00002a29-0000-1000-8000-00805f9b34fb";
        public static final String DEVICE_CHAR_SOFTWARE_REVISION_UUID = "00002a28-0000-1000-8000-00805f9b34fb";
        public static final String DEVICE_CHAR_HARDWARE_REVISION_UUID = "00002a27-0000-1000-8000-00805f9b34fb";
        public static final String DEVICE_CHAR_FIRMWARE_REVISION_UUID = "00002a26-0000-1000-8000-00805f9b34fb";
        public static final String DEVICE_CHAR_MODEL_NUMBER_UUID = "00002a24-0000-1000-8000-00805f9b34fb";
        public static final String DEVICE_NAME_CHAR_UUID = "00002a00-0000-1000-8000-00805f9b34fb";
    }

    public static class DescriptorUUIDs {

        /**
         * Both notification fields in DefaultChannels name this descriptor, the only value
         * ChannelInitializer parses as a descriptor UUID.
         */
        public static final String CCCD = "00002902-0000-1000-8000-00805f9b34fb";
    }
}
