/*
 * Receives the dialog's holder after click and list setup finish.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

public interface OnViewHolderBindListener {
    void bindView(CommonDialogViewHolder holder);
}
