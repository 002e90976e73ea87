/*
 * Orders Scope objects by comparing, with compareTo, the values their OooOO0o methods return. Both
 * arguments must be Scope objects, or the casts throw.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

final class OooOO0O implements Comparator {
	OooOO0O() {
	}

    @Override
    public final int compare(Object o1, Object o2) {
        Scope scope1 = (Scope) o1;
        Scope scope2 = (Scope) o2;
        // 直接比较两个 Scope 对象的 OooOO0o() 方法返回的结果
        return scope1.OooOO0o().compareTo(scope2.OooOO0o());
    }
}
