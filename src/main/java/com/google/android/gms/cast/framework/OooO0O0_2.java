package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.standin.StandInRouteProvider;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.oO000Oo0;
import com.google.android.gms.internal.cast.oOO00O0;

/**
 * The Cast framework's entry point (CastContext): reads the app's options through the OptionsProvider
 * named in the manifest, owns the session manager and watches the media routes of the receiver's
 * category; selecting such a route starts a cast session on it.
 */
public class OooO0O0_2 {

    static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    @Nullable
    private static CastContext instance;

    private final Context context;
    private final CastOptions options;
    private final SessionManager sessionManager;
    private final MediaRouteSelector selector;
    /** Held, as the media router keeps its routers (and their callbacks) only while someone does. */
    private final MediaRouter router;

    OooO0O0_2(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
        String category = CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
        this.sessionManager = new SessionManager(context, new CastSession.Provider(context, options, category));
        this.sessionManager.OooO00o(new oO000Oo0(new oOO00O0(context, options.getReceiverApplicationId())), OooO0o.class);
        new com.google.android.gms.internal.cast.o00000O0(options).register(sessionManager);
        this.selector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        router = MediaRouter.getInstance(context);
        router.addProvider(new StandInRouteProvider(context, category));
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
                if (route.matchesSelector(selector)) {
                    sessionManager.startSession(route.getExtras());
                }
            }

            @Override
            public void onRouteUnselected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                if (route.matchesSelector(selector)) {
                    sessionManager.OooO0OO(reason == MediaRouter.UNSELECT_REASON_STOPPED);
                }
            }
        }, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    /** The shared instance, made on first use from the app's OptionsProvider. */
    @NonNull
    public static OooO0O0_2 OooO0o(@NonNull Context context) {
        Preconditions.OooO0o0("Must be called from the main thread.");
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new CastContext(app, loadOptionsProvider(app).getCastOptions(app));
        }
        return instance;
    }

    /** The shared instance (the same as OooO0o). */
    @NonNull
    public static OooO0O0_2 OooO0o0(@NonNull Context context) {
        return OooO0o(context);
    }

    /** The shared instance if it was made, else null. */
    @Nullable
    public static OooO0O0_2 OooO0Oo() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return instance;
    }

    /** The session manager. */
    @NonNull
    public SessionManager OooO0OO() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return sessionManager;
    }

    @NonNull
    public CastOptions getCastOptions() {
        return options;
    }

    /** The options the context was made with. */
    @NonNull
    public CastOptions OooO00o() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return options;
    }

    /** The selector of the media routes that can run the receiver application. */
    @NonNull
    public MediaRouteSelector getMergedSelector() {
        return selector;
    }

    private static OptionsProvider loadOptionsProvider(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
            if (className == null) {
                throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_KEY + ".");
            }
            return (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException | NullPointerException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }
}
