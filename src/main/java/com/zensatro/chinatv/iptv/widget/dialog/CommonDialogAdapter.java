/*
 * Base RecyclerView adapter for lists inside a CommonDialog, where subclasses fill each row in
 * bindView. CommonDialog attaches it and supplies itself and the item click listener, and each row
 * click forwards the current position, item and dialog to that listener. Data can be replaced,
 * cleared or appended with range notifications, or changed in place and then reconciled by
 * notifyByDiffUtil against the oldData snapshot.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.base.DefaultDiffUtilCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonDialogAdapter<T> extends RecyclerView.Adapter<CommonDialogAdapterViewHolder> {

    /**
     * The list being shown; the constructor keeps the caller's list itself, so later changes the
     * caller makes to it show up here.
     */
    private List<T> data;
    private CommonDialog dialog;
    private int itemLayoutResId;
    /**
     * Snapshot of data from construction or the last notifyByDiffUtil call; setData, clearData and
     * addData leave it unchanged.
     */
    private List<T> oldData;
    private OnItemViewClickListener listener;

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setDialog(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public CommonDialogAdapter(List<T> data, int itemLayoutResId) {
        // A null list gives an empty snapshot while data stays null, which getItemCount treats as
        // zero rows.
        oldData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.data = data;
        this.itemLayoutResId = itemLayoutResId;
    }

    public void setData(List<T> tempData) {
        if (tempData == null) {
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        // Copying first matters when tempData is the very list held in data, since clearing data
        // would otherwise empty it too.
        List<T> items = new ArrayList<>(tempData);
        int oldCount = data.size();
        data.clear();
        // The whole range is reported as removed and then reinserted, for example 3 rows removed
        // and 5 inserted, not as a finer change.
        notifyItemRangeRemoved(0, oldCount);
        data.addAll(items);
        notifyItemRangeInserted(0, items.size());
    }

    public void clearData() {
        // The count is taken before clearing, and nothing is notified when the list was already
        // empty.
        int oldCount = this.data == null ? 0 : this.data.size();
        if (this.data != null) {
            this.data.clear();
        }
        if (oldCount > 0) {
            notifyItemRangeRemoved(0, oldCount);
        }
    }

    public void addData(T tempData) {
        if (tempData == null) {
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(tempData);
        // the new item is appended, so it is inserted at the last position
        notifyItemRangeInserted(data.size() - 1, 1);
    }

    @SuppressWarnings("rawtypes")
    @NonNull
    @Override
    public CommonDialogAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getMultiLayoutResIdByViewType(viewType), parent, false);
        return new CommonDialogAdapterViewHolder(view);
    }

    protected int getMultiLayoutResIdByViewType(int viewType) {
        return itemLayoutResId;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onBindViewHolder(@NonNull CommonDialogAdapterViewHolder holder, int position) {
        bindView(holder, position, data.get(position));
        // A new click listener replaces the old one on every bind of a recycled row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows may have moved since binding;
                // NO_POSITION means the holder no longer maps to an item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener != null) {
                    listener.bindView(holder, pos, data.get(pos), dialog);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract void bindView(CommonDialogAdapterViewHolder holder, int position, T t);

    /**
     * 使用Diff更新
     */
    public void notifyByDiffUtil() {
        // Compares the oldData snapshot with the current data, with move detection on; with the
        // default hooks below no two items match, so every old row is removed and every current
        // row inserted unless a subclass overrides them.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DefaultDiffUtilCallback<T>
                (oldData, data) {

            @Override
            public boolean checkItemIdentical(T o, T n) {
                return CommonDialogAdapter.this.checkItemIdenticalByDiff(o, n);
            }

            @Override
            public boolean checkContentConsistent(T o, T n) {
                return CommonDialogAdapter.this.checkContentConsistentByDiff(o, n);
            }

            @Override
            public Object getChangeContent(T o, T n) {
                return CommonDialogAdapter.this.getChangeContentByDiff(o, n);
            }
        }, true);
        result.dispatchUpdatesTo(this);
        // Refreshing the snapshot afterwards makes the next diff start from what is now shown.
        oldData.clear();
        oldData.addAll(data);
    }

    public T getItem(int pos) {
        // Out-of-range positions, and any position while data is null, give null instead of
        // throwing.
        if (pos < 0 || pos >= getItemCount()) {
            return null;
        }
        return data.get(pos);
    }

    /**
     * Subclasses override these three hooks so the diff can find the same item, unchanged content
     * and a change payload.
     */
    protected boolean checkItemIdenticalByDiff(T old, T newT) {
        return false;
    }

    protected boolean checkContentConsistentByDiff(T old, T newT) {
        return false;
    }

    protected Object getChangeContentByDiff(T old, T newT) {
        return null;
    }
}
