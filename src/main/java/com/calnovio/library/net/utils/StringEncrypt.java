/*
 * Turns a byte array into its MD5 digest written as lowercase hex.
 */
package com.calnovio.library.net.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest helpers.
 */
public final class StringEncrypt {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringEncrypt() {
    }

    /**
     * MD5 of the bytes as 32 lowercase hex characters; "" for null input.
     */
    public static String byteMd5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // High nibble first, so a byte 0xA3 gives 'a' then '3'. The & 0x0f drops the sign
                // bits that >> copies in from negative bytes.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
