/*
 * Checks X25519Support's key code against fixed vectors, plus its small helpers: sizing a
 * capacity, checking arguments and entries, and releasing a pending value. Bytes go in and out as
 * lowercase hex through HexFormat, so a failure shows the whole expected and actual strings.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.security.InvalidKeyException;
import java.util.HexFormat;
import org.junit.Test;

public class X25519SupportTest {
    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    private static void assertHex(String expected, byte[] actual) {
        assertEquals(expected, HexFormat.of().formatHex(actual));
    }

    @Test
    public void generatedPrivateKeyIsClamped() throws Exception {
        byte[] k = X25519Support.generatePrivateKey();
        // Clamping: the low three bits of the first byte are clear, and of the last byte's top two
        // bits only the lower one is set, so k[31] & 0xc0 is 64.
        assertEquals(0, k[0] & 7);
        assertEquals(64, k[31] & 0xc0);
        assertEquals(32, X25519Support.derivePublicKey(k).length);
    }

    @Test
    public void scalarMultMatchesRfc7748Section52() throws Exception {
        assertHex("c3da55379de9c6908e94ea4df28d084f32eccf03491c71f754b4075577a28552",
                X25519Support.scalarMult(hex("a546e36bf0527c9d3b16154b82465edd62144c0ac1fc5a18506a2244ba449ac4"),
                        hex("e6db6867583030db3594c1a424b15f7c726624ec26b3353b10a903a6d0ab1c4c")));
        // The second u has its top bit set, which must be ignored.
        assertHex("95cbde9476e8907d7aade45cb4b873f88b595a68799fa152e6f8f7647aac7957",
                X25519Support.scalarMult(hex("4b66e9d4d1b4673c5ad22691957d6af5c11b6421e0ea01d42ca4169e7918ba0d"),
                        hex("e5210f12786811d3f4b7959d0538ae2c31dbe7106fc03c3efc4cd549c715a493")));
        byte[] k = hex("0900000000000000000000000000000000000000000000000000000000000000");
        byte[] u = k.clone();
        // Each round sets k to scalarMult(k, u) and u to the old k, so the values after round 1
        // and after round 1000 are checked; both start as the same bytes.
        for (int i = 1; i <= 1000; i++) {
            byte[] r = X25519Support.scalarMult(k, u);
            u = k;
            k = r;
            if (i == 1) {
                assertHex("422c8e7a6227d7bca1350b3e2bb7279f7897b87bb6854b783c60e80311ae3079", k);
            }
        }
        assertHex("684cf59ba83309552800ef566f2f4d3c1c3887c49360e3875f2eb94d99532c51", k);
    }

    @Test
    public void keyAgreementMatchesRfc7748Section61() throws Exception {
        byte[] alice = hex("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a");
        byte[] bob = hex("5dab087e624a8a4b79e17f8b83800ee66f3bb1292618b6fd1c2f8b27ff88e0eb");
        byte[] alicePublic = X25519Support.derivePublicKey(alice);
        byte[] bobPublic = X25519Support.derivePublicKey(bob);
        assertHex("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a", alicePublic);
        assertHex("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f", bobPublic);
        String shared = "4a5d9d5ba4ce2de1728e3bf480350f25e07e21c947d19e3376f09b3c1e161742";
        // Both sides must reach the same secret, each from its own private key and the other's
        // public key.
        assertHex(shared, X25519Support.scalarMult(alice, bobPublic));
        assertHex(shared, X25519Support.scalarMult(bob, alicePublic));
    }

    @Test
    public void bannedPublicKeyIsRefused() {
        // A point of order 8, with the top bit set so only masking reveals it.
        byte[] banned = hex("e0eb7a7c3b41b8ae1656e3faf19fc46ada098deb9c32b1fd866205165f49b880");
        // The message shows the key after masking: its last byte 80 reads 00, which proves the top
        // bit was cleared before the check.
        InvalidKeyException e = assertThrows(InvalidKeyException.class,
                () -> X25519Support.scalarMult(new byte[32], banned));
        assertEquals("Banned public key: e0eb7a7c3b41b8ae1656e3faf19fc46ada098deb9c32b1fd866205165f49b800",
                e.getMessage());
    }

    @Test
    public void capacityAtItsBounds() {
        // Inputs below 3 give n + 1, while 3 gives 5 and 12 gives 17, both fitting n / 0.75 + 1;
        // 1073741824, which is 2^30, is pinned to Integer.MAX_VALUE and one below it is not.
        assertEquals(1, X25519Support.capacity(0));
        assertEquals(3, X25519Support.capacity(2));
        assertEquals(5, X25519Support.capacity(3));
        assertEquals(17, X25519Support.capacity(12));
        assertNotEquals(Integer.MAX_VALUE, X25519Support.capacity(1073741823));
        assertEquals(Integer.MAX_VALUE, X25519Support.capacity(1073741824));
    }

    @Test
    public void checkNonNegativePassesZeroAndNamesTheNegative() {
        // The valid value comes back unchanged; the message names the argument and the bad value.
        assertEquals(0, X25519Support.checkNonNegative(0, "size"));
        assertEquals("size cannot be negative but was: -1", assertThrows(IllegalArgumentException.class,
                () -> X25519Support.checkNonNegative(-1, "size")).getMessage());
    }

    @Test
    public void checkEntryNotNullNamesTheKeyFirst() {
        X25519Support.checkEntryNotNull("k", "v");
        // With both null the key is reported, so the key is checked first.
        assertEquals("null key in entry: null=null", assertThrows(NullPointerException.class,
                () -> X25519Support.checkEntryNotNull(null, null)).getMessage());
        assertEquals("null value in entry: k=null", assertThrows(NullPointerException.class,
                () -> X25519Support.checkEntryNotNull("k", null)).getMessage());
    }

    @Test
    public void handleReleasesOnce() {
        int[] releases = new int[1];
        PendingRelease pending = new PendingRelease(value -> releases[0]++, "v");
        // The same pending value handled twice is released once.
        X25519Support.releaseHandler.handle(pending);
        X25519Support.releaseHandler.handle(pending);
        assertEquals(1, releases[0]);
    }
}
