// Stands in for the DLNA screen-cast library's control callback (com.yanbo.lib_screen, not
// served). Written from the callers only.
package com.yanbo.lib_screen.OooO0OO;

public interface OooO0o {
    void onSuccess();

    void onError(int code, String msg);
}
