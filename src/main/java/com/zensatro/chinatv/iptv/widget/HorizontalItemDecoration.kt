/*
 * Adds horizontal gaps between RecyclerView items and no vertical ones: the first item gets
 * firstOffset on its left, every other item gets offset on its left, and the last item also gets
 * firstOffset on its right. Both values start at zero until setOffset is called.
 */
package com.zensatro.chinatv.iptv.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration(private val recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {
    private var offset = 0
    private var firstOffset = 0
    fun setOffset(firstOffset: Int, offset: Int) {
        this.offset = offset
        this.firstOffset = firstOffset
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The item count comes from the constructor's RecyclerView, whose adapter must already be
        // set.
        val itemCount = recyclerView.adapter!!.itemCount
        var left = 0
        if (position == 0) {
            left = firstOffset
        } else {
            left = offset
        }
        var right = 0
        // With 5 items, position 4 gets firstOffset on its right, so the row ends with the same
        // margin it starts with.
        if (position == itemCount - 1) {
            right = firstOffset
        } else {
            right = 0
        }
        outRect.set(left, 0, right, 0)
    }
}
