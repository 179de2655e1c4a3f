/*
 * RecyclerView that swaps its own visibility with a separate empty view, depending on whether the
 * adapter holds any items. setAdapter moves a data observer from the old adapter to the new one.
 * Inserts, removals and full changes then recheck the item count. updateEmptyState does nothing
 * until both an adapter and an empty view are set. setEmptyView does not recheck by itself, so set
 * the empty view before the adapter, or call updateEmptyState afterwards.
 */
package com.garvador.presentation.view.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateEmptyState() {
        final RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            // With zero items the list is GONE and the empty view VISIBLE; with one or more items
            // it is the reverse.
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                RecyclerViewEmptySupport.this.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                RecyclerViewEmptySupport.this.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        // The previous adapter stops reporting to this view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            // Checks at once, so an adapter that is already empty shows the empty view without
            // waiting for a data change.
            observer.onChanged();
        }
    }

    public void setEmptyView(final View emptyView) {
        this.emptyView = emptyView;
    }
}
