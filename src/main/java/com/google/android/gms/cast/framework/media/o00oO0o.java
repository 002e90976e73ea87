package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.ApiException;

/**
 * Failure listener that turns an exception into a status code and reports it, together with the
 * stored request id, to OooOo00 on the object that OooO.o000oOoO returns for the sender's OooO0OO.
 */
public final class o00oO0o implements com.google.android.gms.tasks.OooO0O0_2 {

    public final o0ooOOo OooO00o;
    public final long OooO0O0;

    public o00oO0o(o0ooOOo castRequestSender, long requestId) {
        this.OooO00o = castRequestSender;
        this.OooO0O0 = requestId;
    }

    @Override
    public final void OooO00o(Exception exception) {
        o0ooOOo cRSender = this.OooO00o;
        long id = this.OooO0O0;
        // An ApiException keeps its own status code. Any other exception is reported as 13.
        int statusCode = exception instanceof ApiException ? ((ApiException) exception).getStatusCode() : 13;
        OooO.o000oOoO(cRSender.OooO0OO).OooOo00(id, statusCode);
    }
}
