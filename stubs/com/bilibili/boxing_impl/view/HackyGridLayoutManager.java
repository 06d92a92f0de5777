// Stand-in for boxing-impl (com.bilibili:boxing-impl, not served): a GridLayoutManager that
// swallows the IndexOutOfBoundsException RecyclerView can throw when the data changes under a
// running layout pass, instead of crashing.
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HackyGridLayoutManager extends GridLayoutManager {
    public HackyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("HackyGridLayoutManager", "inconsistency detected during layout", e);
        }
    }
}
