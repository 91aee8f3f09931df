/*
 * Wraps a byte array as a key with content-based equality, hashing and ordering, printed through
 * ByteFormat.
 */
package app.ads;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        // Copies the input so later writes to the caller's array don't change the key; a null
        // array throws NullPointerException.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override 
    public final int compareTo(Object obj) {
        ByteArrayKey other = (ByteArrayKey) obj;
        int length = this.bytes.length;
        int length2 = other.bytes.length;
        // Length is compared first, so a shorter key always sorts before a longer one: [9]
        // precedes [0, 0].
        if (length != length2) {
            return length - length2;
        }
        for (int i = 0; i < this.bytes.length; i++) {
            byte b = this.bytes[i];
            byte b2 = other.bytes[i];
            if (b != b2) {
                // Bytes compare as signed values, so (byte) 0xFF, which is -1, sorts before 0x01.
                return b - b2;
            }
        }
        return 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        return ByteFormat.encode(this.bytes);
    }
}
