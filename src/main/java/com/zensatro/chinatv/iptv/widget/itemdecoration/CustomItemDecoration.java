/*
 * Adds gaps between the items of a linear RecyclerView. Each inner edge gets half of spac, so
 * neighbours end up about spac apart, and the list's outer ends get nothing. The exception is a
 * vertical list's first item, which gets mTopPadding above it.
 */
package com.zensatro.chinatv.iptv.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {//在RecyclerView布局管理器设置内部间距

    private int mTopPadding;
    private int spac;

    public CustomItemDecoration(int topPadding,int spac) {
        mTopPadding = topPadding;
        this.spac = spac;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
        // throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //按方向设置item间距，首尾item外侧不留间距
        if (linearLayoutManager.getOrientation()== RecyclerView.HORIZONTAL){
            if (parent.getChildAdapterPosition(view) == 0) {
                // Integer halving drops odd pixels: spac 9 gives 4 per side, so neighbours sit 8
                // apart.
                outRect.set(0, 0, spac / 2, 0);
            } else if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.set(spac / 2, 0, 0, 0);
            } else {
                outRect.set(spac / 2, 0, spac / 2, 0);
            }
        }else {
            if (parent.getChildAdapterPosition(view) == 0) {//如果是第一个item的话，上间距就设置成传递过来的高度=mTopPadding
                // A one-item vertical list takes this branch, so its only item gets mTopPadding
                // above and half a gap below.
                outRect.set(0, mTopPadding, 0, spac / 2);
            } else if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.set(0, spac / 2, 0, 0);
            } else {
                outRect.set(0, spac / 2, 0, spac / 2);
            }
        }
    }
}
