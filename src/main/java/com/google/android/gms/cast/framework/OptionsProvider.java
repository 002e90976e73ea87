package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/** Implemented by the app (named in the manifest meta-data) to give the Cast framework its options. */
public interface OptionsProvider {

    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context appContext);
}
