/*
 * Holds shared constants: six distinct Api.ClientKey instances, each a separate identity for
 * looking up its own client, plus a charset.
 */
package com.google.android.gms.cast.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.google.android.gms.common.api.Api;

public final class OooOo00 {
    public static final Api.ClientKey OooO00o_4 = new Api.ClientKey<>();
    public static final Api.ClientKey OooO0O0 = new Api.ClientKey<>();
    public static final Api.ClientKey OooO0OO = new Api.ClientKey<>();
    public static final Api.ClientKey OooO0Oo = new Api.ClientKey<>();
    public static final Api.ClientKey OooO0o0 = new Api.ClientKey<>();
    public static final Api.ClientKey OooO0o = new Api.ClientKey<>();
    /**
     * The charset is taken from StandardCharsets, so no lookup by name can fail.
     */
    public static final Charset OooO0oO = StandardCharsets.UTF_8;
}
