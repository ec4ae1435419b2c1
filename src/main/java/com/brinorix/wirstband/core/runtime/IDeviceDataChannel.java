/*
 * Byte transport used by the manager; getCommandCode supplies the code that each frame is routed
 * by.
 */
package com.brinorix.wirstband.core.runtime;

public interface IDeviceDataChannel {

    int read(byte[] data, int offset, int len, int waitingTimeout);

    int write(byte[]data);

    int getCommandCode(byte[] data);
}
