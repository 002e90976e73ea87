/*
 * Immutable result that holds a Status, an optional JSON object and an optional MediaError. Only
 * the Status is exposed, through OooOO0. The other two values are stored but no shown method
 * returns them.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class o000OOo implements OooO.OooO0OO_2 {

    private final Status OooOO0O;
    @Nullable
    private final JSONObject OooOO0o;
    @Nullable
    private final MediaError OooOOO0;

    o000OOo(Status status, @Nullable JSONObject json, @Nullable MediaError mediaError) {
        this.OooOO0O = status;
        this.OooOO0o = json;
        this.OooOOO0 = mediaError;
    }

    @Override
    public final Status OooOO0() {
        return this.OooOO0O;
    }
}
