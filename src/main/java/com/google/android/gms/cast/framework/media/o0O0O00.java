/*
 * Base for a pending result that sends one media request through the manager it was built with.
 * OooOOo first runs OooO0OO on each queue entry and OooO0o on each listener, but only when the
 * constructor flag is false. It then calls the subclass's OooOOOo while holding the lock the
 * manager supplies. A zzao thrown there completes this result with status 2100. OooOOo0 lazily
 * creates a single o0OO00O callback for each instance.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.o00Ooo;
import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.OooOOO;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.List;

abstract class o0O0O00 extends BasePendingResult {
    final OooO OooOo00;

    private o00Ooo OooOOo;
    private final boolean OooOOoo;

    o0O0O00(OooO manager, boolean notify) {
        super(null);
        this.OooOo00 = manager;
        this.OooOOoo = notify;
    }

    public final void OooOOo() {
        if (!OooOOoo) {
            List<OooO.OooO0O0_2> queues = OooO.Ooooo00(OooOo00);
            for (int i = 0; i < queues.size(); i++) {
                queues.get(i).OooO0OO();
            }
            List<OooO.OooO00o> listeners = OooOo00.OooOO0O_2;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).OooO0o();
            }
        }
        try {
            synchronized (OooO.OoooOoo(OooOo00)) {
                OooOOOo();
            }
        } catch (zzao e) {
            // Catching zzao here turns a failed send into a completed result instead of an
            // exception for the caller.
            Status status2 = new Status(2100);
            oo0o0Oo result = new oo0o0Oo(this, status2);
            OooO00o(result);
        }
    }

    abstract void OooOOOo() throws zzao;

    @Override
    public final OooOOO OooO0o(Status status) {
        return new oo0o0Oo(this, status);
    }

    final o00Ooo OooOOo0() {
        if (OooOOo == null) {
            OooOOo = new o0OO00O(this);
        }
        return OooOOo;
    }
}
