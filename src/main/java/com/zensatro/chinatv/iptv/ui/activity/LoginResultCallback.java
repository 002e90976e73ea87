/*
 * Binds LoginActivity.login to an account captured at construction, so the callback's String
 * argument becomes login's second parameter and invoke returns null.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import kotlin.jvm.functions.Function1;

public final class LoginResultCallback implements Function1 {
    public final LoginActivity activity;
    public final String account;

    public LoginResultCallback(LoginActivity activity, String str) {
        this.activity = activity;
        this.account = str;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.login(account, (String) obj);

        return null;
    }
}
