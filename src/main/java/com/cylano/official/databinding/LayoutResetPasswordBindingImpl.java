/*
 * Implements the reset-password binding, keeping the email field, the button and the progress bar
 * in step with a ResetPasswordViewModel. setVm and a change signal from the observed model set bit
 * 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings
 * clears the flags under the lock, reads inputEmail, buttonEnabled and progressBarVisible once,
 * and applies them to the views. Data also flows back: a shared OnTextChangedImpl forwards each
 * text change to the model's onInputChanged, and an inverse listener writes the field's text back
 * through setInputEmail.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class LayoutResetPasswordBindingImpl extends LayoutResetPasswordBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. These four views are never touched by
        // executeBindings and take slots 4 to 7, after the root, input, button and progress bar in
        // slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resetPasswordLayoutContainer, 4);
        sViewsWithIds.put(R.id.resetPasswordViewDivider, 5);
        sViewsWithIds.put(R.id.resetPasswordTextTitleCurrent, 6);
        sViewsWithIds.put(R.id.resetPassAlternateReset, 7);
    }
    /**
     * Created lazily on the first pass that sees a non-null model, then reused. Each later pass
     * points it at the current mVm through setValue.
     */
    private OnTextChangedImpl vmOnTextChanged;

    public LayoutResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: slots 0 to 3 for the bound views plus the four id entries
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setVm uses as slot 0. Each cast follows
        // the slot numbers; for example, bindings[7] becomes resetPassAlternateReset because
        // sViewsWithIds maps its id to 7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (EditText) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the four views in slots 0 to 3 now that the mapping is done.
        this.layoutContentResetPassword.setTag(null);
        this.progressBar.setTag(null);
        this.resetPassButton.setTag(null);
        this.resetPasswordInputCurrent.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Schedules the first pass. With no model set yet, that pass applies the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing it in. This loses nothing,
                // because any bit in 0x3 makes executeBindings rewrite every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, because the constructor leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing. A value that is not a ResetPasswordViewModel makes the cast throw
        // ClassCastException.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cylano.official.user_identification.password.ResetPasswordViewModel Vm) {
        // Moves observation of slot 0 to the new model before storing it, so its change signals
        // arrive through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the vm property with the same id 9 that setVariable accepts, then schedules
        // the pass that applies bit 0x1.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cylano.official.user_identification.password.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.cylano.official.user_identification.password.ResetPasswordViewModel Vm, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true. Any other field id returns
        // false and sets no bit.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A change that arrives during the pass
            // then sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmProgressBarVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String vmInputEmail = null;
        com.cylano.official.user_identification.password.ResetPasswordViewModel vm = mVm;
        boolean vmProgressBarVisible = false;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged androidTextAttrChangedVmOnTextChangedVm = null;
        boolean vmButtonEnabled = false;

        // Either bit 0x1 or bit 0x2 triggers the read. With a null model every local keeps its
        // default: null text, button disabled, progress bar GONE and no text-changed callback.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read Vm.inputEmail
                    vmInputEmail = vm.getInputEmail();
                    // read Vm::onInputChanged
                    androidTextAttrChangedVmOnTextChangedVm = (((vmOnTextChanged == null) ? (vmOnTextChanged = new OnTextChangedImpl()) : vmOnTextChanged).setValue(vm));
                    // read Vm.buttonEnabled
                    vmButtonEnabled = vm.getButtonEnabled();
                    // read Vm.progressBarVisible
                    vmProgressBarVisible = vm.getProgressBarVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmProgressBarVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Vm.progressBarVisible ? View.VISIBLE : View.GONE
                vmProgressBarVisibilityViewVISIBLEViewGONE = ((vmProgressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: progressBarVisible true gives View.VISIBLE and false gives View.GONE,
            // so a hidden bar also takes no layout space.
            this.progressBar.setVisibility(vmProgressBarVisibilityViewVISIBLEViewGONE);
            this.resetPassButton.setEnabled(vmButtonEnabled);
            // The adapter's setText skips the write when the field already holds equal text. This
            // keeps the inverse listener's write-back from feeding itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetPasswordInputCurrent, vmInputEmail);
            // Installs one watcher that carries both the model callback and the inverse listener.
            // When vm is null the callback argument is null and only the inverse listener remains.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.resetPasswordInputCurrent, null, androidTextAttrChangedVmOnTextChangedVm, null, resetPasswordInputCurrentTextAttrChanged);
        }
    }
    /**
     * Runs on each text change of the input and copies the field's text into the model through
     * setInputEmail. It does nothing while mVm is null.
     */
    private androidx.databinding.InverseBindingListener resetPasswordInputCurrentTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.inputEmail
            //         is Vm.setInputEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(resetPasswordInputCurrent);
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm
            com.cylano.official.user_identification.password.ResetPasswordViewModel Vm = mVm;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                Vm.setInputEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts the text-watcher callback to the model's onInputChanged. onTextChanged assumes value
     * has been set.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.cylano.official.user_identification.password.ResetPasswordViewModel value;
        public OnTextChangedImpl setValue(com.cylano.official.user_identification.password.ResetPasswordViewModel value) {
            this.value = value;
            // Returning this allows the chained call in executeBindings. A null model yields null,
            // so no callback is installed.
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onInputChanged(arg0, arg1, arg2, arg3);
        }
    }
}
