/*
 * Adapter that takes session events as IObjectWrapper arguments, unwraps each to an OooOOO0 and
 * forwards it to an OooOOOO listener only when it is an instance of the class given at
 * construction. Each incoming method maps to one listener method and passes its extra argument
 * unchanged. Events for sessions of other classes, and every event when the listener is null, are
 * dropped without notice.
 */
package com.google.android.gms.cast.framework;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class o0000 extends o0O0O00 {

    /**
     * May be null, in which case every event is ignored.
     */
    @NotOnlyInitialized
    private final OooOOOO OooO00o;
    private final Class OooO0O0;

    /**
     * 构造函数
     *
     * @param listener     会话监听器
     * @param sessionClass 只转发该类型的会话
     */
    public o0000(OooOOOO listener, Class sessionClass) {
        this.OooO00o = listener;
        this.OooO0O0 = sessionClass;
    }


    /**
     * Wraps the listener itself, not this adapter.
     */
    @Override
    public final IObjectWrapper OooO0O0() {
        return ObjectWrapper.wrap(this.OooO00o);
    }


    @Override
    public final void OooOoo(IObjectWrapper iObjectWrapper, int error) {
        // A null session fails isInstance and is dropped; a wrapped object that is not an OooOOO0
        // makes this cast throw ClassCastException.
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        // With sessionClass set to one OooOOO0 subclass, an event for a session of a sibling
        // subclass fails isInstance and never reaches the listener.
        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            // Class.cast narrows the session to the listener's type; it cannot fail after the
            // isInstance check.
            this.OooO00o.OooO0o((OooOOO0) this.OooO0O0.cast(session), error);
        }
    }


    @Override
    public final void Oooo000(IObjectWrapper iObjectWrapper, int reason) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            this.OooO00o.OooO0Oo((OooOOO0) this.OooO0O0.cast(session), reason);
        }
    }


    @Override
    public final void OoooO0O(IObjectWrapper iObjectWrapper, String str) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            // String arguments such as session ids pass through without null checks.
            this.OooO00o.OooO0oo((OooOOO0) this.OooO0O0.cast(session), str);
        }
    }


    @Override
    public final void OoooOOO(IObjectWrapper iObjectWrapper, int statusCode) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            this.OooO00o.OooOOO0((OooOOO0) this.OooO0O0.cast(session), statusCode);
        }
    }


    @Override
    public final void Ooooooo(IObjectWrapper iObjectWrapper, String str) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            this.OooO00o.OooO0o0((OooOOO0) this.OooO0O0.cast(session), str);
        }
    }


    @Override
    public final void o00000(IObjectWrapper iObjectWrapper) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            this.OooO00o.OooOOO((OooOOO0) this.OooO0O0.cast(session));
        }
    }


    @Override
    public final void o00000OO(IObjectWrapper iObjectWrapper, int error) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            this.OooO00o.OooOO0((OooOOO0) this.OooO0O0.cast(session), error);
        }
    }


    @Override
    public final void o00000Oo(IObjectWrapper iObjectWrapper) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            this.OooO00o.OooOOOO((OooOOO0) this.OooO0O0.cast(session));
        }
    }


    @Override
    public final void o0ooOOo(IObjectWrapper iObjectWrapper, boolean b) {
        OooOOO0 session = (OooOOO0) ObjectWrapper.unwrap(iObjectWrapper);

        if (this.OooO0O0.isInstance(session) && this.OooO00o != null) {
            // The boolean is handed to the listener's OooOO0O flag unchanged.
            this.OooO00o.OooOO0O((OooOOO0) this.OooO0O0.cast(session), b);
        }
    }
}
