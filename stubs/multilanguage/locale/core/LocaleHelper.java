// Stands in for the app-language library under the name LanguageActivity and the Chinese
// conversion interceptor use; delegates to language.support.core.MediaManager.
package multilanguage.locale.core;

import android.content.Context;

import java.util.Locale;

import language.support.core.MediaManager;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale getCurrentLocale() {
        return MediaManager.getCurrentLocale();
    }

    /** True when the locale changed (the caller then restarts the app). */
    public static boolean setLocale(Context context, Locale locale) {
        return MediaManager.setLocale(context, locale);
    }
}
