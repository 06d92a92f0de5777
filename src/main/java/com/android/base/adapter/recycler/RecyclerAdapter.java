package com.android.base.adapter.recycler;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter that owns its item list. Every change method updates the list and then
 * sends the matching notify call, so the RecyclerView always shows the list as it is.
 *
 * @param <T>  item type
 * @param <VH> view holder type
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context mContext;
    protected final List<T> mData;

    public RecyclerAdapter(@Nullable Context context) {
        this(context, null);
    }

    public RecyclerAdapter(@Nullable Context context, @Nullable List<? extends T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The item at position, or null when position is outside the list. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** The live item list. */
    public List<T> getItems() {
        return mData;
    }

    public List<T> getDataList() {
        return getItems();
    }

    public int getDataSize() {
        return getItems().size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public boolean contains(T item) {
        return mData.contains(item);
    }

    /** Replaces all items with data (null clears). */
    public void replaceAll(@Nullable Collection<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setData(@Nullable Collection<? extends T> data) {
        replaceAll(data);
    }

    public void setItems(@Nullable Collection<? extends T> data) {
        replaceAll(data);
    }

    public void replaceItems(@Nullable Collection<? extends T> data) {
        replaceAll(data);
    }

    /** Appends data at the end. */
    public void addItems(@Nullable Collection<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** Inserts data at index. */
    public void insertItems(int index, @Nullable Collection<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(index, data);
        notifyItemRangeInserted(index, data.size());
    }

    public void addItem(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void addItem(int index, T item) {
        mData.add(index, item);
        notifyItemInserted(index);
    }

    /** Removes the first item equal to item; nothing happens when it is absent. */
    public void removeItem(T item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            removeAt(index);
        }
    }

    /** Removes the item at position; an index outside the list is ignored. */
    public void removeItem(int position) {
        removeAt(position);
    }

    public void removeAt(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Replaces the item equal to item (same identity for equals) and redraws its row. */
    public void replaceItem(T item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            replaceItem(index, item);
        }
    }

    public void replaceItem(int position, T item) {
        if (position >= 0 && position < mData.size()) {
            mData.set(position, item);
            notifyItemChanged(position);
        }
    }

    /** Redraws the row of item, after it has been changed in place. */
    public void updateItem(T item) {
        replaceItem(item);
    }

    public void notifyElementChanged(T item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
