package app.ads;

import java.util.Base64;

/** Stand-in for the ads SDK's Base64 helper, handing on to java.util.Base64; malformed input throws IllegalArgumentException. */
public final class Base64Util {
    public static byte[] decode(String input, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(input);
    }
}
