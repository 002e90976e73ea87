package com.google.android.gms.internal.fido;

/** Hash helpers for the open-addressing tables of {@link o0OoOo0}. */
final class OooOo00 {
    private OooOo00() {
    }

    /** Spreads the bits of a hash code (murmur3 mixing) so that masking keeps the high bits in play. */
    static int OooO00o(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
