/*
 * Groups nine optional request extensions, from the app id extension to the third-party payment
 * extension, in private final fields set once by the public constructor. writeToParcel writes each
 * one as a nested Parcelable under field numbers 2 to 10; no field 1 is written. CREATOR, an
 * o0OOO0o, rebuilds the object from such a parcel.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0OOO0o} reads it. */
public class AuthenticationExtensions implements Parcelable {

    public static final Parcelable.Creator<AuthenticationExtensions> CREATOR = new o0OOO0o();

    private final FidoAppIdExtension fidoAppIdExtension;
    private final zzp responseBlockList;
    private final UserVerificationMethodExtension userVerificationMethodExtension;
    private final zzw devicePublicKeyRequest;
    private final zzy largeBlobLength;
    private final zzaa credentialProtectionExtension;
    private final zzr payload;
    private final zzad hmacSecretExtension;
    private final GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension;

    /**
     * Every argument is stored as given, with no null check or copy. The caller decides which
     * extensions are present.
     */
    public AuthenticationExtensions(FidoAppIdExtension fidoAppIdExtension, zzp responseBlockList, UserVerificationMethodExtension userVerificationMethodExtension, zzw devicePublicKeyRequest, zzy largeBlobLength, zzaa credentialProtectionExtension, zzr payload, zzad hmacSecretExtension, GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension) {
        this.fidoAppIdExtension = fidoAppIdExtension;
        this.responseBlockList = responseBlockList;
        this.userVerificationMethodExtension = userVerificationMethodExtension;
        this.devicePublicKeyRequest = devicePublicKeyRequest;
        this.largeBlobLength = largeBlobLength;
        this.credentialProtectionExtension = credentialProtectionExtension;
        this.payload = payload;
        this.hmacSecretExtension = hmacSecretExtension;
        this.googleThirdPartyPaymentExtension = googleThirdPartyPaymentExtension;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o is closed by OooO0O0 after field 10. Each extension goes
        // through writeParcelable with the caller's flags, in field order. Keep the numbers as
        // CREATOR reads them, so a new extension takes 11 rather than a reused number.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, fidoAppIdExtension, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, responseBlockList, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, userVerificationMethodExtension, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, devicePublicKeyRequest, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, largeBlobLength, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, credentialProtectionExtension, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, payload, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, hmacSecretExtension, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, googleThirdPartyPaymentExtension, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
