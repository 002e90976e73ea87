/*
 * Carries the result of resolving an account: a version, an optional accessor binder, a
 * ConnectionResult and two flags. writeToParcel writes these five values as fields 1 to 5, and
 * CREATOR, an o0000O0, rebuilds the object from such a parcel. OooOOO0 turns the stored binder
 * back into an OooOOO for callers.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The answer to resolving an account: the account accessor binder and how it went. */
public final class zav implements Parcelable {
    public static final Parcelable.Creator<zav> CREATOR = (Parcelable.Creator) new o0000O0();

    final int OooOO0O;
    @Nullable
    final IBinder OooOO0o;
    private final ConnectionResult connectionResult;
    private final boolean saveDefaultAccount;
    private final boolean isFromCrossClientAuth;

    zav(int version, @Nullable IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount,
        boolean isFromCrossClientAuth) {
        this.OooOO0O = version;
        this.OooOO0o = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.isFromCrossClientAuth = isFromCrossClientAuth;
    }

    /** The accessor of the resolved account, or null when the response carries none. */
    @Nullable
    public final OooOOO OooOOO0() {
        if (OooOO0o == null) {
            return null;
        }
        // queryLocalInterface returns the binder's own interface when it lives in this process,
        // and that object is used directly if it is an OooOOO. In any other case the binder is
        // wrapped in a new oo00o.
        android.os.IInterface local = OooOO0o.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        return local instanceof OooOOO ? (OooOOO) local : new oo00o(OooOO0o);
    }

    /** How resolving the account went. */
    public final ConnectionResult OooOO0o() {
        return connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o is handed to OooO0O0 after the last field. Keep the field
        // numbers 1 to 5 as CREATOR expects them.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, OooOO0O);
        SafeParcelWriter.OooOO0(parcel, 2, OooOO0o, false);
        SafeParcelWriter.OooOOo(parcel, 3, connectionResult, flags, false);
        SafeParcelWriter.OooO0OO(parcel, 4, saveDefaultAccount);
        SafeParcelWriter.OooO0OO(parcel, 5, isFromCrossClientAuth);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
