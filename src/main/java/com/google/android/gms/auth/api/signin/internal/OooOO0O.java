/*
 * Client for the sign-in service, built on the common OooOO0 client base with service id 91. Its
 * constructor builds GoogleSignInOptions once by merging the caller's options with the scopes from
 * the client settings. OooOOOo wraps the service binder in an o00Ooo proxy. The sign-out and
 * revoke operations read the stored options through Ooooooo when they call the service.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class OooOO0O extends com.google.android.gms.common.internal.OooOO0 {
    private final GoogleSignInOptions OoooO0O;

    // 构造函数
    public OooOO0O(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, @Nullable GoogleSignInOptions googleSignInOptions, 
                             com.google.android.gms.common.api.OooO0o.OooO00o connectionCallbacks, com.google.android.gms.common.api.OooO0o.OooO0O0_2 connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);
        
        // 初始化 options
        GoogleSignInOptions.OooO00o builder = googleSignInOptions != null ? 
            new GoogleSignInOptions.OooO00o(googleSignInOptions) : 
            new GoogleSignInOptions.OooO00o();
        
        // A null options argument starts an empty builder instead of a copy. Either way, the
        // builder is then given OooO0OO_2.OooO00o() through OooO0o0 before any scopes are added.
        builder.OooO0o0(com.google.android.gms.internal.auth_api.OooO0OO_2.OooO00o());
        
        if (!clientSettings.OooO0Oo().isEmpty()) {
            for (Scope scope : clientSettings.OooO0Oo()) {
                builder.OooO0Oo(scope);
            }
        }
        
        // Built once here and returned unchanged by Ooooooo for every later remote call.
        this.OoooO0O = builder.OooO00o();  // 初始化 OoooO0O 字段
    }

    @Override
    protected final IInterface OooOOOo(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process can return its local interface, which is reused as is.
        // Otherwise a new o00Ooo proxy wraps the raw binder.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (iInterface instanceof o00Ooo) {
            return (o00Ooo) iInterface;
        }
        return new o00Ooo(binder);
    }

    @Override
    public final int OooOO0() {
        return 12451000;
    }

    @Override
    protected final String OooOoo() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService"; // 服务描述符
    }

    @Override
    protected final String OooOooO() {
        return "com.google.android.gms.auth.api.signin.service.START"; // 启动服务的动作
    }

  public final GoogleSignInOptions Ooooooo() {
    return this.OoooO0O;
  }

}
