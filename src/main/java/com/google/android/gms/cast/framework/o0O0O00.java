package com.google.android.gms.cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Receiver of session events, each carrying the wrapped session. */
public abstract class o0O0O00 {

    /** The wrapped listener behind this receiver. */
    public abstract IObjectWrapper OooO0O0();

    /** ended */
    public abstract void OooOoo(IObjectWrapper session, int error);

    /** suspended */
    public abstract void Oooo000(IObjectWrapper session, int reason);

    /** started */
    public abstract void OoooO0O(IObjectWrapper session, String sessionId);

    /** resume failed */
    public abstract void OoooOOO(IObjectWrapper session, int error);

    /** resuming */
    public abstract void Ooooooo(IObjectWrapper session, String sessionId);

    /** starting */
    public abstract void o00000(IObjectWrapper session);

    /** start failed */
    public abstract void o00000OO(IObjectWrapper session, int error);

    /** ending */
    public abstract void o00000Oo(IObjectWrapper session);

    /** resumed */
    public abstract void o0ooOOo(IObjectWrapper session, boolean wasSuspended);
}
