/*
 * Declares an empty, deprecated interface with no methods or constants.
 */
package com.google.android.gms.auth.api.credentials;

@Deprecated
public interface OooO00o {
}
