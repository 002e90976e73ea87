package com.google.android.gms.cast;

import com.google.android.gms.tasks.OooO0o;

/**
 * The Cast API client of a connection to a device (made by OooO00o.OooO00o(context, options)).
 */
public interface o00O0OO0 {

    /** Sends a text message on the namespace to the receiver application; the task ends when it was sent. */
    OooO0o<Void> OooO0Oo(String namespace, String message);
}
