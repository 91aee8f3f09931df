package app.ads;

import java.security.GeneralSecurityException;

/** Stand-in for the ads SDK's keyset parser: keeps the bytes unread; an empty keyset is refused. */
public final class KeysetParser {
    public static KeysetHolder parse(byte[] bytes) throws GeneralSecurityException {
        if (bytes.length == 0) {
            throw new GeneralSecurityException("Empty keyset.");
        }
        return new KeysetHolder(bytes);
    }
}
