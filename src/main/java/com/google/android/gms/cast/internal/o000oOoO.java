package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

/**
 * What a completed media request carries back besides its status: custom data and the error.
 */
public final class o000oOoO {
    @Nullable
    public final JSONObject OooO00o;
    @Nullable
    public final MediaError OooO0O0;

    public o000oOoO(@Nullable JSONObject customData, @Nullable MediaError error) {
        this.OooO00o = customData;
        this.OooO0O0 = error;
    }
}
