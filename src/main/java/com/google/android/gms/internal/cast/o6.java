package com.google.android.gms.internal.cast;

/** Base of the builders of the cast protobuf-lite messages (the shaded GeneratedMessageLite.Builder): builds on a new instance of the message. */
public abstract class o6 {

    protected final q6 OooO00o;
    protected q6 OooO0O0;

    protected o6(q6 defaultInstance) {
        this.OooO00o = defaultInstance;
        this.OooO0O0 = defaultInstance.newMutableInstance();
    }
}
