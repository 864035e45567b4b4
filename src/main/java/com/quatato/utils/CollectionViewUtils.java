/*
 * Finds the adapter position of a child view inside a RecyclerView or an AbsListView. It returns
 * -1 when either view is null or the container is neither kind.
 */
package com.quatato.utils;

import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

public final class CollectionViewUtils {
    private CollectionViewUtils() {
    }

    /**
     * Matches RecyclerView.NO_POSITION and AbsListView.INVALID_POSITION, both -1, so callers test
     * one value whatever the container.
     */
    private static final int NO_POSITION = -1;

    public static int getChildAdapterPosition(View collectionView, View view) {
        if (collectionView != null && view != null) {
            if (isRecycler(collectionView)) {
                return ((RecyclerView) collectionView).getChildAdapterPosition(view);
            }
            if (isAbsListView(collectionView)) {
                return ((AbsListView) collectionView).getPositionForView(view);
            }
        }
        return NO_POSITION;
    }

    public static boolean isRecycler(View collectionView) {
        return collectionView instanceof RecyclerView;
    }

    public static boolean isAbsListView(View collectionView) {
        return collectionView instanceof AbsListView;
    }
}
