/*
 * Byte offsets of fields within two ANCS packet layouts: event id, flags, category id, category
 * count and notification UID in NS; command id and app identifier in GAA.
 */
package com.brinorix.wirstband.ble.server.ancs.constant;

public class AncsOffset {
    public static class NS {

        public static final int EVENTID = 0;
        public static final int EVENTFLAGS = 1;
        public static final int CATEGORYID = 2;
        public static final int CATEGORYCOUNT = 3;
        public static final int NOTIFICATIONUID = 4;
    }

    public static class GAA {
        public static final int COMMANDID = 0;
        public static final int APPIDENTIFIER = 1;
    }
}
