/*
 * Builds styled text on one SpannableStringBuilder: append records where each piece starts, and
 * setForegroundColor spans from that point to the end.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** 拼接带样式的文字：append 一段，随后的 setForegroundColor 作用于刚追加的那一段。 */
public class XSpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the last appended piece.
     */
    private int start;

    public XSpanUtils(Context context) {
        // context 未使用：颜色由调用方给出
    }

    public XSpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public XSpanUtils setForegroundColor(int color) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later out of this colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the live builder, not a copy, so later appends change what callers hold.
        return builder;
    }
}
