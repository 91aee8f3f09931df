package app.ads;

import java.security.SecureRandom;

/** Stand-in for the ads SDK's random helper, handing on to SecureRandom. */
public final class RandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
