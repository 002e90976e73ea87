package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

/** The logger of one tag; log tags are at most 23 characters. */
public final class OooOOO0 {

    private final String tag;

    public OooOOO0(@NonNull String tag) {
        Preconditions.checkNotNull(tag, "tag must not be null");
        this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
