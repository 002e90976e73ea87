/*
 * Parcelable holding a version, a ConnectionResult and an optional zav. Two getters expose the
 * result and the zav, and writeToParcel writes all three as fields 1 to 3 between a start call and
 * a closing call. CREATOR is an OooOOO cast to the raw type.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

/** The sign-in service's answer: how it went and the resolved account. */
public final class zak implements Parcelable {
    public static final Parcelable.Creator<zak> CREATOR = (Parcelable.Creator) new OooOOO();

    final int OooOO0O;
    private final ConnectionResult connectionResult;
    /**
     * null when the answer carries no resolved account, and OooOOO0 returns it unchanged.
     */
    @Nullable
    private final zav resolveAccountResponse;

    zak(int version, ConnectionResult connectionResult, @Nullable zav resolveAccountResponse) {
        this.OooOO0O = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    /** How the sign-in went. */
    public final ConnectionResult OooOO0o() {
        return connectionResult;
    }

    /** The resolved account, or null. */
    @Nullable
    public final zav OooOOO0() {
        return resolveAccountResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, OooOO0O);
        // Both parcelables are written nested under their own ids, passing on the caller's flags.
        SafeParcelWriter.OooOOo(parcel, 2, connectionResult, flags, false);
        // Field 3 may be null, as the constructor allows.
        SafeParcelWriter.OooOOo(parcel, 3, resolveAccountResponse, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
