/*
 * A stateless singleton Kotlin function that casts its argument to String, passes it to
 * HomeActivity's static access$5000 and returns null.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import kotlin.jvm.functions.Function1;

public final class HomeStringCallback implements Function1 {
    public static final HomeStringCallback INSTANCE = new HomeStringCallback();

    private HomeStringCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        HomeActivity.access$5000((String) obj);

        return null;
    }
}
