/*
 * Holds an OAuth scope URI and a version; the public constructor always sets version 1, and the
 * URI must not be blank. Equality, hashing and toString use only the URI, so two scopes with the
 * same URI but different versions are equal. The scope is parcelled with the version as field 1
 * and the URI as field 2, between a start call and a closing call, and CREATOR reads it back.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An OAuth scope, named by its URI. Written as {@link o000oOoO} reads it. */
public final class Scope implements Parcelable {

    public static final Parcelable.Creator<Scope> CREATOR = new o000oOoO();

    private final int version;
    private final String scopeUri;

    Scope(int version, String scopeUri) {
        // Because of the trim, a URI made only of spaces is rejected along with null and empty
        // strings.
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.version = version;
        this.scopeUri = scopeUri;
    }

    public Scope(@NonNull String scopeUri) {
        this(1, scopeUri);
    }

    /** The scope's URI. */
    @NonNull
    public String OooOO0o() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri));
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Field ids 1 and 2 must match the ids the CREATOR class reads.
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeString(parcel, 2, scopeUri, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
