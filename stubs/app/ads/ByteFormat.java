package app.ads;

import java.util.HexFormat;

/** Stand-in for the ads SDK's byte formatter: lower-case hex. */
public final class ByteFormat {
    public static String encode(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
