/*
 * Stateless byte helpers: fitting a string into a byte budget for a charset, reading a bit range
 * from one byte, copying an inclusive array slice and hex-formatting bytes for logs.
 */
package com.brinorix.wirstband.utils;

import java.nio.charset.Charset;

public class ByteUtils {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 按字节截取字符数组，确保不从中间截断。
     * @param maxByteLength 最大字节数
     */
    public static String truncateString(String input, int maxByteLength, Charset charset)
    {
        // Binary search over the prefix length in chars, where start always fits the budget and
        // each probe encodes the prefix. Example with ASCII "abc": max 2 probes mid 2, gets
        // exactly 2 bytes and returns "ab"; max 5 moves start to 2, then mid 3 equals end and all
        // 3 bytes fit, so "abc" comes back. An empty input returns "" on the first pass.
        int start = 0, end = input.length();
        int mid;
        byte[] bMid;

        while(true)
        {
            mid = (start + end + 1) / 2;
            bMid = input.substring(0, mid).getBytes(charset);
            if ((mid == start) || (mid == end))
            {
                return bMid.length > maxByteLength ? input.substring(0, mid -1) : input.substring(0, mid);
            }
            else if (bMid.length == maxByteLength)
            {
                return input.substring(0, mid);
            }
            else if (bMid.length > maxByteLength)
                end = mid;
            else if (bMid.length < maxByteLength)
                start = mid;
        }
    }

    /**
     * Shifts bits start..end down and masks end-start+1 low bits, since the shift binds looser
     * than the minus. Example: b 0xB4, start 2, end 4 gives 0xED & 7 = 5, bits 101. Expects 0 <=
     * start <= end <= 7.
     */
    public static int subByte(byte b, int start, int end) {
        int temp1 = b >> start & 0xff;
        int temp2 = 255 >> (8 - 1) - (end - start);
        return ((temp1 & temp2));
    }

    /**
     * Copies b[start..end] with end inclusive, so 2..4 yields three bytes; an end past the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] subByteArray(byte[] b, int start, int end) {
        byte[] temp = new byte[end - start + 1];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = b[start + i];
        }
        return temp;
    }

    /**
     * Upper-case hex, bytes separated by one space, for logging: {0x0A, (byte) 0xFF} gives
     * "0A FF". Null gives "null", an empty array "".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        char[] hex = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(hex[(bytes[i] >> 4) & 0x0f]).append(hex[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

}
