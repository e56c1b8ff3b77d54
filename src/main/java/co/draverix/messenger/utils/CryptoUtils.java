/*
 * Computes MD5 digests of strings as lowercase hex, reusing one MessageDigest that is created on
 * first use.
 */
package co.draverix.messenger.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
    private static MessageDigest md5Digest;

    private static synchronized void initDigest() {
        // If MD5 is unavailable, the field stays null and md5Hex returns null.
        if (md5Digest == null) {
            try {
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the class so calls never interleave on the shared digest. Returns null for a
     * null or empty message, and reads bytes in the platform default charset.
     */
    public static synchronized String md5Hex(String msg) {
        String hexStr = null;
        initDigest();
        if (md5Digest != null && !TextUtils.isEmpty(msg)) {
            md5Digest.reset();
            md5Digest.update(msg.getBytes());
            byte[] digestBytes = md5Digest.digest();
            int len = digestBytes.length;
            StringBuilder out = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                // Each byte gives two hex digits, high nibble first: 0xA5 becomes "a" then "5", so
                // the 16-byte MD5 yields 32 characters.
                out.append(Character.forDigit((digestBytes[i] & 0xF0) >> 4, 16));
                out.append(Character.forDigit(digestBytes[i] & 0x0F, 16));
            }
            hexStr = out.toString();
        }
        return hexStr;
    }
}
