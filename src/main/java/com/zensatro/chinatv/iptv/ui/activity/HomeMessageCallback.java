/*
 * Adapts a Kotlin one-argument function to HomeActivity, passing each String it receives to
 * handleMessage and returning null.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import kotlin.jvm.functions.Function1;

public final class HomeMessageCallback implements Function1 {
    public final HomeActivity activity;

    public HomeMessageCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.handleMessage((String) obj);

        return null;
    }
}
