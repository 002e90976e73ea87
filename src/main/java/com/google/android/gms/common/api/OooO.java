/*
 * Declares one accessor returning an internal OooO0O0_2 typed by options O.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public interface OooO<O extends OooO00o.OooO0o> {

    @NonNull
    com.google.android.gms.common.api.internal.OooO0O0_2<O> OooO0oO();
}
