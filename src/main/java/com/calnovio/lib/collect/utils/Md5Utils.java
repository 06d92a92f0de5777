/*
 * Hashes text to a lowercase hex MD5 string through one static method.
 */
package com.calnovio.lib.collect.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lowercase hex digits.
 */
public class Md5Utils {

    private Md5Utils() {
    }

    /** The MD5 of the text's UTF-8 bytes, e.g. "" gives d41d8cd98f00b204e9800998ecf8427e; null gives "". */
    public static String MD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte becomes two hex digits, high nibble first; masking with 0xF after the
                // shift drops the sign bits, so a byte of -1 (0xFF) gives "ff" rather than a
                // negative digit.
                builder.append(Character.forDigit((b >> 4) & 0xF, 16));
                builder.append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
