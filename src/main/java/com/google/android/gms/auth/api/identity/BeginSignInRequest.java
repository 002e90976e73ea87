/*
 * Writes a sign-in request and its three option types to a Parcel. The outer object writes two
 * nested option objects under ids 1 and 2, a string, a boolean and an int under ids 3 to 5, and a
 * third nested option object under id 6. Each nested class writes its own fields under ids
 * starting at 1, inside its own OooO00o and OooO0O0 pair, so ids are local to each object. Each
 * class has its own CREATOR, and the writes here must keep the ids that CREATOR reads.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link OooO00o} reads it. */
public class BeginSignInRequest implements Parcelable {

    public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new OooO00o();

    private final BeginSignInRequest.PasswordRequestOptions passwordRequestOptions;
    private final BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    private final String stringValue;
    private final boolean flag;
    private final int intValue;
    private final BeginSignInRequest.PasskeysRequestOptions passkeysRequestOptions;

    /**
     * Option objects are stored by reference, and a null one is passed on to writeParcelable as it
     * is.
     */
    public BeginSignInRequest(BeginSignInRequest.PasswordRequestOptions passwordRequestOptions, BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions, String stringValue, boolean flag, int intValue, BeginSignInRequest.PasskeysRequestOptions passkeysRequestOptions) {
        this.passwordRequestOptions = passwordRequestOptions;
        this.googleIdTokenRequestOptions = googleIdTokenRequestOptions;
        this.stringValue = stringValue;
        this.flag = flag;
        this.intValue = intValue;
        this.passkeysRequestOptions = passkeysRequestOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // flags from the caller are forwarded to each nested writeParcelable, so the option
        // objects see the same Parcelable flags.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, passwordRequestOptions, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, googleIdTokenRequestOptions, flags, false);
        SafeParcelWriter.writeString(parcel, 3, stringValue, false);
        SafeParcelWriter.writeBoolean(parcel, 4, flag);
        SafeParcelWriter.writeInt(parcel, 5, intValue);
        // The passkey options come last as id 6, after the scalar fields, not next to the other
        // two option objects.
        SafeParcelWriter.writeParcelable(parcel, 6, passkeysRequestOptions, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }

    /** Password sign-in options; written as {@link OooOO0O} reads it. */
    public static class PasswordRequestOptions implements Parcelable {

        public static final Parcelable.Creator<PasswordRequestOptions> CREATOR = new OooOO0O();

        private final boolean flag;

        public PasswordRequestOptions(boolean flag) {
            this.flag = flag;
        }

        /**
         * Returns 0 like the outer class, since no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            // Even with a single field, the write is wrapped in its own OooO00o and OooO0O0 pair,
            // so the boolean sits inside this nested object's pair rather than the outer one.
            int start = SafeParcelWriter.OooO00o(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, flag);
            SafeParcelWriter.OooO0O0(parcel, start);
        }
    }

    /** Google ID token sign-in options; written as {@link OooO} reads it. */
    public static class GoogleIdTokenRequestOptions implements Parcelable {

        public static final Parcelable.Creator<GoogleIdTokenRequestOptions> CREATOR = new OooO();

        private final boolean firstFlag;
        private final String firstString;
        private final String secondString;
        private final boolean secondFlag;
        private final String thirdString;
        private final ArrayList<String> stringList;
        private final boolean thirdFlag;

        /**
         * The string list is stored by reference, so items added before writing are sent too.
         */
        public GoogleIdTokenRequestOptions(boolean firstFlag, String firstString, String secondString, boolean secondFlag, String thirdString, ArrayList<String> stringList, boolean thirdFlag) {
            this.firstFlag = firstFlag;
            this.firstString = firstString;
            this.secondString = secondString;
            this.secondFlag = secondFlag;
            this.thirdString = thirdString;
            this.stringList = stringList;
            this.thirdFlag = thirdFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            // Seven fields alternate between booleans and strings: booleans at ids 1, 4 and 7,
            // strings at 2, 3 and 5, and the list at 6.
            int start = SafeParcelWriter.OooO00o(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, firstFlag);
            SafeParcelWriter.writeString(parcel, 2, firstString, false);
            SafeParcelWriter.writeString(parcel, 3, secondString, false);
            SafeParcelWriter.writeBoolean(parcel, 4, secondFlag);
            SafeParcelWriter.writeString(parcel, 5, thirdString, false);
            SafeParcelWriter.writeStringList(parcel, 6, stringList, false);
            SafeParcelWriter.writeBoolean(parcel, 7, thirdFlag);
            SafeParcelWriter.OooO0O0(parcel, start);
        }
    }

    /** Passkey sign-in options; written as {@link OooOO0} reads it. */
    public static class PasskeysRequestOptions implements Parcelable {

        public static final Parcelable.Creator<PasskeysRequestOptions> CREATOR = new OooOO0();

        private final boolean flag;
        private final byte[] bytes;
        private final String stringValue;

        /**
         * The byte array is stored by reference, not copied, so changing its contents before
         * writing changes what is sent.
         */
        public PasskeysRequestOptions(boolean flag, byte[] bytes, String stringValue) {
            this.flag = flag;
            this.bytes = bytes;
            this.stringValue = stringValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            // Writes the boolean, the byte array and the string under ids 1, 2 and 3. The ids
            // restart at 1 because this object has its own pair of calls.
            int start = SafeParcelWriter.OooO00o(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, flag);
            SafeParcelWriter.writeByteArray(parcel, 2, bytes, false);
            SafeParcelWriter.writeString(parcel, 3, stringValue, false);
            SafeParcelWriter.OooO0O0(parcel, start);
        }
    }
}
