/*
 * DiffUtil callback over two lists that hands the identity, content and payload checks for each
 * position pair to three abstract hooks typed on the element.
 */
package com.zensatro.chinatv.iptv.base;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class DefaultDiffUtilCallback<T> extends DiffUtil.Callback {
    private List<T> oldData;
    private List<T> newData;

    public DefaultDiffUtilCallback(List<T> oldData, List<T> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil asks for no positions in it and the
        // position-based methods below never index into null.
        return oldData == null ? 0 : oldData.size();
    }

    @Override
    public int getNewListSize() {
        return newData == null ? 0 : newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil supplies positions within the sizes reported above: old positions index oldData
        // and new positions index newData.
        return checkItemIdentical(oldData.get(oldItemPosition), newData.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return checkContentConsistent(oldData.get(oldItemPosition), newData.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Whatever getChangeContent returns reaches the adapter as a bind payload; null means
        // there is no partial-update data.
        return getChangeContent(oldData.get(oldItemPosition), newData.get(newItemPosition));
    }

    /**
     * 判断是否为同一Item，如果为true，则继续比较内容
     * */
    public abstract boolean checkItemIdentical(T oldItem, T newItem);

    /**
     * 判断2个Item之间的内容是否相同。为ture不会重新绘制。相反
     * */
    public abstract boolean checkContentConsistent(T oldItem, T newItem);

    /**
     * 如果areItemsTheSame()返回true，areContentsTheSame()返回false，则紧接着调用此方法获取有关更改的信息，以便您可以更新View
     * */
    public abstract Object getChangeContent(T oldItem, T newItem);
}
