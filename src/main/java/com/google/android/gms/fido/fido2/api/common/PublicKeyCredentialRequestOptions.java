/*
 * Holds request inputs (a challenge, rpId, an allow list, token binding, a user-verification
 * string, extensions and the boxed values d, num and l) and parcels them as SafeParcel fields 2 to
 * 10 in constructor order. Nested Parcelables pass the caller's flags down through
 * writeParcelable, and writeTypedList writes the allow list element by element. Nothing is
 * validated or copied, so each argument, including the challenge array and the list, is parcelled
 * as it stands when writeToParcel runs.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link OooOOOO} reads it. */
public class PublicKeyCredentialRequestOptions implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR = new OooOOOO();

    private final byte[] challenge;
    private final Double d;
    private final String rpId;
    private final ArrayList<PublicKeyCredentialDescriptor> allowList;
    private final Integer num;
    private final TokenBinding tokenBinding;
    private final String userVerification;
    private final AuthenticationExtensions authenticationExtensions;
    private final Long l;

    public PublicKeyCredentialRequestOptions(byte[] challenge, Double d, String rpId, ArrayList<PublicKeyCredentialDescriptor> allowList, Integer num, TokenBinding tokenBinding, String userVerification, AuthenticationExtensions authenticationExtensions, Long l) {
        this.challenge = challenge;
        this.d = d;
        this.rpId = rpId;
        this.allowList = allowList;
        this.num = num;
        this.tokenBinding = tokenBinding;
        this.userVerification = userVerification;
        this.authenticationExtensions = authenticationExtensions;
        this.l = l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Ids begin at 2 here and must stay matched to the CREATOR. Each boxed Double, Integer or
        // Long uses its object writer, so a null is omitted rather than written as zero.
        SafeParcelWriter.writeByteArray(parcel, 2, challenge, false);
        SafeParcelWriter.writeDoubleObject(parcel, 3, d, false);
        SafeParcelWriter.writeString(parcel, 4, rpId, false);
        SafeParcelWriter.writeTypedList(parcel, 5, allowList, false);
        SafeParcelWriter.writeIntegerObject(parcel, 6, num, false);
        SafeParcelWriter.writeParcelable(parcel, 7, tokenBinding, flags, false);
        SafeParcelWriter.writeString(parcel, 8, userVerification, false);
        SafeParcelWriter.writeParcelable(parcel, 9, authenticationExtensions, flags, false);
        SafeParcelWriter.writeLongObject(parcel, 10, l, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
