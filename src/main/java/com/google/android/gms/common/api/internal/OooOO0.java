package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Called when a client connects, or when its connection is suspended. */
public interface OooOO0 {

    /** The connection was suspended for cause. */
    void OooOOoo(int cause);

    /** The client connected. */
    void OooOo(@Nullable Bundle connectionHint);
}
