/*
 * Spaces the items of a linear RecyclerView along its orientation. Each inner edge gets spac / 2,
 * while the first item's leading edge and the last item's trailing edge get nothing.
 */
package com.zensatro.chinatv.iptv.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表简单间距
 */
public class SimpleListItemSpacDecoration extends RecyclerView.ItemDecoration {//在RecyclerView布局管理器设置内部间距

    private int spac;

    public SimpleListItemSpacDecoration(int spac) {
        this.spac = spac;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
        // throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //按方向设置item间距，首尾item外侧不留间距
        if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            // A single-item list matches this first branch, so its only item gets just the
            // trailing half gap. An odd spac loses a pixel: 7 gives 3 per side.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, (spac / 2), 0);
            } else if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.set((spac / 2), 0, 0, 0);
            } else {
                outRect.set((spac / 2), 0, (spac / 2), 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, (spac / 2));
            } else if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.set(0, (spac / 2), 0, 0);
            } else {
                outRect.set(0, (spac / 2), 0, (spac / 2));
            }
        }
    }
}
