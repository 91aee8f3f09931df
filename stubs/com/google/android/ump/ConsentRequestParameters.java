// Stand-in for the user-consent SDK's consent request parameters: only what MainActivity sets.
package com.google.android.ump;

public final class ConsentRequestParameters {
    /** Whether the user is tagged as under the age of consent. */
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    /** Builder of the parameters. */
    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}
