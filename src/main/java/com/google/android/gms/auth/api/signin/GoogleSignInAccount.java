/*
 * Holds the account that a Google sign-in returns and flattens it into a Parcel as a safe-parcel
 * object. Every field is final and set once by the package-private constructor. writeToParcel
 * emits versionCode and the eleven account fields between the OooO00o and OooO0O0 calls. The
 * CREATOR, OooOO0, rebuilds an instance from that layout, and the internal preference store saves
 * accounts by marshalling this output.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A signed-in Google account: ids, token, names, photo and granted scopes, in field-id order 1 to 12. */
public class GoogleSignInAccount implements Parcelable {
    /**
     * Rebuilds an account from the layout writeToParcel produces, and the internal preference
     * store uses it to read back a saved account.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = (Parcelable.Creator) new OooOO0();

    final int versionCode;
    @Nullable
    private final String id;
    @Nullable
    private final String idToken;
    @Nullable
    private final String email;
    @Nullable
    private final String displayName;
    @Nullable
    private final Uri photoUrl;
    @Nullable
    private final String serverAuthCode;
    private final long expirationTimeSecs;
    private final String obfuscatedIdentifier;
    /**
     * Package-private like versionCode, so classes in this package can read it. The constructor
     * keeps the list the caller passed rather than a copy, and writeTypedList writes it under id
     * 10.
     */
    final List<Scope> grantedScopes;
    @Nullable
    private final String givenName;
    @Nullable
    private final String familyName;

    /**
     * Package-private, so accounts are built only from inside this package. The argument order
     * matches field ids 1 to 12 as written.
     */
    GoogleSignInAccount(int versionCode, @Nullable String id, @Nullable String idToken, @Nullable String email,
                        @Nullable String displayName, @Nullable Uri photoUrl, @Nullable String serverAuthCode,
                        long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
                        @Nullable String givenName, @Nullable String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value OooO00o returns goes to OooO0O0 after the last field, and all twelve writes
        // must stay between those two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, versionCode);
        SafeParcelWriter.OooOo00(parcel, 2, id, false);
        SafeParcelWriter.OooOo00(parcel, 3, idToken, false);
        SafeParcelWriter.OooOo00(parcel, 4, email, false);
        SafeParcelWriter.OooOo00(parcel, 5, displayName, false);
        // photoUrl is the only field of this class written with the caller's flags, which OooOOo
        // receives along with the Uri.
        SafeParcelWriter.OooOOo(parcel, 6, photoUrl, flags, false);
        SafeParcelWriter.OooOo00(parcel, 7, serverAuthCode, false);
        SafeParcelWriter.writeLong(parcel, 8, expirationTimeSecs);
        SafeParcelWriter.OooOo00(parcel, 9, obfuscatedIdentifier, false);
        SafeParcelWriter.writeTypedList(parcel, 10, grantedScopes, false);
        SafeParcelWriter.OooOo00(parcel, 11, givenName, false);
        SafeParcelWriter.OooOo00(parcel, 12, familyName, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
