/*
 * Checks ByteArrayKey ordering and equality: a shorter array sorts first whatever its bytes, equal
 * lengths compare byte by byte as signed values, and equal contents give equal keys with equal
 * hashes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteArrayKeyTest {
    private static ByteArrayKey key(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new ByteArrayKey(bytes);
    }

    @Test
    public void shorterFirstThenSignedBytes() {
        assertTrue(key(0x7f, 0x7f).compareTo(key(0, 0, 0)) < 0);
        // 0x80 becomes the byte -128, so it sorts below 0x01.
        assertTrue(key(0x80).compareTo(key(0x01)) < 0);
        assertTrue(key(0x01, 0x02).compareTo(key(0x01, 0x01)) > 0);
    }

    @Test
    public void equalContentsAreEqualWithEqualHashes() {
        assertEquals(key(1, 2, 3), key(1, 2, 3));
        assertEquals(key(1, 2, 3).hashCode(), key(1, 2, 3).hashCode());
        assertEquals(0, key(1, 2, 3).compareTo(key(1, 2, 3)));
        assertNotEquals(key(1, 2, 3), key(1, 2, 4));
    }
}
