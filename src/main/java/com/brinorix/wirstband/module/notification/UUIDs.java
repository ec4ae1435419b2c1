/*
 * Holds the fixed GATT UUIDs used to build the notification service: one service, three
 * characteristics, and the standard Client Characteristic Configuration Descriptor that a client
 * writes to enable notifications or indications.
 */
package com.brinorix.wirstband.module.notification;

import java.util.UUID;

public class UUIDs {
    public static class ANCSUUIDs {
        public final static UUID SERVICE = UUID.fromString(
                "7905F431-B5CE-4E99-A40F-4B1E122D00D0");
        public final static UUID NOTIFICATION_SOURCE = UUID.fromString(
                "9FBF120D-6301-42D9-8C58-25E699A21DBD");
        public final static UUID CONTROL_POINT = UUID.fromString(
                "69D1D8F3-45E1-49A8-9821-9BBDFDAAD9D9");
        public final static UUID DATA_SOURCE = UUID.fromString(
                "22EAC6E9-24D6-4BB5-BE44-B36ACE7C7BFB");
    }

    public static class DescriptorUUIDs {
        public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }
}
