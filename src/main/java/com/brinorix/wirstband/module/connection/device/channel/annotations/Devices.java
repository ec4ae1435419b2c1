/*
 * Runtime-retained annotation holding an array of IDeviceManager.DeviceType values, readable
 * through reflection on the element it marks.
 */
package com.brinorix.wirstband.module.connection.device.channel.annotations;

import com.brinorix.wirstband.module.connection.device.IDeviceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Devices {
    IDeviceManager.DeviceType[] deviceTypes();
}
