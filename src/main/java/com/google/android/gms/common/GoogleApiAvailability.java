/*
 * Hands out one shared instance through getInstance; the package-private constructor keeps code
 * outside this package from making more.
 */
package com.google.android.gms.common;

import androidx.annotation.NonNull;

/** The public name of {@link OooO00o}. */
public class GoogleApiAvailability extends OooO00o {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {}

    @NonNull
    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}
