/*
 * Immutable result holder that combines a Status, ApplicationMetadata, two strings and a boolean.
 * All five are set once in the constructor and returned by the interface accessors.
 */
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Status;

public final class o00000OO implements com.google.android.gms.cast.OooO00o.OooO00o_2 {
    private final Status OooOO0O;
    private final ApplicationMetadata OooOO0o;
    private final String OooOOO0;
    private final String OooOOO;
    private final boolean OooOOOO;

    public o00000OO(Status status, ApplicationMetadata applicationMetadata, String first, String second, boolean launched) {
        this.OooOO0O = status;
        this.OooOO0o = applicationMetadata;
        this.OooOOO0 = first;
        this.OooOOO = second;
        this.OooOOOO = launched;
    }

    @Override
    public final boolean OooO00o() {
        // OooO00o returns the boolean, OooO0O0 the first string and OooOO0O the second string;
        // keep these pairings when editing the constructor.
        return this.OooOOOO;
    }

    @Override
    public final String OooO0O0() {
        return this.OooOOO0;
    }

    @Override
    public final ApplicationMetadata OooO0oO() {
        return this.OooOO0o;
    }

    @Override
    public final Status OooOO0() {
        return this.OooOO0O;
    }

    @Override
    public final String OooOO0O() {
        return this.OooOOO;
    }
}
