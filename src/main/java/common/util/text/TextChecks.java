package common.util.text;

import android.text.TextUtils;

/** Checks on text handed to the player. */
public final class TextChecks {
    private TextChecks() {
    }

    /** No address to play: null, empty or blank. */
    public static boolean isInvalid(String text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }
}
