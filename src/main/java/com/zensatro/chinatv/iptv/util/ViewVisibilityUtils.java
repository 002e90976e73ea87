/*
 * Null-tolerant helpers that hide (GONE), show (VISIBLE) or resize views, setting visibility only
 * where it differs from the current value.
 */
package com.zensatro.chinatv.iptv.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewVisibilityUtils {

    private static final AtomicInteger idGenerator = new AtomicInteger(1);

    // 隐藏 view
    public static void hide(View... views) {
        // Null entries are skipped; GONE removes the view from layout, not just from sight.
        if (views.length == 0) return;
        for (View v : views) {
            if (v != null && v.getVisibility() != View.GONE) {
                v.setVisibility(View.GONE);
            }
        }
    }

    // 显示 view
    public static void show(View... views) {
        if (views.length == 0) return;
        for (View v : views) {
            if (v != null && v.getVisibility() != View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    // 设置 view 的宽高（像素；-1 MATCH_PARENT，-2 WRAP_CONTENT）
    public static void setSize(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params gets a plain ViewGroup.LayoutParams; otherwise the existing
        // object, with any margins a subclass holds, is kept and only width and height change.
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
