/*
 * Picks a network monitor by platform level, starts it, and answers queries through it. From API
 * 23 it builds an o00O00 backed by a three-thread pool; below that it builds an o00O00O.
 */
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.OooO0O0_2;

import java.util.concurrent.Executors;

public final class o00 {

    protected final OooO0O0_2 OooO00o;

    @Nullable
    protected final o0O0ooO OooO0O0;

    public o00(@NonNull Context context) {
        o0O0ooO monitor;
        if (Build.VERSION.SDK_INT >= 23) {
            monitor = new o00O00(context, f5.OooO00o(Executors.newFixedThreadPool(3)));
        } else {
            monitor = new o00O00O();
        }
        this.OooO00o = new OooO0O0_2("BaseNetUtils");
        this.OooO0O0 = monitor;

        // The monitor is started only after both fields have been assigned.
        this.OooO0O0.zza();
    }

    public final boolean OooO00o() {
        o0O0ooO monitor = this.OooO0O0;
        // Returns false whenever the @Nullable monitor is absent.
        return monitor != null && monitor.OooO0O0();
    }
}
