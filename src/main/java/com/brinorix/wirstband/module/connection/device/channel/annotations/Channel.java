/*
 * Runtime-retained annotation that tags an element with a ChannelInitializer.ChannelFunctions
 * value, a service UUID string, a characteristic UUID string and an optional descriptor UUID
 * string.
 */
package com.brinorix.wirstband.module.connection.device.channel.annotations;

import com.brinorix.wirstband.module.connection.device.channel.ChannelInitializer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps these values readable through reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Channel {

    /**
     * function
     */
    ChannelInitializer.ChannelFunctions function();

    /**
     * service id
     */
    String serviceUUID();

    /**
     * characteristic id
     */
    String characteristicUUID();

    /**
     * descriptor id
     */
    String descriptorUUID() default "";
}
