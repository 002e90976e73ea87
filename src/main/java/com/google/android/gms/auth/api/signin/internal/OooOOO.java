/*
 * Sign-out operation: OooOOOo casts the connected client to OooOO0O and calls o0000OOO on its
 * o00Ooo service, passing an OooOOO0 callback and the client's options. The callback hands the
 * returned Status back, and OooO0o uses a Status directly as the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class OooOOO extends OooOo {
    OooOOO(com.google.android.gms.common.api.OooO0o client) {
        super(client);
    }

    @Override
    protected final void OooOOOo(com.google.android.gms.common.api.OooO00o.OooO0O0_2 options) throws RemoteException {
        // 将 options 强制转换为 OooOO0O 类型
        OooOO0O signInClientImpl = (OooOO0O) options;

        // 获取服务并发起退出登录请求
        ((o00Ooo) signInClientImpl.OooOoo0())
            .o0000OOO(new OooOOO0(this), signInClientImpl.Ooooooo());
    }

    @Override
    protected final com.google.android.gms.common.api.OooOOO OooO0o(Status status) {
        return status;  // 返回 Status
    }
}
