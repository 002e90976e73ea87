/*
 * Pairs an app's uid with an optional package name, compares the pair by value and writes it as a
 * safe parcel with field ids 1 and 2.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The uid and package of a calling app. */
public class ClientIdentity implements Parcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = (Parcelable.Creator) new oo000o();

    public final int uid;
    @Nullable
    public final String packageName;

    public ClientIdentity(int uid, @Nullable String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClientIdentity)) return false;
        ClientIdentity other = (ClientIdentity) o;
        return uid == other.uid && java.util.Objects.equals(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        // Only the uid is hashed, which fits equals because equal identities share a uid.
        // Identities that differ only in package get the same hash.
        return uid;
    }

    @NonNull
    @Override
    public String toString() {
        // A null package prints as text, so uid 1000 with no package gives "1000:null".
        return uid + ":" + packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, uid);
        SafeParcelWriter.OooOo00(parcel, 2, packageName, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
