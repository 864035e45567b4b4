/*
 * Has no variables of its own, and exists to keep the nested layout_account binding in step with
 * the outer one. The constructor maps the views, registers contentLayout as a contained binding
 * and schedules a first bind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their work on to contentLayout. Changes the child reports arrive
 * through onFieldChange and set dirty bit 0x1.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The entry for slot 1 says that the ConstraintLayout in that slot
        // includes layout_account, and that the include's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_account"},
            new int[] {2},
            new int[] {R.layout.layout_account});
        // Slots 3–7 are views found by id. Their numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.guideContent, 5);
        sViewsWithIds.put(R.id.scrollViewFix, 6);
        sViewsWithIds.put(R.id.logOutButton, 7);
    }
    /**
     * The root ScrollView sits in slot 0 and is kept only here, with no public field.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
            , sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 tracks contentLayout, not a variable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cylano.official.databinding.LayoutAccountBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.contentBounds.setTag(null);
        // Makes this binding the container of the included binding, so changes in the child can be
        // reported here.
        setContainedBinding(this.contentLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 rather than ORing.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise its views would stay unbound until something
        // inside it changed.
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
        // The outer binding counts as pending while the child has work, even when its own flags
        // are clear.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the id and value are ignored and the result is true for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same owner, so both bindings tie their observation to one
        // lifecycle.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayout((com.cylano.official.databinding.LayoutAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(LayoutAccountBinding ContentLayout, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks this binding dirty; notifications for
        // single properties return false.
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
            // The flags are cleared without being read, because no expression in this layout is
            // bound. The only work left is to run the child's pending bindings through
            // executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLayout);
    }
    /* flag mapping
        flag 0 (0x1L): contentLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
