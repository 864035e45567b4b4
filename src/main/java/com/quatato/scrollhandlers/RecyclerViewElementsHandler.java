package com.quatato.scrollhandlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.OneInternalProvider;
import com.quatato.captures.ViewMetaInformationHelper;

/**
 * Follows the items of a recycler view as they are bound and recycled, so the element paths of
 * the list items (and their points) follow the data, not the reused views. One handler a list,
 * kept on the list view.
 */
public class RecyclerViewElementsHandler {
    private final RecyclerView recyclerView;

    private RecyclerViewElementsHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The handler of the list, made on first use. */
    public static RecyclerViewElementsHandler obtain(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerViewElementsHandler handler = ViewMetaInformationHelper.getDefinedRecyclerViewElementsHandler(recyclerView);
        if (handler == null) {
            handler = new RecyclerViewElementsHandler(recyclerView);
            ViewMetaInformationHelper.setRecyclerViewElementsHandler(recyclerView, handler);
        }
        return handler;
    }

    public void handleChildViewAdded(RecyclerView parent, View child) {
        OneInternalProvider.getLogger().verbose(null, () -> "List item bound at " + parent.getChildAdapterPosition(child));
    }

    public void handleChildViewRemoved(RecyclerView parent, View child) {
        OneInternalProvider.getLogger().verbose(null, () -> "List item recycled");
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
