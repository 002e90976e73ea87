/*
 * Pairs PublicKeyCredentialRequestOptions with a Uri and a byte array. writeToParcel writes them
 * as fields 2, 3 and 4, the first two as nested Parcelables and the last as raw bytes, and
 * CREATOR, an o000000O, rebuilds the object.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o000000O} reads it. */
public class BrowserPublicKeyCredentialRequestOptions implements Parcelable {

    public static final Parcelable.Creator<BrowserPublicKeyCredentialRequestOptions> CREATOR = new o000000O();

    private final PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions;
    private final Uri uri;
    private final byte[] bytes;

    /**
     * All three are stored as given, and the byte array is kept by reference, not copied.
     */
    public BrowserPublicKeyCredentialRequestOptions(PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions, Uri uri, byte[] bytes) {
        this.publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptions;
        this.uri = uri;
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o closes at OooO0O0 after field 4. Keep the numbers as
        // CREATOR reads them.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, publicKeyCredentialRequestOptions, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, uri, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 4, bytes, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
