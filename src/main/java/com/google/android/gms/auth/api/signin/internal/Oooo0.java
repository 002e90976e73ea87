/*
 * Process-wide cache of the signed-in account and its options, backed by the OooO0O0_2 store. The
 * single instance is created on first request and loads both values from the store. OooO0OO writes
 * new values to the store and the cache together, and OooO0O0 clears both.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class Oooo0 {

    @Nullable
    private static Oooo0 OooO00o = null;
    @Nullable
    GoogleSignInAccount OooO0OO;
    @Nullable
    GoogleSignInOptions OooO0Oo;
    final OooO0O0_2 OooO0O0;

    private Oooo0(Context context) {
        this.OooO0O0 = OooO0O0_2.OooO0O0(context); // 初始化存储
        this.OooO0OO = this.OooO0O0.OooO0OO(); // 获取账户
        this.OooO0Oo = this.OooO0O0.OooO0Oo(); // 获取选项
    }

    /**
     * Passing getApplicationContext means the one shared instance is built from the application
     * context, whatever context the first caller supplies.
     */
    public static synchronized Oooo0 OooO00o(@NonNull Context context) {
        return OooO0Oo(context.getApplicationContext()); // 获取实例
    }

    /**
     * Both accessors are static synchronized on the class, so concurrent first calls still create
     * only one instance.
     */
    private static synchronized Oooo0 OooO0Oo(Context context) {
        Oooo0 helper = OooO00o; // 使用私有静态单例
        if (helper == null) {
            helper = new Oooo0(context);
            OooO00o = helper; // 更新静态实例
        }
        return helper; // 返回实例
    }

    public final synchronized void OooO0O0() {
        this.OooO0O0.OooO00o(); // 清除存储
        this.OooO0OO = null; // 清空账户
        this.OooO0Oo = null; // 清空选项
    }

    /**
     * The parameters arrive as options then account, but the store call takes the account first;
     * keep that order when changing either signature.
     */
    public final synchronized void OooO0OO(GoogleSignInOptions options, GoogleSignInAccount account) {
        this.OooO0O0.OooO0o(account, options); // 保存账户和选项
        this.OooO0OO = account; // 更新账户
        this.OooO0Oo = options; // 更新选项
    }
}
