/*
 * Carries the account, session id and signed-in account of a resolution request, and writes them
 * as a sized object with fields 1 to 4.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A request to resolve an account: the account, the session id and the signed-in account. */
public final class zat implements Parcelable {
    public static final Parcelable.Creator<zat> CREATOR = (Parcelable.Creator) new o0000oo();

    final int OooOO0O;
    private final Account account;
    private final int sessionId;
    @Nullable
    private final GoogleSignInAccount signInAccount;

    zat(int version, Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
        this.OooOO0O = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Field ids 1 to 4 must stay as the reader expects; the closing call patches in the
        // object's size.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, OooOO0O);
        // writeNull is false, so a null account or sign-in account leaves its field out instead of
        // writing a size-0 header.
        SafeParcelWriter.OooOOo(parcel, 2, account, flags, false);
        SafeParcelWriter.OooOO0O(parcel, 3, sessionId);
        SafeParcelWriter.OooOOo(parcel, 4, signInAccount, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
