package com.zensatro.chinatv.iptv.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zensatro.chinatv.iptv.util.AppContextHolder;

/**
 * Short toast on the main thread over the application context; a new toast replaces the one
 * still showing, and empty texts are ignored.
 */
public class CommonToast {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast current;

    public static void showToast(int resId) {
        showToast(AppContextHolder.getAppContext().getString(resId));
    }

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> {
            Context context = AppContextHolder.getAppContext();
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }
}
