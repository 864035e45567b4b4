/*
 * Concrete settings binding for a layout with no variables and no expressions. A static table maps
 * each child view id to a slot in a 15-entry array. mapBindings fills that array from the view
 * tree, and slot 0 holds the root, which becomes layoutContent. The private constructor passes the
 * slots to the base in its parameter order. The only binding state is the mDirtyFlags bit mask:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class LayoutSettingsBindingImpl extends LayoutSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 14, one per id. The 15 passed to mapBindings covers these plus slot
        // 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackHeader, 1);
        sViewsWithIds.put(R.id.buttonFeedback, 2);
        sViewsWithIds.put(R.id.acknowledgementsHeader, 3);
        sViewsWithIds.put(R.id.buttonArsenalWeb, 4);
        sViewsWithIds.put(R.id.dividerB, 5);
        sViewsWithIds.put(R.id.buttonEgeniqWeb, 6);
        sViewsWithIds.put(R.id.privacyPolicyHeader, 7);
        sViewsWithIds.put(R.id.buttonPrivacyPolicy, 8);
        sViewsWithIds.put(R.id.advancedHeader, 9);
        sViewsWithIds.put(R.id.buttonClearImageCache, 10);
        sViewsWithIds.put(R.id.dividerD, 11);
        sViewsWithIds.put(R.id.buttonAppSettings, 12);
        sViewsWithIds.put(R.id.dividerC, 13);
        sViewsWithIds.put(R.id.acknowledgementsCodeLibraries, 14);
    }

    public LayoutSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed. The index order below must
        // follow the base constructor's parameter order; for example, slot 14 goes first because
        // acknowledgementsCodeLibraries is the first view parameter.
        super(bindingComponent, root, 0
            , (com.cylano.official.util.ui.OverflowButton) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.cylano.official.util.ui.OverflowButton) bindings[12]
            , (com.cylano.official.util.ui.OverflowButton) bindings[4]
            , (com.cylano.official.util.ui.OverflowButton) bindings[10]
            , (com.cylano.official.util.ui.OverflowButton) bindings[6]
            , (com.cylano.official.util.ui.OverflowButton) bindings[2]
            , (com.cylano.official.util.ui.OverflowButton) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tag on the root view, which is layoutContent, before setRootTag records this
        // binding on the root.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it marks one pending rebind, which
                // executeBindings later clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // under, so the check sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; no field here holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered for observation, so any callback
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. There are no expressions, so no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending as soon as it exists;
     * invalidateAll in the constructor body then narrows this to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
