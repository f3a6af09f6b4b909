/*
 * The list and its empty view trade visibility. A single observer moves from the old adapter to
 * the new one in setAdapter. Adapter changes, a new adapter and a new empty view all call
 * updateEmptyView, which reads the current item count and shows exactly one of the two views. A
 * null adapter counts as empty.
 */
package com.elsator.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows another view (set with {@link #setEmptyView}) in its place while its
 * adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * One shared instance, so setAdapter unregisters exactly what it registered. Only
     * count-changing events are watched, since item changes and moves keep the count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // Detach from the old adapter first, so its later changes can't toggle visibility for a
        // list that no longer shows it.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Recompute even when both adapters have the same count; passing null shows the empty
        // view.
        updateEmptyView();
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Until an empty view is set, the list's own visibility is left untouched.
        if (emptyView == null) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // For example, 0 items make the empty view VISIBLE and the list GONE, and 3 items do the
        // reverse.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
