/*
 * Returns the lowercase hex MD5 of a string's bytes in the platform default charset, or null for a
 * null or empty input. One digest is created lazily and reused, and both methods are synchronized
 * on the class, so calls do not interleave on it.
 */
package unnamed;

import android.text.TextUtils;

import org.spongycastle.crypto.digests.MD5Digest;

public final class Md5Util {
    private static MD5Digest digest;

    private static synchronized void initDigest() {
        if (digest == null) {
            digest = new MD5Digest();
        }
    }

    public static synchronized String md5Hex(String s) {
        String hex = null;
        initDigest();
        if (!(digest == null || TextUtils.isEmpty(s))) {
            digest.reset();
            byte[] bytes = s.getBytes();
            digest.update(bytes, 0, bytes.length);
            bytes = new byte[digest.getDigestSize()];
            digest.doFinal(bytes, 0);
            int length = bytes.length;
            StringBuilder stringBuilder = new StringBuilder(length << 1);
            for (int i = 0; i < length; i++) {
                // The high nibble comes first, then the low one; byte 0xA5 gives "a" then "5".
                stringBuilder.append(Character.forDigit((bytes[i] & 240) >> 4, 16));
                stringBuilder.append(Character.forDigit(bytes[i] & 15, 16));
            }
            hex = stringBuilder.toString();
        }
        return hex;
    }
}
