/*
 * Connects the activity_arsenal_login view tree to a LoginViewModel and forwards that model into
 * the included login_arsenal_layout binding. setVm and the change callbacks from the model or the
 * child binding record work as bits in mDirtyFlags. executeBindings reads and clears that mask
 * under the object lock, then pushes the model into the child only when the vm-related bits are
 * set. The included binding is invalidated, asked for pending work and given the lifecycle owner
 * together with this one.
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
import com.cylano.official.user_identification.login.LoginViewModel;

public class ActivityArsenalLoginBindingImpl extends ActivityArsenalLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view array has 10 slots: 0 is the ScrollView at the root, 1 is the ConstraintLayout
        // holding the include, 3 is the included login_arsenal_layout, and 2 and 4 to 9 are the
        // id'd views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"login_arsenal_layout"},
            new int[] {3},
            new int[] {R.layout.login_arsenal_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginMessageLayout, 2);
        sViewsWithIds.put(R.id.loginTopLayout, 4);
        sViewsWithIds.put(R.id.imageClose, 5);
        sViewsWithIds.put(R.id.loginTextTitle, 6);
        sViewsWithIds.put(R.id.loginTextSubtitle, 7);
        sViewsWithIds.put(R.id.guideContent, 8);
        sViewsWithIds.put(R.id.scrollViewFix, 9);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityArsenalLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-element array using sIncludes and sViewsWithIds. A
        // slot whose view is not found stays null, which is why slot 2 is checked before binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityArsenalLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the included binding and slot 1
        // for vm, matching updateRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (LoginArsenalLayoutBinding) bindings[3]
            , (View) bindings[8]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , bindings[2] != null ? LayoutIdentityMessageBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (View) bindings[9]
            );
        // Registers the child binding so that its changes arrive through onFieldChange slot 0.
        setContainedBinding(this.contentLayoutLogin);
        this.loginContentLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two mapped flags but still makes the mask non-zero. Since
                // 0x4 & 0x6 = 0x4, the next executeBindings forwards vm to the child.
                mDirtyFlags = 0x4L;
        }
        contentLayoutLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayoutLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding uses for vm, the same id passed to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (9 == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel Vm) {
        // Moves the slot 1 observer from the previous model to this one, so a replaced model no
        // longer marks this binding dirty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Sets flag 1 (0x2), which is covered by the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same lifecycle owner as this one.
        contentLayoutLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 for the child binding and 1 for vm. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayoutLogin((LoginArsenalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVm((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayoutLogin(LoginArsenalLayoutBinding ContentLayoutLogin, int fieldId) {
        // Only fieldId 0 is handled. Any other field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 is excluded by the 0x6 mask, so a change in the child alone does
                    // not push vm again. The child's own work still runs through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(LoginViewModel Vm, int fieldId) {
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
            // The mask is copied and cleared in one locked step. Flags set while the rest of this
            // method runs are therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel vm = mVm;
        // After setVm the mask is 0x2, and 0x2 & 0x6 is non-zero, so vm is forwarded. After only a
        // child change it is 0x1, and 0x1 & 0x6 = 0, so this step is skipped. The initial all-ones
        // value also passes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentLayoutLogin.setVm(vm);
        }
        // Runs the child's pending bindings after it has received vm.
        executeBindingsOn(contentLayoutLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentLayoutLogin
        flag 1 (0x2L): vm
    flag mapping end*/
}
