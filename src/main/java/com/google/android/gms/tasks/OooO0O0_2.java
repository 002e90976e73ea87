/*
 * Lets a one-method failure callback serve as an OnFailureListener: onFailure passes the exception
 * unchanged to OooO00o.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Called when a task fails. */
public interface OooO0O0_2 extends OnFailureListener {
    void OooO00o(@NonNull Exception e);

    @Override
    default void onFailure(@NonNull Exception e) {
        OooO00o(e);
    }
}
