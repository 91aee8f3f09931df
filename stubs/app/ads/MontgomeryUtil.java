package app.ads;

import java.util.HexFormat;

/** Stand-in for the ads SDK's Montgomery-curve helpers: the banned public keys and a constant-time swap. */
public final class MontgomeryUtil {
    /** The small-order u-coordinates, top bit clear: 0, 1, the two of order 8, p - 1, p and p + 1 (p = 2^255 - 19). */
    public static final byte[][] bannedPublicKeys = {
        hex("0000000000000000000000000000000000000000000000000000000000000000"),
        hex("0100000000000000000000000000000000000000000000000000000000000000"),
        hex("e0eb7a7c3b41b8ae1656e3faf19fc46ada098deb9c32b1fd866205165f49b800"),
        hex("5f9c95bca3508c24b1d0b1559c83ef5b04445cc4581c8e86d8224eddd09f1157"),
        hex("ecffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
        hex("edffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
        hex("eeffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
    };

    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    /** Swaps the ten limbs of a and b when bit is 1, keeps them when 0, without branching on bit. */
    public static void conditionalSwap(long[] a, long[] b, int bit) {
        long m = -bit;
        for (int i = 0; i < 10; i++) {
            long x = m & (a[i] ^ b[i]);
            a[i] ^= x;
            b[i] ^= x;
        }
    }
}
