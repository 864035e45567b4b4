/*
 * Fills the ten fields of ItemPlaylistHeroBinding from an inflated item_playlist_hero tree and
 * keeps a single dirty word. mapBindings walks the tree into an eleven-slot array using the id
 * table below. The private constructor casts slots 1 to 10 into the superclass in field order,
 * then tags the root and schedules a rebind. setVariable takes no variable and executeBindings
 * only resets the dirty word, so nothing in this class writes view content.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-form binding of ItemPlaylistHeroBinding: the root sits in slot 0, the other views are found by id.
 */
public class ItemPlaylistHeroBindingImpl extends ItemPlaylistHeroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the superclass constructor's parameter order. For example,
        // R.id.playlistToggleButton maps to 4, and slot 4 is cast to MaterialButton, so a mismatch
        // would fail with a ClassCastException at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylano.official.R.id.videoListItemImage, 1);
        sViewsWithIds.put(com.cylano.official.R.id.videoDuration, 2);
        sViewsWithIds.put(com.cylano.official.R.id.videoTitle, 3);
        sViewsWithIds.put(com.cylano.official.R.id.playlistToggleButton, 4);
        sViewsWithIds.put(com.cylano.official.R.id.nextText, 5);
        sViewsWithIds.put(com.cylano.official.R.id.myPlaylist, 6);
        sViewsWithIds.put(com.cylano.official.R.id.bottomBarNext, 7);
        sViewsWithIds.put(com.cylano.official.R.id.bottomBarPlaylist, 8);
        sViewsWithIds.put(com.cylano.official.R.id.listRecyclerview, 9);
        sViewsWithIds.put(com.cylano.official.R.id.myPaylistRecyclerView, 10);
    }

    /**
     * All bits start set, so hasPendingBindings returns true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaylistHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since the layout observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // After the root's own tag is cleared, this stores the binding as the root's tag so it can
        // be found from the view.
        setRootTag(root);
        // Requests the first binding pass; hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as invalidateAll, so this never sees a half-written flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports every variableId as not taken, since the layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
