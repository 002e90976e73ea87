/*
 * Builds its whole view in code: a padded, dark, translucent box holding a ProgressBar and a
 * hidden message, shown in a window with a transparent background. Callers get it from with, may
 * chain setOrientation and setMessage, then show it. Back presses and outside touches do not close
 * it, so it must be dismissed in code.
 */
package com.zensatro.chinatv.iptv.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Non-cancelable loading dialog: a spinner with an optional message beside or under it.
 */
public class XLoadingDialog extends Dialog {
    private final LinearLayout container;
    private final TextView messageView;

    private XLoadingDialog(Context context) {
        super(context);
        // 16 dp in pixels, used as the box padding and, halved, around the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setPadding(pad, pad, pad, pad);
        container.setBackgroundColor(Color.parseColor("#CC141414"));
        container.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        // Hidden until setMessage gets non-empty text, so an empty message leaves only the
        // spinner.
        messageView.setVisibility(View.GONE);
        container.addView(messageView);
        setContentView(container);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Drops the window's own background so that only the box's colour shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static XLoadingDialog with(Context context) {
        return new XLoadingDialog(context);
    }

    /**
     * LinearLayout.HORIZONTAL puts the message beside the spinner and VERTICAL puts it under; a
     * new LinearLayout is horizontal.
     */
    public XLoadingDialog setOrientation(int orientation) {
        container.setOrientation(orientation);
        return this;
    }

    public XLoadingDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}
