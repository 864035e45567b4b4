/*
 * Binds a layout that has no variables or expressions. mapBindings fills an array of two views
 * from the root, the constructor takes the ad container from slot 1, and the binding is marked
 * dirty so a rebind is requested. When that rebind runs, executeBindings only resets the dirty
 * mask.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Generated-form binding of ModuleHomeGoogleAdBinding: the root sits in slot 0, the other views are found by id.
 */
public class ModuleHomeGoogleAdBindingImpl extends ModuleHomeGoogleAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the only entry, which matches the array size of 2 passed to mapBindings in the
        // public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylano.official.R.id.layoutGoogleAdView, 1);
    }

    /**
     * The initial value of -1 sets every bit, so a new binding reports pending bindings even
     * before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    public ModuleHomeGoogleAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ModuleHomeGoogleAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // setRootTag ties this binding to the root view, so the view can later be mapped back to
        // its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, since there are no variables that would need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any invalidateAll until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is recognised, so every call returns false and stores nothing.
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
            // The mask is read and cleared under the same lock that invalidateAll uses to write
            // it. Nothing follows the reset, so a rebind changes no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
