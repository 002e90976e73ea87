// Stands in for the app-language library under the name BaseActivity imports; delegates to
// language.support.core.MediaManager.
package app.media.manager;

import android.content.Context;

public final class MediaManager {
    private MediaManager() {
    }

    public static Context wrapContext(Context base) {
        return language.support.core.MediaManager.wrapContext(base);
    }
}
