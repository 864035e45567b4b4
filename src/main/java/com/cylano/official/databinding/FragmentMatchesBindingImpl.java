/*
 * Holds the matches screen's views: an app bar, a circular loading indicator, a ViewPager2 for
 * content pages and a tab layout, with no bound variables. The public constructor runs mapBindings
 * over the root to fill a five-slot array. The private constructor passes slots 1 to 4 to the
 * parent in that order, clears the root's tag, stores this binding on the root and marks
 * everything dirty. The dirty flags are read and written only inside blocks synchronized on this
 * instance.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Generated-form binding of FragmentMatchesBinding: the root sits in slot 0, the other views are found by id.
 */
public class FragmentMatchesBindingImpl extends FragmentMatchesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the cast order in the private constructor: 1 is the app
        // bar, 2 the spinner, 3 the pager and 4 the tabs.
        sViewsWithIds.put(com.cylano.official.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.cylano.official.R.id.loading_spinner, 2);
        sViewsWithIds.put(com.cylano.official.R.id.matchesContentViewpager, 3);
        sViewsWithIds.put(com.cylano.official.R.id.tabLayout, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 5 is root slot 0 plus the four id slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CircularProgressIndicator) bindings[2]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false and nothing is stored.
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
            // Copying and zeroing the flags in one locked step keeps them consistent with
            // invalidateAll called from another thread.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
