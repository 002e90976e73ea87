/*
 * A stateless singleton Kotlin callback that passes each string it receives to
 * LiveFragment.logShareResult and then returns null.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeywordHandler implements Function1<String, Unit> {
    public static final KeywordHandler INSTANCE = new KeywordHandler();

    private KeywordHandler() {
    }

    @Override
    public Unit invoke(String str) {
        LiveFragment.logShareResult(str);
        return null;
    }
}
