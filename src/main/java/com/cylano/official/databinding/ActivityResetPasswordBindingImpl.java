/*
 * Binds the reset password screen to a ResetPasswordViewModel by delegating to an included
 * layout_reset_password binding. The included binding sits in slot 3 inside the container at slot
 * 1, the message area in slot 2 is wrapped with LayoutIdentityMessageBinding.bind when present,
 * and the remaining views are found by id. It observes two local fields, the model and the
 * included binding, and tracks three dirty bits. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each passed on to the child, and executeBindings only hands the model down
 * and then runs the child's bindings.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the view at slot 1 includes layout_reset_password, whose binding is placed at
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reset_password"},
            new int[] {3},
            new int[] {com.cylano.official.R.layout.layout_reset_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resetPasswordMessageLayout, 2);
        sViewsWithIds.put(R.id.resetPasswordTopLayout, 4);
        sViewsWithIds.put(R.id.imageClose, 5);
        // Ids given as plain numbers map to slots 6 to 9 exactly as the named ids do.
        sViewsWithIds.put(2131363722, 6);
        sViewsWithIds.put(2131363721, 7);
        sViewsWithIds.put(2131362367, 8);
        sViewsWithIds.put(2131363752, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Bits: 0x1 the model changed, 0x2 the included binding reported a change, 0x4 everything was
     * invalidated; the constructor's invalidateAll replaces the initial all-set value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: slot 0 the model and slot 1 the included binding; when the
        // message view is absent bindings[2] is null and that field is null too.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cylano.official.databinding.LayoutResetPasswordBinding) bindings[3]
            , (bindings[2] != null) ? com.cylano.official.databinding.LayoutIdentityMessageBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so a rebind it requests is scheduled through
        // this binding.
        setContainedBinding(this.resetPasswordContentLayout);
        this.resetPasswordContentBounds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh here also fully refreshes the included
        // layout's views.
        resetPasswordContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (resetPasswordContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cylano.official.user_identification.password.ResetPasswordViewModel Vm) {
        // Observes the new model in local slot 0 in place of the previous one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding is tied to the same lifecycle.
        resetPasswordContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cylano.official.user_identification.password.ResetPasswordViewModel) object, fieldId);
            case 1 :
                return onChangeResetPasswordContentLayout((com.cylano.official.databinding.LayoutResetPasswordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty; other property ids cause no rebind.
     */
    private boolean onChangeVm(com.cylano.official.user_identification.password.ResetPasswordViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A field id 0 notification from the included binding sets bit 0x2, which schedules a pass
     * without re-passing the model.
     */
    private boolean onChangeResetPasswordContentLayout(com.cylano.official.databinding.LayoutResetPasswordBinding ResetPasswordContentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylano.official.user_identification.password.ResetPasswordViewModel vm = mVm;

        // Mask 0x5 is the model bit plus invalidate-all: after setVm, 0x1 & 0x5 = 1 and the model
        // is handed down; a change reported only by the child gives 0x2 & 0x5 = 0, which skips
        // setVm but still reaches the next line.
        if ((dirtyFlags & 0x5L) != 0) {

            this.resetPasswordContentLayout.setVm(vm);
        }
        // Runs the child's pending bindings in this pass whatever bits were set, so its views
        // update together with this binding.
        executeBindingsOn(resetPasswordContentLayout);
    }
}
