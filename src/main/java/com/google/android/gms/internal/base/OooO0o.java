package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

/** The features of the client telemetry service. */
public final class OooO0o {

    public static final Feature OooO00o = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] OooO0O0 = {OooO00o};

    private OooO0o() {}
}
