package com.brinorix.wirstband.utils;


import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for secrets sent to the server (password MD5, third-party openId). Callers always nest the
 * two steps, encrypt(encrypt4InitStr(text, appKey), appKey), and send appKey (16 digits) next to
 * the result, so the key must be 16 characters: its UTF-8 bytes are the 128-bit AES key.
 * <p>
 * Both steps return upper-case hex. Any failure, including a null argument or a key that is not
 * 16 bytes long, gives null.
 */
public class AESUtil {

    private static final String KEY_ALGORITHM = "AES";
    // 第一层：ECB，无 IV
    private static final String INIT_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    // 第二层：CBC，IV 与密钥相同
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * First layer: AES/ECB/PKCS5Padding over the UTF-8 bytes of content.
     */
    public static String encrypt4InitStr(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(INIT_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(ByteUtils.UTF_8), KEY_ALGORITHM));
            return toHex(cipher.doFinal(content.getBytes(ByteUtils.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Second layer: AES/CBC/PKCS5Padding over the UTF-8 bytes of content, with the key bytes as
     * IV.
     */
    public static String encrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            byte[] keyBytes = key.getBytes(ByteUtils.UTF_8);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, KEY_ALGORITHM),
                    new IvParameterSpec(keyBytes));
            return toHex(cipher.doFinal(content.getBytes(ByteUtils.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
