// Stands in for the app-language switching library (MultiLanguages-like), which is not served:
// keeps the chosen locale in SharedPreferences and wraps contexts with it. Written from the callers.
package language.support.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

public final class MediaManager {
    private static final String PREFS = "app_language";
    private static final String KEY_LOCALE = "locale";
    private static Context appContext;

    private MediaManager() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    private static SharedPreferences prefs(Context context) {
        Context c = appContext != null ? appContext : context;
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The locale chosen in the app, or null when the user never chose one. */
    public static Locale getChosenLocale(Context context) {
        if (context == null && appContext == null) {
            return null;
        }
        String tag = prefs(context).getString(KEY_LOCALE, null);
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }

    /** The app's current locale: the chosen one, else the system default. */
    public static Locale getCurrentLocale() {
        Locale chosen = getChosenLocale(null);
        return chosen != null ? chosen : Locale.getDefault();
    }

    /** Keeps the choice and applies it to the context's resources; true when it changed. */
    public static boolean setLocale(Context context, Locale locale) {
        boolean changed = !locale.equals(getChosenLocale(context));
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
        Configuration conf = context.getResources().getConfiguration();
        conf.setLocale(locale);
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
        return changed;
    }

    /** Returns a context whose configuration carries the chosen locale (the base itself if none). */
    public static Context wrapContext(Context base) {
        Locale locale = getChosenLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration conf = new Configuration(base.getResources().getConfiguration());
        conf.setLocale(locale);
        return base.createConfigurationContext(conf);
    }
}
