/*
 * Adapts LiveNewActivity to a Kotlin one-argument function: invoking it with a String passes that
 * string to onShareLinkReady and returns null.
 */
package com.zensatro.chinatv.iptv.ui.detail;

import kotlin.jvm.functions.Function1;

public final class LiveNewActivityStringHandler implements Function1 {
    public final LiveNewActivity activity;

    public LiveNewActivityStringHandler(LiveNewActivity liveNewActivity) {
        this.activity = liveNewActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        this.activity.onShareLinkReady((String) p1);
        return null;
    }
}
