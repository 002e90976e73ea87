/*
 * Builds anonymous RecyclerView adapters over a list and a single item layout, leaving the binding
 * of each row to a RecyclerCallBack. createAdapter also installs a per-row click listener;
 * createSimpleAdapter does not. Both adapters read the list directly, so changes to it appear once
 * the adapter is notified. RecyclerViewHolder and ViewFinder give callbacks typed findViewById
 * lookups.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class AdapterUtils {


    /**
     * clickListener may be null, in which case rows get no click handler. recyclerCallBack must be
     * non-null because it is called on every bind.
     */
    public static <T> RecyclerView.Adapter<RecyclerViewHolder> createAdapter(final Context context, final List<T> list, final int layoutId, final RecyclerCallBack<T> recyclerCallBack, final ItemClickListener<T> clickListener) {
        RecyclerView.Adapter<RecyclerViewHolder> adapter = new RecyclerView.Adapter<RecyclerViewHolder>() {
            @NonNull
            @Override
            public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Inflates against the parent without attaching, so the layout root's size
                // attributes are kept while RecyclerView adds the view itself.
                View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
                RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
                return recyclerViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, final int i) {
                // A position beyond the list yields null data. The callback still runs, but no
                // click handler is attached for that row.
                final T data = i < list.size() ? list.get(i) : null;
                recyclerCallBack.onBind(i, recyclerViewHolder, data);
                if (clickListener != null && data != null) {
                    // Position and item are captured at bind time, so a click reports the values
                    // from the last bind of this holder.
                    final int adapterPos = i;
                    final T itemData = data;
                    recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any throwable from the click handler is logged rather than
                            // rethrown.
                            try {

                                clickListener.onItemClick(adapterPos, itemData);
                            } catch (Throwable throwable) {
                                Log.e("AdapterUtils", "Item click handler failed at position " + adapterPos, throwable);
                            }
                        }
                    });
                }
            }

            // Uses the position as the id, so an id names a slot rather than a particular item.
            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemCount() {
                // A null list counts as empty, which also keeps onBindViewHolder from being called
                // and reaching list.size().
                int count = 0;
                if (list != null) {
                    count = list.size();
                }
                return count;
            }
        };
        return adapter;
    }


    public static <T> RecyclerView.Adapter<RecyclerViewHolder> createSimpleAdapter(final Context context, final List<T> list, final int layoutId, final RecyclerCallBack<T> recyclerCallBack) {
        RecyclerView.Adapter<RecyclerViewHolder> adapter = new RecyclerView.Adapter<RecyclerViewHolder>() {
            @NonNull
            @Override
            public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
                RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
                return recyclerViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, final int i) {
                // Same out-of-range rule as createAdapter: the callback receives null.
                final T data = i < list.size() ? list.get(i) : null;
                recyclerCallBack.onBind(i, recyclerViewHolder, data);
            }

            @Override
            public int getItemCount() {
                int count = 0;
                if (list != null) {
                    count = list.size();
                }
                return count;
            }
        };
        return adapter;
    }

    public interface RecyclerCallBack<T> {
        public void onBind(int i, RecyclerViewHolder recyclerViewHolder, final T t);
    }

    public interface ItemClickListener<T> {
        public void onItemClick(int pos, final T data);
    }


    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
        }


        /**
         * The return type is inferred from the assignment target, so a wrong target type only
         * fails with a ClassCastException at the call site.
         */
        public <T extends View> T findView(int id) {
            return ViewFinder.findView(itemView, id);
        }
    }

    public static class ViewFinder {
        public static <T extends View> T findView(View view, int id) {
            return view.findViewById(id);
        }
    }

}
