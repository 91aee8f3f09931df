package app.ads;

import java.security.MessageDigest;

/** Stand-in for the ads SDK's byte helper: equal compares in constant time via MessageDigest.isEqual. */
public final class ByteUtil {
    public static boolean equal(byte[] a, byte[] b) {
        return MessageDigest.isEqual(a, b);
    }
}
