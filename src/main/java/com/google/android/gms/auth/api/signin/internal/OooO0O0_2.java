/*
 * Persists the signed-in account and its options in private SharedPreferences. Each value is
 * marshalled from a Parcel into bytes and saved as Base64 text, and reading reverses those steps
 * through the class's CREATOR. One lazily built instance, made from the application context, is
 * shared across the process. Saving writes both keys in one edit, and clearing removes every key
 * in the file, including the refresh token.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Keeps the signed-in account and its options in the app's preferences (one store per process). */
public class OooO0O0_2 {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY_ACCOUNT = "googleSignInAccount";
    private static final String KEY_OPTIONS = "googleSignInOptions";
    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    @Nullable
    private static OooO0O0_2 instance;

    private final SharedPreferences prefs;

    /**
     * Package-private, so callers go through OooO0O0 and all share one preferences object.
     */
    OooO0O0_2(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @NonNull
    public static synchronized OooO0O0_2 OooO0O0(@NonNull Context context) {
        if (instance == null) {
            instance = new OooO0O0_2(context.getApplicationContext());
        }
        return instance;
    }

    /** The stored account, or null. */
    @Nullable
    public GoogleSignInAccount OooO0OO() {
        return read(KEY_ACCOUNT, GoogleSignInAccount.CREATOR);
    }

    /** The options the stored account signed in with, or null. */
    @Nullable
    public GoogleSignInOptions OooO0Oo() {
        return read(KEY_OPTIONS, GoogleSignInOptions.CREATOR);
    }

    /** The stored refresh token, or null. */
    @Nullable
    public String OooO0o0() {
        return prefs.getString(KEY_REFRESH_TOKEN, null);
    }

    /** Stores the account and its options. */
    public void OooO0o(@NonNull GoogleSignInAccount account, @NonNull GoogleSignInOptions options) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after this already sees the new values.
        prefs.edit().putString(KEY_ACCOUNT, write(account)).putString(KEY_OPTIONS, write(options)).apply();
    }

    /** Forgets everything stored. */
    public void OooO00o() {
        prefs.edit().clear().apply();
    }

    /**
     * Relies on writeToParcel and CREATOR agreeing. If a class's field layout changes, strings
     * saved earlier are decoded with the new layout.
     */
    private static String write(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    private <T> T read(String key, Parcelable.Creator<T> creator) {
        String encoded = prefs.getString(key, null);
        if (encoded == null) {
            return null;
        }
        byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so without rewinding,
            // createFromParcel would start reading past the bytes.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
