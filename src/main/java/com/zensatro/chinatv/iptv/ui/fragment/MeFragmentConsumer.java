/*
 * Adapts MeFragment.updateJfNum to a Kotlin one-argument function so a caller can pass it an
 * Integer; invoke always returns null.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import kotlin.jvm.functions.Function1;

public final class MeFragmentConsumer implements Function1 {
    public final MeFragment fragment;
    public MeFragmentConsumer(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        this.fragment.updateJfNum((Integer)value);
        return null;
    }
}
