/*
 * Declares no members of its own; it only implements OooO00o.OooO0O0_2.
 */
package com.google.android.gms.cast;

public final class CastListenerStub implements OooO00o.OooO0O0_2 {
}
