/*
 * Row view holder with a generic findView that casts the result of findViewById to the type the
 * caller expects; a wrong type throws ClassCastException where the result is assigned.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CommonDialogAdapter.
 */
public class CommonDialogAdapterViewHolder extends RecyclerView.ViewHolder {

    public CommonDialogAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }
}
