/*
 * Base for objects that create OooOOO0 sessions, holding an application context and an application
 * id checked at construction and exposing an o0000O0 binder built around this instance.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * 抽象类，由子类创建会话
 */
public abstract class OooOo00 {

    private final o0000O0 OooO0OO;
    private final Context OooO00o;
    private final String OooO0O0;

    protected OooOo00(@NonNull Context context, @NonNull String applicationId) {
        this.OooO0OO = new o0000O0(this, null);
        // Keeps the application context, not the context passed in, after Preconditions.OooO
        // checks the argument.
        this.OooO00o = Preconditions.OooO(context).getApplicationContext();
        this.OooO0O0 = Preconditions.OooO0o(applicationId);
    }

    /**
     * 创建会话，必须重写
     */
    @Nullable
    public abstract OooOOO0 OooO00o(@Nullable String path);

    @NonNull
    public final String OooO0O0() {
        return this.OooO0O0;
    }

    @NonNull
    public final Context OooO0OO() {
        return this.OooO00o;
    }

    /**
     * 返回本对象的 Binder 存根
     */
    @NonNull
    public final IBinder OooO0o0() {
        // The same binder is returned on every call, since it is created once in the constructor.
        return this.OooO0OO;
    }

    public abstract boolean OooO0Oo();

}
