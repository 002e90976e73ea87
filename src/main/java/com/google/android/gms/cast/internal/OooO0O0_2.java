package com.google.android.gms.cast.internal;

/** The cast Logger under the name most of the copy uses. */
public class OooO0O0_2 extends Logger {

    public OooO0O0_2(String tag) {
        super(tag);
    }

    public OooO0O0_2(String tag, String prefix) {
        super(tag, prefix);
    }
}
