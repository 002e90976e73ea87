/*
 * TimerTask whose run calls OooO0O0_2.OooOO0o with the queue it was built with.
 */
package com.google.android.gms.cast.framework.media;

import java.util.TimerTask;

final class o000O0Oo extends TimerTask {

    final OooO0O0_2 OooOO0O;

    o000O0Oo(OooO0O0_2 remoteQueue) {
        this.OooOO0O = remoteQueue;
    }

    @Override
    public final void run() {
        OooO0O0_2.OooOO0o(this.OooOO0O);
    }
}
