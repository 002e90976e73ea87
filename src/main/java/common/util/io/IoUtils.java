package common.util.io;

import android.net.Uri;
import android.text.TextUtils;

/** Checks for the addresses users type in as channel sources. */
public final class IoUtils {
    private IoUtils() {
    }

    /** An absolute address with a scheme (http, https, rtmp, rtsp, p2p…) and a host. */
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text) || text.trim().contains(" ")) {
            return false;
        }
        Uri uri = Uri.parse(text.trim());
        return !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost());
    }

    public static boolean isValidUrl(String text) {
        return isUrl(text);
    }
}
