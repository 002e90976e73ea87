/*
 * Empty class whose type is the parameter of the builder constructor in oo000o.
 */
package com.google.android.gms.common.api.internal;

public final class o0O0ooO {
}
