package com.google.android.gms.cast.internal;

/**
 * The device-controller listener of the older Cast client o0000O0O; its device status updates run
 * on the client as o0000.
 */
final class o0000O0 {
}
