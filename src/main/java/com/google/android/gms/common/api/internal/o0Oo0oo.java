/*
 * Completion listener on the task of a task source tracked by o0OO00O. Once that task completes,
 * it removes the source from the tracker's task map, so bulk failures no longer reach it.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

final class o0Oo0oo implements com.google.android.gms.tasks.OooO00o {
    final o0OO00O OooO0O0;
    final com.google.android.gms.tasks.OooO OooO00o;

    @Override
    public final void OooO00o(@NonNull com.google.android.gms.tasks.OooO0o task) {
        o0OO00O.OooO0O0(OooO0O0).remove(OooO00o);
    }

    o0Oo0oo(o0OO00O owner, com.google.android.gms.tasks.OooO taskSource) {
        this.OooO0O0 = owner;
        this.OooO00o = taskSource;
    }
}
