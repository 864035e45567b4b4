/*
 * Connects the activity_change_password view tree to a ChangePasswordViewModel and forwards that
 * model into the included change_password_layout binding. The slot assignment is the reverse of
 * the login binding: vm is observer slot 0 with flag 0x1, and the child binding is slot 1 with
 * flag 0x2. setVm and the change callbacks set bits under the object lock, and executeBindings
 * clears the mask and pushes vm to the child only when the 0x5 mask matches. The child is
 * invalidated, checked for pending work and given the lifecycle owner along with this binding.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylano.official.R;
import com.cylano.official.user_identification.password.ChangePasswordViewModel;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 view slots: 0 is the ScrollView at the root, 1 is the ConstraintLayout holding the
        // include, 3 is the included change_password_layout, and 2 and 4 to 9 are the id'd views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"change_password_layout"},
            new int[] {3},
            new int[] {R.layout.change_password_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changePassMessageLayout, 2);
        sViewsWithIds.put(R.id.changePassTopLayout, 4);
        sViewsWithIds.put(R.id.imageClose, 5);
        sViewsWithIds.put(R.id.changePassTextTitle, 6);
        sViewsWithIds.put(R.id.changePassTextSubtitle, 7);
        sViewsWithIds.put(R.id.guideContent, 8);
        sViewsWithIds.put(R.id.scrollViewFix, 9);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots left null by mapBindings reach the constructor as null, and slot 2 is checked for
        // that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, which differs from the
        // login binding. The 2 reserves observer slots 0 (vm) and 1 (child binding).
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (ChangePasswordLayoutBinding) bindings[3]
            , bindings[2] != null ? LayoutIdentityMessageBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (View) bindings[8]
            , (ImageView) bindings[5]
            , (View) bindings[9]
            );
        this.changePassContentBounds.setTag(null);
        // Registers the child so that its changes arrive through onFieldChange slot 1.
        setContainedBinding(this.changePassContentLayout);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 = 0x4, so after invalidateAll the next pass forwards vm even though
                // neither mapped flag is set.
                mDirtyFlags = 0x4L;
        }
        changePassContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changePassContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding uses for vm, as in notifyPropertyChanged below. Any other id
        // returns false.
        if (9 == variableId) {
            setVm((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChangePasswordViewModel Vm) {
        // Here vm uses observer slot 0, matching case 0 in onFieldChange. The old model's observer
        // is replaced by one on this model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 (0x1) is vm in this binding, and it is covered by the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changePassContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration call and the contained-binding
        // registration. Swapping them would cast the wrong object type.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ChangePasswordViewModel) object, fieldId);
            case 1 :
                return onChangeChangePassContentLayout((ChangePasswordLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ChangePasswordViewModel Vm, int fieldId) {
        // Only fieldId 0 marks vm dirty. Other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePassContentLayout(ChangePasswordLayoutBinding ChangePassContentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 is not in the 0x5 mask, so a change only in the child does not set
                    // vm on it again.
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
            // Taking and clearing the mask in one locked step keeps flags raised during the rest
            // of the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel vm = mVm;
        // After setVm the mask is 0x1, and 0x1 & 0x5 = 0x1, so vm is forwarded. After only a child
        // change it is 0x2, and 0x2 & 0x5 = 0, so this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.changePassContentLayout.setVm(vm);
        }
        // The child's bindings run after it has received the current model.
        executeBindingsOn(changePassContentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): changePassContentLayout
    flag mapping end*/
}
