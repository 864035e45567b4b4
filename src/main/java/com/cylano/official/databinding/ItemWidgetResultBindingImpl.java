/*
 * Creates the default ItemWidgetResultBinding. mapBindings fills a 10-slot array from the root,
 * and slots 1 to 9 are cast and handed to the abstract class in parameter order. invalidateAll
 * then requests a first rebind. There are no variables, so the single dirty bit only marks a
 * pending pass, and executeBindings clears it without touching any view.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-form binding of ItemWidgetResultBinding: the root sits in slot 0, the other views are found by id.
 */
public class ItemWidgetResultBindingImpl extends ItemWidgetResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor.
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleFixtureTextDate, 1);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleFixtureTextCompetition, 2);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleVenueTextView, 3);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleHomeTeamBadgeImageView, 4);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleHomeTeamTextView, 5);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleHomeScoreTextView, 6);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleAwayScoreTextView, 7);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleAwayTeamTextView, 8);
        sViewsWithIds.put(com.cylano.official.R.id.lsModuleAwayTeamBadgeImageView, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemWidgetResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root in slot 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWidgetResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, where the library looks it up for that view.
        setRootTag(root);
        // This runs after the views are stored and the root is tagged. It replaces the initial -1
        // flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still due. It is read under the same lock as the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a flag set during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
