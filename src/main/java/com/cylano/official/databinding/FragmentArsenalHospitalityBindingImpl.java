/*
 * Concrete binding for fragment_arsenal_hospitality that has no variables or expressions. The
 * static table maps eight view ids to array slots, mapBindings fills a nine-slot array from the
 * root, and the constructor passes those slots to the parent's fields. The only mutable state is
 * mDirtyFlags, guarded by synchronized(this). invalidateAll sets it and calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class FragmentArsenalHospitalityBindingImpl extends FragmentArsenalHospitalityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the index read in the constructor's cast list. For example,
        // buttonAvenellClub is put at 5 and read as bindings[5]. Slot 0 is not listed here and is
        // read as layoutContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonMatchDayExperience, 1);
        sViewsWithIds.put(R.id.dividerB, 2);
        sViewsWithIds.put(R.id.buttonPlatinumMembership, 3);
        sViewsWithIds.put(R.id.dividerC, 4);
        sViewsWithIds.put(R.id.buttonAvenellClub, 5);
        sViewsWithIds.put(R.id.dividerD, 6);
        sViewsWithIds.put(R.id.buttonExecutiveBoxes, 7);
        sViewsWithIds.put(R.id.dividerE, 8);
    }

    public FragmentArsenalHospitalityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 1 to 8 from sViewsWithIds plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentArsenalHospitalityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (View) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
            );
        // Clears layoutContent's tag before setRootTag records this binding on root.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever value is present with the single low bit, so the call from the
                // constructor leaves one pending flag until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variableId as set and stores nothing, because the class declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view to update, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
