package com.zensatro.chinatv.iptv.screens;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application in the same class loader: the media router and the cast context
 * that an earlier test made (bound to its Application and looper) must be forgotten, as a new process would.
 */
final class CastSingletons {
    private CastSingletons() {
    }

    static void forget() throws ReflectiveOperationException {
        String[][] statics = {{"androidx.mediarouter.media.MediaRouter", "sGlobal"},
                {"com.google.android.gms.cast.framework.OooO0O0_2", "instance"}};
        for (String[] s : statics) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
