/*
 * Completion listener that hands a finished task to OooO0o.OooOoo0, together with its holder's
 * OooO00o and the label "joinApplication".
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class o000O000 implements OnCompleteListener {
    public final o000Oo0 OooO00o;

    public o000O000(o000Oo0 holder) {
        this.OooO00o = holder;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The holder's field is read when the task completes, not when the listener is built.
        OooO0o.OooOoo0(this.OooO00o.OooO00o, "joinApplication", task);
    }
}
