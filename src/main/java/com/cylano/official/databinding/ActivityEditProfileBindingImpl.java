/*
 * Binds the edit-profile screen to an EditProfileViewModel by handing that view model to an
 * included edit-profile content binding. mapBindings fills a nine-slot array from the static
 * tables, and the private constructor casts those slots into typed fields. setVm or invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under synchronized(this), forwards the view model when its bits say so, and always runs the
 * included binding's pending work.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; slot 1 is the container whose included layout_edit_profile binding
        // is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"layout_edit_profile"},
                new int[] {3},
                new int[] {com.cylano.official.R.layout.layout_edit_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylano.official.R.id.editProfileMessageLayout, 2);
        sViewsWithIds.put(com.cylano.official.R.id.editProfileTopLayout, 4);
        sViewsWithIds.put(com.cylano.official.R.id.imageClose, 5);
        sViewsWithIds.put(com.cylano.official.R.id.editProfileTextTitle, 6);
        sViewsWithIds.put(com.cylano.official.R.id.guideContent, 7);
        sViewsWithIds.put(com.cylano.official.R.id.editProfileAdditionalLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the view model (field 0) and the included
        // content binding (field 1). Slot 2 is a plain view, so it is wrapped with
        // LayoutIdentityMessageBinding.bind, or passed as null when that view is absent.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cylano.official.databinding.LayoutEditProfileBinding) bindings[3]
            , (bindings[2] != null) ? com.cylano.official.databinding.LayoutIdentityMessageBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.editProfileContentBounds.setTag(null);
        // Registers the included binding as a child, so it is rebound along with this one and its
        // pending work is counted here.
        setContainedBinding(this.editProfileContentLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x5 mask in executeBindings, so a full invalidation calls
                // setVm on the included layout even while mVm is still null.
                mDirtyFlags = 0x4L;
        }
        editProfileContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change queued only inside the included layout also counts as pending work for this
        // binding.
        if (editProfileContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this binding accepts as its view model; any other id returns false
        // so the caller knows nothing was set.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.edit_profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cylano.official.user_identification.edit_profile.EditProfileViewModel Vm) {
        // Moves the observation in local field 0 to the new view model, so its change
        // notifications reach onFieldChange and the previous one stops reporting.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editProfileContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cylano.official.user_identification.edit_profile.EditProfileViewModel) object, fieldId);
            case 1 :
                return onChangeEditProfileContentLayout((com.cylano.official.databinding.LayoutEditProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.cylano.official.user_identification.edit_profile.EditProfileViewModel Vm, int fieldId) {
        // Only a whole-object change (field id 0) marks the binding dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileContentLayout(com.cylano.official.databinding.LayoutEditProfileBinding EditProfileContentLayout, int fieldId) {
        // Sets bit 0x2 only; the included binding is refreshed by executeBindingsOn on every pass
        // whether or not this bit is set.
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
        com.cylano.official.user_identification.edit_profile.EditProfileViewModel vm = mVm;
        // 0x5 covers a new view model (0x1) and a full invalidation (0x4). For example, after
        // invalidateAll the flags are 0x4 and the view model is pushed down, while a
        // content-layout-only change (0x2) skips this step.
        if ((dirtyFlags & 0x5L) != 0) {

            this.editProfileContentLayout.setVm(vm);
        }
        executeBindingsOn(editProfileContentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): editProfileContentLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
