/*
 * Holds a lazily built static crypto primitive, an X25519 implementation, and small argument,
 * logging and sizing helpers. initialize fills the primitive from a base64 keyset taken from the
 * flags or from a reflectively found method, registering catalogues before asking the keyset for a
 * CryptoPrimitive. scalarMult clamps the scalar, rejects listed public keys, and runs a Montgomery
 * ladder over ten-limb field elements. It then inverts Z by exponentiation, checks the result
 * against the final ladder state and encodes it. derivePublicKey reuses scalarMult with the
 * basepoint.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Pure Java implementation of X25519, together with a few small shared helpers.
 */
public final class X25519Support implements ValueHandler, ClientSource {
    /**
     * Set only by a successful initialize; once it is non-null, initialize returns true without
     * reading the flags again.
     */
    public static CryptoPrimitive primitive;
    public static final EventHook eventHook = new EventHook(1);
    public static final X25519Support releaseHandler = new X25519Support();
    public static final StateHook stateHook = new StateHook(1);
    public static final X25519Support clientSource = new X25519Support();
    public static final SignalHook signalHook = new SignalHook(1);

    /**
     * Reads the keyset from the flags (or, if it is missing, through the resolver),
     * registers the needed catalogues and obtains the primitive from the keyset.
     */
    public static boolean initialize(MethodResolver resolver)
            throws IllegalAccessException, InvocationTargetException {
        if (primitive != null) {
            return true;
        }
        String keyset = (String) client.ClientConfig.instance.flags.get(Flags.encryptionKeyset);
        // An empty flag value counts as missing and is replaced by null, so only the resolver path
        // or a false result remains.
        if (keyset == null || keyset.length() == 0) {
            keyset = null;
            if (resolver != null) {
                // The lookup keys are opaque and passed as they are. Invoking with a null receiver
                // needs the found method to be static, and its failures propagate as the declared
                // exceptions.
                Method method = resolver.findMethod("B6686OwUhvg9sC2Ywr/ef2K7k4+w2mnrIbLdBdrqQ7su4WMxR3/prcgS0L+6eNyY",
                        "1l/ngTeh7Ob+HSjt2mKdxpX2SEfG+yjkE9qsfrYWj1c=");
                if (method != null) {
                    keyset = (String) method.invoke(null);
                }
            }
            if (keyset == null) {
                return false;
            }
        }
        byte[] keysetBytes;
        try {
            // Only malformed input reported as IllegalArgumentException is turned into false here.
            keysetBytes = Base64Util.decode(keyset, true);
        } catch (IllegalArgumentException ex) {
            return false;
        }
        try {
            KeysetHolder keysetHolder = KeysetParser.parse(keysetBytes);
            // A missing field throws GeneralSecurityException, which is caught below so initialize
            // returns false; registrations already made for earlier entries stay in place.
            for (RegistryEntry entry : RegistryDefaults.latest.getEntries()) {
                if (entry.getTypeUrl().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                }
                if (entry.getPrimitiveName().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                }
                if (entry.getCatalogueName().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                }
                // The eight listed catalogue names are skipped. Any other name is looked up, and
                // its wrapper and key manager are registered with the entry's new-key flag.
                if (!entry.getCatalogueName().equals("TinkAead") && !entry.getCatalogueName().equals("TinkMac")
                        && !entry.getCatalogueName().equals("TinkHybridDecrypt")
                        && !entry.getCatalogueName().equals("TinkHybridEncrypt")
                        && !entry.getCatalogueName().equals("TinkPublicKeySign")
                        && !entry.getCatalogueName().equals("TinkPublicKeyVerify")
                        && !entry.getCatalogueName().equals("TinkStreamingAead")
                        && !entry.getCatalogueName().equals("TinkDeterministicAead")) {
                    PrimitiveCatalogue catalogue = CryptoRegistry.getCatalogue(entry.getCatalogueName());
                    CryptoRegistry.registerWrapper(catalogue.getWrapper());
                    CryptoRegistry.registerKeyManager(catalogue.getKeyManager(), entry.isNewKeyAllowed());
                }
            }
            CryptoRegistry.registerWrapper(new CryptoPrimitiveWrapper());
            if ((primitive = (CryptoPrimitive) keysetHolder.getPrimitive(CryptoPrimitive.class)) != null) {
                return true;
            }
        } catch (GeneralSecurityException ex) {
            // Any failure leaves the primitive unset.
        }
        return false;
    }

    /**
     * Works on copies of both keys, so the caller's arrays are unchanged. Throws
     * InvalidKeyException for a length other than 32 or for a listed public key, and
     * IllegalStateException when the final consistency check fails.
     */
    public static byte[] scalarMult(final byte[] privateKey, final byte[] publicKey)
            throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        long[] result = new long[11];

        // Perform the X25519 clamping.
        byte[] k = Arrays.copyOf(privateKey, 32);
        int bitIndex = 0;
        // Clamping clears the three low bits and bit 255 and sets bit 254. For example, 0xFF at
        // index 0 becomes 0xF8, and 0xFF or 0x00 at index 31 becomes 0x7F or 0x40.
        k[0] &= 248;
        k[31] &= 127;
        k[31] |= 64;

        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        byte[] u = Arrays.copyOf(publicKey, 32);
        u[31] &= 0x7F;  // MSB is ignored

        // Checking whether the public key is banned or not.
        for (int i = 0; i < 7; i++) {
            // The masked copy is compared, so keys that differ only in the top bit match the same
            // entry; the first seven entries of bannedPublicKeys are checked.
            byte[][] bannedPublicKeys = MontgomeryUtil.bannedPublicKeys;
            if (ByteUtil.equal(bannedPublicKeys[i], u)) {
                throw new InvalidKeyException("Banned public key: " + CommonUtil.toHex(bannedPublicKeys[i]));
            }
        }

        // Expand the u coordinate into ten limbs.
        long[] x = new long[10];
        // Each limb reads four little-endian bytes from expandStart[i], shifts them right by
        // expandShift[i] and keeps the bits of mask[i & 1], so the mask alternates by limb parity.
        for (int i = 0; i < 10; i++) {
            int offset = CurveField.expandStart[i];
            // Bytes 0x01, 0x02 and 0x03 give low = 0x030201, and a fourth byte of 0x04 makes the
            // word 0x04030201. In the next line >> binds tighter than &, so the shift happens
            // before the mask.
            long low = u[offset] & 0xff | (long) (u[offset + 1] & 0xff) << 8 | (long) (u[offset + 2] & 0xff) << 16;
            x[i] = ((long) (u[offset + 3] & 0xff) << 24 | low) >> CurveField.expandShift[i] & CurveField.mask[i & 1];
        }

        // (nX, nZ) = nP
        // (n1X, n1Z) = (n+1)P
        long[] n1X = new long[19];
        // n1 starts as the input point (x, 1) and n as (1, 0). The arrays hold 19 entries so
        // product can write its unreduced output into them.
        long[] n1Z = new long[19];
        n1Z[0] = 1L;
        long[] nX = new long[19];
        nX[0] = 1L;
        long[] nZ = new long[19];
        long[] n1XNext = new long[19];
        long[] n1ZNext = new long[19];
        n1ZNext[0] = 1L;
        long[] nXNext = new long[19];
        long[] nZNext = new long[19];
        nZNext[0] = 1L;
        System.arraycopy(x, 0, n1X, 0, 10);
        int byteIndex = 0;
        // Scan through the scalar from the highest bit to the lowest.
        while (byteIndex < 32) {
            // Bytes are read from index 31 down to 0 and bits from 7 down to 0, so the 256 steps
            // run from the most to the least significant bit. For example, byte 0x40 at bitIndex 1
            // gives (0x40 >> 6) & 1 = 1.
            int byteValue = k[32 - byteIndex - 1] & 0xff;
            while (bitIndex < 8) {
                int bit = byteValue >> 7 - bitIndex & 1;
                // Swapping by the bit before the step, and swapping back after it, makes both bit
                // values run the same arithmetic.
                MontgomeryUtil.conditionalSwap(nX, n1X, bit);
                MontgomeryUtil.conditionalSwap(nZ, n1Z, bit);

                // Montgomery ladder step:
                // (nXNext, nZNext) = (nX, nZ) * 2
                // (n1XNext, n1ZNext) = (nX, nZ) + (n1X, n1Z)
                long[] oldX = Arrays.copyOf(nX, 10);
                long[] scaled = new long[19];
                long[] xSquared = new long[19];
                long[] zSquared = new long[19];
                long[] crossX = new long[19];
                long[] crossZ = new long[19];
                long[] crossZSquared = new long[19];
                long[] crossXSquared = new long[19];
                // nX becomes X+Z and nZ becomes X−Z. The sum overwrites nX, so the difference uses
                // the copy oldX taken first, and oldX1 does the same for n1X.
                CurveField.sum(nX, nX, nZ);
                CurveField.sub(nZ, oldX, nZ);
                long[] oldX1 = Arrays.copyOf(n1X, 10);
                CurveField.sum(n1X, n1X, n1Z);
                CurveField.sub(n1Z, oldX1, n1Z);
                // crossX = (X1+Z1)(X−Z) and crossZ = (X+Z)(X1−Z1), each reduced before it is
                // reused.
                CurveField.product(crossX, n1X, nZ);
                CurveField.product(crossZ, nX, n1Z);
                CurveField.reduceSize(crossX);
                CurveField.reduceCoefficients(crossX);
                CurveField.reduceSize(crossZ);
                CurveField.reduceCoefficients(crossZ);
                long[] previousN1X = n1X;
                // crossX is copied before the sum overwrites it. The next n1 is (crossX+crossZ)^2
                // and (crossX−crossZ)^2 times the input x.
                System.arraycopy(crossX, 0, oldX1, 0, 10);
                CurveField.sum(crossX, crossX, crossZ);
                CurveField.sub(crossZ, oldX1, crossZ);
                CurveField.square(crossXSquared, crossX);
                CurveField.square(crossZSquared, crossZ);
                CurveField.product(crossZ, crossZSquared, x);
                CurveField.reduceSize(crossZ);
                CurveField.reduceCoefficients(crossZ);
                System.arraycopy(crossXSquared, 0, n1XNext, 0, 10);
                System.arraycopy(crossZ, 0, n1ZNext, 0, 10);
                CurveField.square(xSquared, nX);
                CurveField.square(zSquared, nZ);
                // nXNext is the product of the squares of X+Z and X−Z.
                CurveField.product(nXNext, xSquared, zSquared);
                CurveField.reduceSize(nXNext);
                CurveField.reduceCoefficients(nXNext);
                // zSquared now holds the difference of the squares, and nZNext below becomes that
                // difference times (121665 · difference + xSquared).
                CurveField.sub(zSquared, xSquared, zSquared);
                Arrays.fill(scaled, 10, 18, 0L);
                // a24 = 121,665
                for (int i = 0; i < 10; i++) {
                    scaled[i] = zSquared[i] * 121665L;
                }
                CurveField.reduceCoefficients(scaled);
                CurveField.sum(scaled, scaled, xSquared);
                CurveField.product(nZNext, zSquared, scaled);
                CurveField.reduceSize(nZNext);
                CurveField.reduceCoefficients(nZNext);
                MontgomeryUtil.conditionalSwap(nXNext, n1XNext, bit);
                MontgomeryUtil.conditionalSwap(nZNext, n1ZNext, bit);
                bitIndex++;
                // Exchange the buffers for the next step.
                n1X = n1XNext;
                n1XNext = previousN1X;
                long[] previousNZ = nZ;
                nZ = nZNext;
                nZNext = previousNZ;
                long[] previousNX = nX;
                nX = nXNext;
                nXNext = previousNX;
                long[] previousN1Z = n1Z;
                n1Z = n1ZNext;
                n1ZNext = previousN1Z;
            }
            byteIndex++;
            bitIndex = 0;
        }

        // Via Fermat's theorem the inverse of z is z^(p-2).
        long[] zInverse = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2To5 = new long[10];
        long[] z2To10 = new long[10];
        long[] z2To20 = new long[10];
        long[] z2To50 = new long[10];
        long[] z2To100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        // Each named array holds nZ raised to the power in its name, with z2To5 meaning
        // nZ^(2^5−1). So z2 = nZ^2, z9 = nZ^8·nZ, z11 = z9·z2, and z2To5 = z11^2·z9 = nZ^31.
        CurveField.square(z2, nZ);
        CurveField.square(t1, z2);
        CurveField.square(t0, t1);
        CurveField.mult(z9, t0, nZ);
        CurveField.mult(z11, z9, z2);
        CurveField.square(t0, z11);
        CurveField.mult(z2To5, t0, z9);
        CurveField.square(t0, z2To5);
        CurveField.square(t1, t0);
        CurveField.square(t0, t1);
        CurveField.square(t1, t0);
        CurveField.square(t0, t1);
        CurveField.mult(z2To10, t0, z2To5);
        // Two squarings plus four loop passes of two make 10, so z2To20 = nZ^(2^20−1). The later
        // blocks count the same way to reach 2^40−1, 2^50−1, 2^100−1, 2^200−1 and 2^250−1.
        CurveField.square(t0, z2To10);
        CurveField.square(t1, t0);
        int step = 2;
        for (int i = 2; i < 10; i += 2) {
            CurveField.square(t0, t1);
            CurveField.square(t1, t0);
        }
        CurveField.mult(z2To20, t1, z2To10);
        CurveField.square(t0, z2To20);
        CurveField.square(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            CurveField.square(t0, t1);
            CurveField.square(t1, t0);
        }
        CurveField.mult(t0, t1, z2To20);
        CurveField.square(t1, t0);
        CurveField.square(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            CurveField.square(t1, t0);
            CurveField.square(t0, t1);
        }
        CurveField.mult(z2To50, t0, z2To10);
        CurveField.square(t0, z2To50);
        CurveField.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            CurveField.square(t0, t1);
            CurveField.square(t1, t0);
        }
        CurveField.mult(z2To100, t1, z2To50);
        CurveField.square(t1, z2To100);
        CurveField.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            CurveField.square(t1, t0);
            CurveField.square(t0, t1);
        }
        CurveField.mult(t1, t0, z2To100);
        CurveField.square(t0, t1);
        CurveField.square(t1, t0);
        // step still holds 2 from its declaration, so this loop makes 24 passes: 2 + 48 = 50
        // squarings.
        for (; step < 50; step += 2) {
            CurveField.square(t0, t1);
            CurveField.square(t1, t0);
        }
        CurveField.mult(t0, t1, z2To50);
        // Five squarings give nZ^(2^255−32), and multiplying by z11 gives nZ^(2^255−21), the
        // exponent p−2 for p = 2^255−19.
        CurveField.square(t1, t0);
        CurveField.square(t0, t1);
        CurveField.square(t1, t0);
        CurveField.square(t0, t1);
        CurveField.square(t1, t0);
        CurveField.mult(zInverse, t1, z11);
        CurveField.mult(result, nX, zInverse);

        // For safety, check that the result is consistent with the ladder state
        // on the curve (A = 486,662).
        long[] productX = new long[10];
        long[] sumX = new long[10];
        long[] lhs = new long[11];
        long[] acc = new long[11];
        long[] term = new long[11];
        // The check compares 4·((x+r+A)·n1Z + n1X)·x·r·n1X with (x·r·n1Z − n1Z + (x+r)·n1X)^2 by
        // their byte encodings, where r is result and x is the input coordinate.
        CurveField.mult(productX, x, result);
        CurveField.sum(sumX, x, result);
        long[] curveA = new long[10];
        int idx = 0;
        curveA[0] = 486662L;
        CurveField.sum(acc, sumX, curveA);
        CurveField.mult(acc, acc, n1Z);
        CurveField.sum(acc, acc, n1X);
        CurveField.mult(acc, acc, productX);
        CurveField.mult(acc, acc, n1X);
        for (; idx < 10; idx++) {
            lhs[idx] = acc[idx] * 4L;
        }
        CurveField.reduceCoefficients(lhs);
        CurveField.mult(acc, productX, n1Z);
        CurveField.sub(acc, acc, n1Z);
        CurveField.mult(term, sumX, n1X);
        CurveField.sum(acc, acc, term);
        CurveField.square(acc, acc);
        if (!ByteUtil.equal(CurveField.toBytes(lhs), CurveField.toBytes(acc))) {
            throw new IllegalStateException(
                    "Arithmetic error in curve multiplication with the public key: "
                            + CommonUtil.toHex(publicKey));
        }

        return CurveField.toBytes(result);
    }

    /**
     * Returns the value unchanged so the call can be used inline, and 0 passes. For example, -1
     * with name "size" throws "size cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void logIfEnabled(String message) {
        if ((Boolean) DebugFlags.logging.get()) {
            AdLog.debug(message);
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry where both are null reports the key: "null key in
        // entry: null=null".
        if (key == null) {
            Objects.toString(value);
            String message = "null key in entry: null=".concat(String.valueOf(value));
            throw new NullPointerException(message);
        }
        if (value == null) {
            String message = "null value in entry: " + key + "=null";
            throw new NullPointerException(message);
        }
    }

    /**
     * Generates a random private key for X25519.
     */
    public static byte[] generatePrivateKey() {
        byte[] k = RandomUtil.randomBytes(32);
        // Clamping
        k[0] &= 248;
        k[31] &= 127;
        k[31] |= 64;
        return k;
    }

    /**
     * Computes the public key corresponding to a private key.
     */
    public static byte[] derivePublicKey(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        // Basepoint is 9 for Curve25519
        byte[] basepoint = new byte[32];
        // Basepoint 9 sits in byte 0 of the little-endian encoding, with the other bytes zero.
        basepoint[0] = 9;
        return scalarMult(privateKey, basepoint);
    }

    /**
     * Returns a table capacity large enough for the given size at a 0.75 load factor.
     */
    public static int capacity(int expectedSize) {
        // Examples: 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and 2^30 or more gives
        // Integer.MAX_VALUE.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void handle(Object o) {
        PendingRelease pending = (PendingRelease) o;
        // released is set only after release returns, so a release that throws leaves it false and
        // a later call tries again; an entry already released is ignored.
        if (!pending.released) {
            pending.releaser.release(pending.value);
            pending.released = true;
        }
    }

    @Override
    public client.ClientHandle getClient() {
        return null;
    }
}
