package com.google.android.gms.dynamic;

import android.os.IBinder;

import androidx.annotation.NonNull;

/** Wraps a local object so it can pass through a binder interface, and unwraps it again. */
public final class ObjectWrapper<T> extends OooO00o.OooO00o_2 {

    private final T wrapped;

    private ObjectWrapper(T object) {
        this.wrapped = object;
    }

    @NonNull
    public static <T> IObjectWrapper wrap(@NonNull T object) {
        return new ObjectWrapper<>(object);
    }

    /** The object inside a wrapper made by {@link #wrap} in this process. */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> T unwrap(@NonNull IObjectWrapper remoteObject) {
        if (remoteObject instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) remoteObject).wrapped;
        }
        IBinder binder = remoteObject.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) binder).wrapped;
        }
        throw new IllegalArgumentException("Binder object is not an ObjectWrapper of this process");
    }
}
