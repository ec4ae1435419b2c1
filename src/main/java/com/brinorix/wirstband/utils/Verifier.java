/*
 * Writes and checks a one-byte additive checksum kept in an array's last slot, summing every
 * earlier byte, so {1, 2, 0} becomes {1, 2, 3}.
 */
package com.brinorix.wirstband.utils;

public final class Verifier {
    private static byte getChecksum(byte[] source, int start, int end) {
        byte checksum = 0;
        for (int i = start; i < end; i++) {
            // Byte addition wraps modulo 256, so 127 + 1 gives -128 instead of overflowing.
            checksum += source[i];
        }
        return checksum;
    }

    public static void addChecksumToEnd(byte[] source) {
        int checksumPos = source.length - 1;
        byte checksum = getChecksum(source, 0, checksumPos);
        source[checksumPos] = checksum;
    }

    public static boolean isValidData(byte[] source) {
        int checksumPos = source.length - 1;
        byte checksum = getChecksum(source, 0, checksumPos);

        return source[checksumPos] == checksum;
    }
}
