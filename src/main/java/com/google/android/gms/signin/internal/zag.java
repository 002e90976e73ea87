/*
 * Parcelable holding a list of granted scope strings and an optional token. writeToParcel writes
 * them as fields 1 and 2 between a start call and a closing call, and CREATOR is an OooOO0O cast
 * to the raw type.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** The scopes granted by a sign-in, and its token. */
public final class zag implements Parcelable {
    public static final Parcelable.Creator<zag> CREATOR = (Parcelable.Creator) new OooOO0O();

    private final List<String> grantedScopes;
    @Nullable
    private final String token;

    public zag(List<String> grantedScopes, @Nullable String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value must be passed to OooO0O0 after the last field so that the object is
        // closed.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, grantedScopes, false);
        // token may be null, as the constructor allows.
        SafeParcelWriter.OooOo00(parcel, 2, token, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
