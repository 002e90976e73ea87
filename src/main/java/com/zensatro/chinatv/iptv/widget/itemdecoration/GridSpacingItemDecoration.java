/*
 * Gives each grid cell left, right and top offsets so that gaps between columns and between rows
 * are all spacing pixels, while the outer edges get none.
 */
package com.zensatro.chinatv.iptv.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns (spacing in dp), no outer edge.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Splits one spacing over the columns so every cell loses the same width; e.g. 3 columns
        // and 30 px give left/right of 0/20, 10/10 and 20/0, making 30 px between neighbours.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap; the column from position % spanCount assumes
        // every item spans one column.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
