/*
 * Row click callback receiving holder, current position, item and dialog.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

public interface OnItemViewClickListener<T> {
    void bindView(CommonDialogAdapterViewHolder viewHolder, int position, T t, CommonDialog dialog);
}
