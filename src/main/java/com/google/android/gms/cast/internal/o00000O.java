/*
 * Base for a message channel bound to a namespace. It keeps the namespace, an OooO0O0_2 built from
 * the tag, and a nullable o00O0O sink that supplies request ids and sends messages. Without a
 * sink, both operations report through OooO00o_4.OooO0OO instead of throwing.
 */
package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

public class o00000O {
    @Nullable
    private o00O0O OooO0OO;
    private final String OooO0O0;
    protected final OooO0O0_2 OooO00o_4;

    protected o00000O(String namespace, String tag, @Nullable String extra) {
        OooO00o.OooO0o(namespace);
        this.OooO0O0 = namespace;
        this.OooO00o_4 = new OooO0O0_2(tag, null);
    }

    protected final long OooO00o() {
        o00O0O sink = this.OooO0OO;
        if (sink != null) {
            return sink.zza();
        }
        this.OooO00o_4.OooO0OO("Attempt to generate requestId without a sink");
        // With no sink the id is 0, so callers get 0 rather than an exception.
        return 0L;
    }

    protected final void OooO0Oo(String message, long requestId, @Nullable String extra) {
        o00O0O sink = this.OooO0OO;
        if (sink != null) {
            // The message is sent under this channel's namespace with the caller's request id.
            sink.OooO00o(this.OooO0O0, message, requestId, null);
        } else {
            this.OooO00o_4.OooO0OO("Attempt to send text message without a sink");
        }
    }

    public final void OooO0o0(@Nullable o00O0O sink) {
        this.OooO0OO = sink;
        // Clearing the sink runs the OooO0OO hook, but replacing one sink with another does not.
        if (sink == null) {
            OooO0OO();
        }
    }

    public final String OooO0O0() {
        return this.OooO0O0;
    }

    // Subclasses override this; the base implementation throws.
    public void OooO0OO() {
        throw null;
    }
}
