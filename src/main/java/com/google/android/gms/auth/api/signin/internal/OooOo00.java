/*
 * Revoke-access operation: OooOOOo casts the client to OooOO0O and calls OooOo on its o00Ooo
 * service with an OooOOOO callback and the client's options. The Status delivered through o00Oo0
 * becomes the result, and OooO0o returns a Status unchanged as the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class OooOo00 extends OooOo {

    OooOo00(com.google.android.gms.common.api.OooO0o client) {
        super(client);
    }

    @Override
    protected final void OooOOOo(com.google.android.gms.common.api.OooO00o.OooO0O0_2 options) throws RemoteException {
        OooOO0O client = (OooOO0O) options;  
        ((o00Ooo) client.OooOoo0())  // 获取 o00Ooo 服务代理
             .OooOo(
                    new OooOOOO(this), // 创建回调
                    client.Ooooooo()); // 从 client 获取 GoogleSignInOptions
    }

    @Override
    protected final com.google.android.gms.common.api.OooOOO OooO0o(Status status) {
        return status; // 返回 Status
    }
}
