/*
 * Generic callback; DeviceManager passes raw packets or parsed pedometer records through it.
 */
package com.brinorix.wirstband.module.connection.device;

public interface NotificationListener<T> {
    void onNotificationRecieved(T value);
}
