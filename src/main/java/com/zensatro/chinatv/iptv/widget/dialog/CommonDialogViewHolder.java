package com.zensatro.chinatv.iptv.widget.dialog;

import android.view.View;

/**
 * Holds a CommonDialog's view: finds child views and routes clicks on chosen ids to the dialog's
 * click listener.
 */
public class CommonDialogViewHolder {
    private final View root;
    private final CommonDialog dialog;

    public CommonDialogViewHolder(View root, CommonDialog dialog) {
        this.root = root;
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    public void addOnClickListener(int id) {
        View view = findView(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (dialog.getViewOnClickListener() != null) {
                dialog.getViewOnClickListener().click(v, dialog);
            }
        });
    }
}
