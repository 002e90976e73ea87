package com.google.android.gms.internal.auth_api;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.SecureRandom;

/** Log session ids of the sign-in calls. */
public final class OooO0OO_2 {
    private static final SecureRandom RANDOM = new SecureRandom();

    private OooO0OO_2() {
    }

    /** A fresh random id (16 bytes, URL-safe Base64 without padding). */
    @NonNull
    public static String OooO00o() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
