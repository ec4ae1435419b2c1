/*
 * Checks the band's frame helpers against fixed bytes: the CRC over whole and split buffers, the
 * trailing one-byte checksum, response-header matching and command-code extraction.
 */
package com.brinorix.wirstband.protocols;

import android.app.Application;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.utils.Verifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The frame rules every band command rests on: the settings/music CRC, the one-byte checksum at
 * the end of a packet, the response header and the remote command code.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ActionTest {

    @Test
    public void crc16IsCcittAndContinuesAcrossChunks() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        // Seed -1 is 0xFFFF after the mask, and 0x29B1 is the standard CCITT check value for
        // "123456789".
        int whole = Action.crc16(data, data.length, -1) & 0xFFFF;
        assertEquals(0x29B1, whole);
        int first = Action.crc16(data, 0, 4, -1);
        // Passing the first chunk's CRC as the seed for the remaining five bytes must give the
        // same result as one pass over all nine.
        assertEquals(whole, Action.crc16(data, 4, 5, first));
    }

    @Test
    public void checksumAtTheEndOfAPacket() {
        byte[] packet = new byte[Action.Constants.MAX_MTU_SIZE];
        packet[0] = (byte) 0x83;
        packet[1] = (byte) 0xF0;
        packet[2] = 0x20;
        Verifier.addChecksumToEnd(packet);
        // The expected byte is the low byte of 0x83+0xF0+0x20 = 0x193.
        assertEquals((byte) 0x93, packet[19]);
        assertTrue(Verifier.isValidData(packet));
        // Changing any covered byte must break validation.
        packet[5] = 1;
        assertFalse(Verifier.isValidData(packet));
    }

    @Test
    public void responseHeaderEchoesTheCommandWithBit7() {
        byte[] response = new byte[20];
        response[0] = (byte) 0x83;
        assertTrue(Action.isResponseHeaderValid(response, Action.Command.BLE_UART_CMD_SUB_SETTINGS));
        assertFalse(Action.isResponseHeaderValid(response, Action.Command.BLE_UART_CMD_SETTINGS));
        // A 19-byte frame is rejected whatever the command.
        assertFalse(Action.isResponseHeaderValid(new byte[19], 0));
        assertFalse(Action.isResponseHeaderValid(null, 3));
    }

    @Test
    public void remoteCommandCodeComesFromTheSecondByte() {
        byte[] findPhone = {Action.Command.BLE_UART_CMD_REMOTE, Action.RemoteCmd.REMOTE_CMD_FIND_PHONE};
        assertEquals(0xA1, Action.getCommandCode(findPhone));
        // A non-remote frame yields its first byte, read unsigned.
        assertEquals(0x82, Action.getCommandCode(new byte[]{(byte) 0x82, 0}));
        // An empty frame gives -1 rather than an exception.
        assertEquals(-1, Action.getCommandCode(new byte[0]));
    }
}
