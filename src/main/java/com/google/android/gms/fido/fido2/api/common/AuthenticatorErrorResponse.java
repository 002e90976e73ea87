/*
 * Holds an int error code and a message, written to a parcel as fields 2 and 3. CREATOR, an
 * o0O0O00, rebuilds the object.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0O0O00} reads it. */
public class AuthenticatorErrorResponse implements Parcelable {

    public static final Parcelable.Creator<AuthenticatorErrorResponse> CREATOR = new o0O0O00();

    /**
     * A raw int, not an ErrorCode. ErrorCode.toErrorCode can map it, and it throws for a code
     * outside its list, such as 10.
     */
    private final int errorCode;
    private final String errorMessage;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o closes at OooO0O0 after field 3.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 2, errorCode);
        SafeParcelWriter.writeString(parcel, 3, errorMessage, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
