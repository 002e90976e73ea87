/*
 * Per-thread flag whose value starts as Boolean false on each thread.
 */
package com.google.android.gms.common.api.internal;

final class o00O0OO0 extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return false;
    }
}
