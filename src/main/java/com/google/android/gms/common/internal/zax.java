/*
 * Holds a version, a button size, a colour scheme and an array of Scope, all set once by the
 * constructor. writeToParcel writes them to a parcel as fields 1 to 4, and CREATOR, an o0000O0O,
 * rebuilds the object.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A request for a sign-in button: its size, colour and scopes. */
public final class zax implements Parcelable {
    public static final Parcelable.Creator<zax> CREATOR = (Parcelable.Creator) new o0000O0O();

    final int OooOO0O;
    private final int buttonSize;
    private final int colorScheme;
    @Deprecated
    private final Scope[] scopes;

    zax(int version, int buttonSize, int colorScheme, Scope[] scopes) {
        this.OooOO0O = version;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o is closed by OooO0O0 after field 4. A new field goes
        // between these two calls and takes a new number, so the existing numbers keep their
        // meaning.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, OooOO0O);
        SafeParcelWriter.OooOO0O(parcel, 2, buttonSize);
        SafeParcelWriter.OooOO0O(parcel, 3, colorScheme);
        SafeParcelWriter.OooOo0o(parcel, 4, scopes, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
