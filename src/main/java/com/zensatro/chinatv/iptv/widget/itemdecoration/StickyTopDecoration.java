package com.zensatro.chinatv.iptv.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header (first child) of the top visible item pinned at the top of the list; the next
 * item's header pushes it up as it arrives.
 */
public class StickyTopDecoration extends RecyclerView.ItemDecoration {

    public StickyTopDecoration(Context context) {
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0 || !(parent.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup top = (ViewGroup) parent.getChildAt(0);
        if (top.getChildCount() == 0 || top.getTop() >= 0) {
            return;
        }
        View header = top.getChildAt(0);
        int height = header.getHeight();
        int offset = 0;
        if (parent.getChildCount() > 1) {
            View next = parent.getChildAt(1);
            if (next.getTop() < height) {
                offset = next.getTop() - height;
            }
        }
        c.save();
        c.translate(top.getLeft() + header.getLeft(), offset);
        header.draw(c);
        c.restore();
    }
}
