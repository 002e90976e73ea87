package lib.common.http;

import android.text.TextUtils;

/** Small text checks used with HTTP values. */
public final class HttpUtils {
    private HttpUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
