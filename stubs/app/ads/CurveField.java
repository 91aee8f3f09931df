package app.ads;

import java.util.Arrays;

/**
 * Stand-in for the ads SDK's field arithmetic mod p = 2^255 - 19: only the members X25519Support calls.
 * An element is ten signed limbs, limb i weighing 2^ceil(25.5 i): even limbs hold 26 bits, odd ones 25.
 */
public final class CurveField {
    /** Byte where limb i starts, and the shift from that byte to the limb's first bit. */
    public static final int[] expandStart = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] expandShift = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /** Masks for even (26-bit) and odd (25-bit) limbs. */
    public static final int[] mask = {0x3ffffff, 0x1ffffff};

    public static void sum(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] + b[i];
        }
    }

    public static void sub(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] - b[i];
        }
    }

    /** out[0..18] = a * b, unreduced; two odd limbs together weigh one bit more than their sum limb, so count twice. */
    public static void product(long[] out, long[] a, long[] b) {
        long[] t = new long[19];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                t[i + j] += a[i] * b[j] << (i & j & 1);
            }
        }
        System.arraycopy(t, 0, out, 0, 19);
    }

    /** Folds limbs 10..18 into 0..8: limb k weighs 2^255 times limb k - 10, and 2^255 = 19 mod p. */
    public static void reduceSize(long[] t) {
        for (int k = 18; k >= 10; k--) {
            t[k - 10] += 19 * t[k];
            t[k] = 0;
        }
    }

    /** Carries each of limbs 0..9 into the next; the carry out of limb 9 lands in the eleventh limb and goes back to limb 0 times 19. */
    public static void reduceCoefficients(long[] t) {
        t[10] = 0;
        for (int i = 0; i < 10; i++) {
            int bits = 26 - (i & 1);
            long carry = t[i] >> bits;
            t[i] -= carry << bits;
            t[i + 1] += carry;
        }
        t[0] += 19 * t[10];
        t[10] = 0;
        long carry = t[0] >> 26;
        t[0] -= carry << 26;
        t[1] += carry;
    }

    /** out[0..9] = a * b, reduced; out may be a or b. */
    public static void mult(long[] out, long[] a, long[] b) {
        long[] t = new long[19];
        product(t, a, b);
        reduceSize(t);
        reduceCoefficients(t);
        System.arraycopy(t, 0, out, 0, 10);
    }

    public static void square(long[] out, long[] a) {
        mult(out, a, a);
    }

    /** The canonical 32-byte little-endian encoding, fully reduced mod p. */
    public static byte[] toBytes(long[] in) {
        long[] t = Arrays.copyOf(in, 10);
        // Three passes leave every limb within its width and the value in [0, 2^255).
        for (int pass = 0; pass < 3; pass++) {
            t[0] += 19 * carry(t);
        }
        // value >= p exactly when value + 19 reaches 2^255; then keep (value + 19) mod 2^255 = value - p.
        long[] u = Arrays.copyOf(t, 10);
        u[0] += 19;
        long keep = -carry(u);
        byte[] out = new byte[32];
        long acc = 0;
        int bits = 0;
        int pos = 0;
        for (int i = 0; i < 10; i++) {
            acc |= ((u[i] & keep) | (t[i] & ~keep)) << bits;
            bits += 26 - (i & 1);
            for (; bits >= 8; bits -= 8) {
                out[pos++] = (byte) acc;
                acc >>>= 8;
            }
        }
        out[pos] = (byte) acc;
        return out;
    }

    /** Carries limbs 0..9 into their widths and returns the carry out of limb 9. */
    private static long carry(long[] t) {
        long carry = 0;
        for (int i = 0; i < 10; i++) {
            int bits = 26 - (i & 1);
            t[i] += carry;
            carry = t[i] >> bits;
            t[i] -= carry << bits;
        }
        return carry;
    }
}
