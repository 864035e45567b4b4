/*
 * Resolves an item_video_news tree into the ten fields of ItemVideoNewsBinding. mapBindings
 * returns eleven slots: slot 0 is the root and slots 1 to 10 come from the id table. The private
 * constructor casts them in the superclass parameter order, clears the root's tag, stores this
 * binding there and schedules a rebind. Pending work lives in one long that starts at all ones, is
 * set to 1 by invalidateAll and is zeroed by executeBindings. No variables exist, so no pass
 * writes a view.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-form binding of ItemVideoNewsBinding: the root sits in slot 0, the other views are found by id.
 */
public class ItemVideoNewsBindingImpl extends ItemVideoNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot that the superclass expects. R.id.cardView maps to 2 and is cast
        // to CardView, so a changed number would fail a cast at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylano.official.R.id.headerTitle, 1);
        sViewsWithIds.put(com.cylano.official.R.id.cardView, 2);
        sViewsWithIds.put(com.cylano.official.R.id.image, 3);
        sViewsWithIds.put(com.cylano.official.R.id.title, 4);
        sViewsWithIds.put(com.cylano.official.R.id.durationIcon, 5);
        sViewsWithIds.put(com.cylano.official.R.id.duration, 6);
        sViewsWithIds.put(com.cylano.official.R.id.commentIcon, 7);
        sViewsWithIds.put(com.cylano.official.R.id.commentsCount, 8);
        sViewsWithIds.put(com.cylano.official.R.id.emojiTextView, 9);
        sViewsWithIds.put(com.cylano.official.R.id.emojiCount, 10);
    }

    /**
     * Every bit set at start, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 and ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVideoNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; onFieldChange never handles one either.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that it can be found again from the view.
        setRootTag(root);
        // Requests the first pass; the flags stay non-zero until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; writing it overwrites the start value.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the lock that executeBindings takes when it clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // False for any variableId, because the layout declares no variable.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing marks the binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in a single locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
