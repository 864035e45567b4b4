/*
 * A RecyclerView with a vertical linear layout by default that can swap places with an empty view.
 * An observer on the adapter calls updateEmptyView when data changes or items are inserted or
 * removed. setAdapter moves that observer from the old adapter to the new one. No visibility is
 * touched until setEmptyView gives it a view.
 */
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The lists of the admin screens: a vertical recycler view unless told otherwise. */
public class QuatatoRecyclerView extends RecyclerView {

    public QuatatoRecyclerView(Context context) {
        this(context, null);
    }

    public QuatatoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuatatoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set in the constructor the other two delegate to, so every instance gets it; a later
        // setLayoutManager call replaces it.
        setLayoutManager(new LinearLayoutManager(context));
    }

    private View emptyView;

    /**
     * Moves and item changes are not overridden, since they leave the item count unchanged.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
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

    /** A view shown instead of the list while the list has no items. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistering first keeps the replaced adapter from toggling this view's visibility
            // later.
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Called directly because swapping adapters fires none of the observer's callbacks; a null
        // adapter counts as empty.
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Without an empty view, the list's own visibility is left alone.
        if (emptyView == null) {
            return;
        }
        // With 0 items, the empty view becomes VISIBLE and the list GONE; with 3 items, the
        // reverse.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
