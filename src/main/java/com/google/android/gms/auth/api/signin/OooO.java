package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Scope objects by the natural ordering of their OooOO0o() values. Use the shared OooO00o
 * instance, because the constructor is private.
 */
public final class OooO implements Comparator {
    public static final OooO OooO00o = new OooO();

    // 实现 Comparator 接口的 compare 方法
    @Override
    public final int compare(Object o1, Object o2) {
        Scope scope1 = (Scope) o1;
        Scope scope2 = (Scope) o2;
        // 访问 CREATOR 会触发 GoogleSignInAccount 的类初始化
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // 比较两个 Scope 对象的 OooOO0o() 值
        return scope1.OooOO0o().compareTo(scope2.OooOO0o());
    }

    private OooO() {}
}
