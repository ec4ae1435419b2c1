/*
 * Rewrites packets between the app's layout and the layout used by Joroto_M7 devices, and returns
 * an unchanged copy for any other device type. encryptCommand is applied to outgoing packets and
 * parseCommand reverses it for incoming ones. Both work on a copy, so the caller's array is left
 * as it was. One shared instance is created lazily through the holder class.
 */
package com.brinorix.wirstband.protocols;

import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.utils.Verifier;

public class ConversionCmdManager {

    private static class Singleton {
        private static ConversionCmdManager mInstance = new ConversionCmdManager();
    }

    private ConversionCmdManager() {
    }

    public static ConversionCmdManager getInstance() {
        return Singleton.mInstance;
    }


    public byte[] encryptCommand(IDeviceManager.DeviceType deviceType, byte[] command, int realBufCount) {
        int bufCount = command.length;
        byte[] buffer = new byte[bufCount];
        System.arraycopy(command, 0, buffer, 0, bufCount);

        if (deviceType != IDeviceManager.DeviceType.Joroto_M7)
            return buffer;

        int tempCommandFirst = (buffer[0] & 0xff);
        if (isAppSendToDeviceCommand(buffer)) {
            // Requests (bit 7 of byte 0 clear) encode the code in the last byte with low bit 0, so
            // code 0x03 gives (3 + 15) << 1 = 0x24.
            byte checkSum = (byte) ((tempCommandFirst + 15) << 1);
            buffer[buffer.length - 1] = checkSum;
        } else {
            // Replies set the low bit and drop byte 1 by shifting the rest left, so 0x83 gives
            // 0x25; this path needs at least three bytes.
            byte checkSum = (byte) ((((tempCommandFirst & 0x7f) + 15) << 1) | (0x01));
            buffer[buffer.length - 1] = checkSum;
            //动指向偏移1个位置
            System.arraycopy(buffer, 2, buffer, 1, buffer.length - 3);
            buffer[buffer.length - 2] = 0;
        }

        // From here the code lives only in the last byte, and byte 0 carries the caller's count.
        buffer[0] = (byte) realBufCount;

        if (tempCommandFirst == 0x03 || tempCommandFirst == 0x83) {
            buffer[1] = (byte) ((buffer[1] & 0xff) + 0x20);
        }

        return buffer;
    }


    private boolean isAppSendToDeviceCommand(byte[] command) {

        int val = ((command[0] >> 7) & 0x01);
        if (val == 0) {
            return true;
        }

        return false;
    }


    public byte[] parseCommand(IDeviceManager.DeviceType deviceType, byte[] data) {
        int bufCount = data.length;
        byte[] buffer = new byte[bufCount];
        System.arraycopy(data, 0, buffer, 0, bufCount);

        if (deviceType != IDeviceManager.DeviceType.Joroto_M7)
            return buffer;

        int checkSum = buffer[buffer.length - 1] & 0xff;
        if (isDeviceSendToAppCommand(buffer)) {
            // Low bit 0 marks the request layout: 0x24 >> 1 is 18, and 18 - 15 gives back 0x03.
            byte realCode = (byte) ((checkSum >> 1) - 15);
            buffer[0] = realCode;
            buffer[buffer.length - 1] = 0x00;
        } else {
            byte realCode = (byte) ((((checkSum & 0xfe) >> 1) - 15) | 0x80);
            buffer[0] = realCode;
            //动指向偏移1个位置
            System.arraycopy(buffer, 1, buffer, 2, buffer.length - 3);
            buffer[1] = 0;
        }

        int tempCommandFirst = (buffer[0] & 0xff);
        if (tempCommandFirst == 0x03) {
            buffer[1] = (byte) ((buffer[1] & 0xff) - 0x20);

        } else if (tempCommandFirst == 0x83) {
            // In the reply layout the payload was shifted right by one, so the adjusted byte sits
            // at index 2 rather than 1.
            buffer[2] = (byte) ((buffer[2] & 0xff) - 0x20);

        }

        Verifier.addChecksumToEnd(buffer);


        return buffer;
    }

    private boolean isDeviceSendToAppCommand(byte[] data) {
        int val = (data[data.length - 1] & 0x01);
        if (val == 0) {
            return true;
        }

        return false;
    }
}
