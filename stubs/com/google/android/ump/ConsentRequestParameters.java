// Stand-in for the user-consent SDK's consent request parameters: only what MainActivity sets.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    /** Builder of the parameters. */
    public static final class Builder {
        /** Whether the user is tagged as under the age of consent. */
        public boolean tagForUnderAgeOfConsent;
    }
}
