/*
 * Folds text to a line limit, ending it with "..." and a coloured "展开", and switches between
 * folded and full text on each tap of the view. setCloseText stores the text, resets it to folded
 * and calls render. render lays the text out with a StaticLayout at the width from initWidth minus
 * padding, so initWidth must be called before the text is set, or the text is shown unfolded.
 * setMaxLines keeps the limit for this folding and lifts the real TextView limit so the full text
 * can show.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to maxLines with "...展开" at the end; a tap shows it all (followed by "收起" when
 * appendText is on) and a second tap folds it again.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";
    private int initWidth;
    private int maxLines = 2;
    private boolean appendText;
    private boolean expanded;
    private CharSequence originText = "";

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            render();
        });
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The TextView itself is never line-limited; folding is done by cutting the text in
        // render, so the full text can show when expanded.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setAppendText(boolean appendText) {
        this.appendText = appendText;
    }

    public void setCloseText(CharSequence text) {
        originText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        // Until initWidth gives a positive width the text cannot be measured, so it is shown
        // whole.
        if (width <= 0) {
            setText(originText);
            return;
        }
        Layout layout = new StaticLayout(originText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        // Text that fits within maxLines needs no tail, and a tap then changes nothing visible.
        if (layout.getLineCount() <= maxLines) {
            setText(originText);
            return;
        }
        if (expanded) {
            SpannableStringBuilder builder = new SpannableStringBuilder(originText);
            if (appendText) {
                append(builder, " " + CLOSE);
            }
            setText(builder);
            return;
        }
        String tail = ELLIPSIS + EXPAND;
        int end = layout.getLineEnd(maxLines - 1);
        float tailWidth = getPaint().measureText(tail);
        // Moves the cut back one char at a time until the last kept line plus the tail fits; e.g.
        // width 320 and tail 40 px drop chars until that line measures at most 280 px.
        while (end > 0 && getPaint().measureText(originText, layout.getLineStart(maxLines - 1), end) + tailWidth > width) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(originText.subSequence(0, end));
        builder.append(ELLIPSIS);
        append(builder, EXPAND);
        setText(builder);
    }

    private void append(SpannableStringBuilder builder, String action) {
        int start = builder.length();
        builder.append(action);
        // The span covers only the action word just appended, so the ellipsis keeps the normal
        // text colour.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#339CFF")), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
