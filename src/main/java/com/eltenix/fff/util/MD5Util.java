/*
 * Hashes text to its MD5 digest as lowercase hex, treating null as the empty string.
 */
package com.eltenix.fff.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * UTF-8字节的MD5，32位小写十六进制
     */
    public static String encryptionMD5(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking removes the sign, so negative bytes map to 128..255; byte -1 becomes
                // 255, written ff.
                int value = b & 0xff;
                // Values below 16 get a leading zero, so 10 is written 0a and the result is always
                // 32 characters.
                if (value < 16) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 and UTF-8 are required on the Java platform, so both checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
