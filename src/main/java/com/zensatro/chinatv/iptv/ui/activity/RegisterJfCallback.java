/*
 * Kotlin function that casts its argument to RegisterJfDetail and passes it to
 * RegisterActivity.onGiftsReceived, returning null, so a function-typed caller can deliver gift
 * details.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import com.zensatro.chinatv.iptv.model.bean.RegisterJfDetail;

import kotlin.jvm.functions.Function1;

public final class RegisterJfCallback implements Function1 {
    public final RegisterActivity activity;

    public RegisterJfCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.onGiftsReceived((RegisterJfDetail) obj);

        return null;
    }
}
