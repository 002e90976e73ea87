/*
 * GoogleApi entry point built on a private CastApi.API definition with its own client key and
 * CastClientBuilder. OooOoo0 wraps a ResultRemoteCall over the given strings in a TaskApiCall and
 * submits it through the inherited OooOOO, returning the Task.
 */
package com.google.android.gms.cast.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class o00000 extends GoogleApi {
    private static final Api.ClientKey OooOO0O = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder OooOO0o = new CastClientBuilder();
    private static final Api OooOOO0 = new Api<>("CastApi.API", o00000.OooOO0o, o00000.OooOO0O);

    public o00000(Context context) {
        super(context, OooOOO0, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task OooOoo0(String[] strings) {
        // The call requires the control-module feature, does not try to resolve it when it is
        // missing, and carries method key 8425.
        return OooOOO(TaskApiCall.builder().run(new ResultRemoteCall(this, strings)).setFeatures(com.google.android.gms.cast.CastFeatures.MODULE_FLAG_CONTROL).setAutoResolveMissingFeatures(false).setMethodKey(8425).build());
    }
}
