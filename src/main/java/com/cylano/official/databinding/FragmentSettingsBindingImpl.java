/*
 * Implements the settings binding around an included layout_settings block and a footer text view
 * under a LinearLayout root. mapBindings fills three slots, and the included layout's binding is
 * created into slot 1. That child binding is registered as local field 0, so invalidation, pending
 * checks and execution all pass through to it. Two dirty bits are tracked: 0x1 marks a change
 * reported by the child, and 0x2 marks a full invalidate.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included layout and 2 is the footer. setIncludes
        // records that the view at index 0 contains layout_settings and that its binding goes to
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_settings"},
            new int[] {1},
            new int[] {R.layout.layout_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding, which
        // onFieldChange routes.
        super(bindingComponent, root, 1
            , (LayoutSettingsBinding) bindings[1]
            , (TextView) bindings[2]
            );
        // Registers contentLayout as a child so its changes arrive on local field 0 and its
        // pending work is tied to this binding.
        setContainedBinding(this.contentLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The child is invalidated too, so a full rebind of this binding also refreshes
                // the settings content.
                mDirtyFlags = 0x2L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is contentLayout, as registered by setContainedBinding.
                return onChangeContentLayout((LayoutSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(LayoutSettingsBinding ContentLayout, int fieldId) {
        // fieldId 0 is the library's id for all fields. It sets the contentLayout bit and reports
        // a change; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
