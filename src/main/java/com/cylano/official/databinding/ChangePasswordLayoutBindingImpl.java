/*
 * Connects a ChangePasswordViewModel to the change-password views in both directions. setVm stores
 * the model, registers it in observable slot 0 and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings then copies the model's values into the button's enabled state, the
 * three EditTexts and the progress bar's visibility. Going the other way, each EditText gets a
 * text watcher: an inverse listener pushes the edited string into the matching setter, and
 * OnTextChangedImpl forwards each change to vm.onInputChanged. mDirtyFlags, guarded by
 * synchronized(this), decides whether executeBindings has anything to do.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.password.ChangePasswordViewModel;

public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views 6–10 have ids but no bound expressions, and mapBindings finds them by id through
        // this table. Their slot numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changePassLayoutContainer, 6);
        sViewsWithIds.put(R.id.changePassViewDivider, 7);
        sViewsWithIds.put(R.id.changePassTextTitleCurrent, 8);
        sViewsWithIds.put(R.id.changePassTextTitleNew, 9);
        sViewsWithIds.put(R.id.changePassTextTitleConfirmNew, 10);
    }
    /**
     * Created once, on the first executeBindings that sees a non-null vm. Later rebinds reuse it
     * and only re-point it at the current model.
     */
    private OnTextChangedImpl mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Reads the confirm field's text as a String and writes it into the model. While mVm is null
     * the edit is dropped, so text typed before setVm never reaches a model.
     */
    private androidx.databinding.InverseBindingListener changePassInputConfirmNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangePasswordViewModel.inputConfirmPassword
            //         is ChangePasswordViewModel.setInputConfirmPassword((String) val)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePassInputConfirmNew);
            // localize variables for thread safety
            // ChangePasswordViewModel != null
            boolean vmJavaLangObjectNull = false;
            // ChangePasswordViewModel
            com.cylano.official.user_identification.password.ChangePasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setInputConfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as the confirm field, but the current-password text goes to
     * setInputCurrentPassword.
     */
    private androidx.databinding.InverseBindingListener changePassInputCurrentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangePasswordViewModel.inputCurrentPassword
            //         is ChangePasswordViewModel.setInputCurrentPassword((String) val)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePassInputCurrent);
            // localize variables for thread safety
            // ChangePasswordViewModel != null
            boolean vmJavaLangObjectNull = false;
            // ChangePasswordViewModel
            com.cylano.official.user_identification.password.ChangePasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setInputCurrentPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back again, with the new-password text going to setInputPassword.
     */
    private androidx.databinding.InverseBindingListener changePassInputNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangePasswordViewModel.inputPassword
            //         is ChangePasswordViewModel.setInputPassword((String) val)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePassInputNew);
            // localize variables for thread safety
            // ChangePasswordViewModel != null
            boolean vmJavaLangObjectNull = false;
            // ChangePasswordViewModel
            com.cylano.official.user_identification.password.ChangePasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setInputPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ChangePasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
            , sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the model in slot 0. Slot 0 is the root ConstraintLayout,
        // slots 1–3 are the current, new and confirm inputs, slot 4 is the button and slot 5 is
        // the progress bar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.changePassButton.setTag(null);
        this.changePassInputConfirmNew.setTag(null);
        this.changePassInputCurrent.setTag(null);
        this.changePassInputNew.setTag(null);
        this.layoutContentChangePassword.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get values even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x2, which still falls
                // inside the 0x3 mask, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding uses for the vm variable. Any other id returns false and leaves
        // the binding unchanged.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChangePasswordViewModel Vm) {
        // Registering in slot 0 routes the model's property notifications to onFieldChange with
        // localFieldId 0. The field is assigned before the dirty bit is set, so the rebind reads
        // the new model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed, then queues the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; changes reported for any other slot are
                // ignored and return false.
                return onChangeVm((com.cylano.official.user_identification.password.ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ChangePasswordViewModel Vm, int fieldId) {
        // fieldId 0 means the whole object changed. A notification for a single property returns
        // false and sets no bit, so the model's getters are read again only after whole-object
        // notifications, setVm or invalidateAll.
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
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated sets fresh bits, which trigger the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmButtonEnabledViewVISIBLEViewGONE = 0;
        java.lang.String vmInputCurrentPassword = null;
        com.cylano.official.user_identification.password.ChangePasswordViewModel vm = mVm;
        boolean vmLoggingIn = false;
        java.lang.String vmInputPassword = null;
        boolean vmButtonEnabled = false;
        OnTextChangedImpl vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String vmInputConfirmPassword = null;

        // Bit 0x1 (model replaced or changed) or 0x2 (full invalidation) is enough. Every bound
        // view depends on the model, so a single test covers all of them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: the button is disabled, the texts are
                // null, no forwarding listener is installed and the progress bar is GONE.
                if (vm != null) {
                    // read ChangePasswordViewModel.buttonEnabled
                    vmButtonEnabled = vm.getButtonEnabled();
                    // read ChangePasswordViewModel.inputCurrentPassword
                    vmInputCurrentPassword = vm.getInputCurrentPassword();
                    // read ChangePasswordViewModel.inputPassword
                    vmInputPassword = vm.getInputPassword();
                    // read ChangePasswordViewModel.onInputChanged()
                    if (mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    // setValue returns null only for a null model, and this branch runs only when
                    // vm is non-null, so the cached instance is always used here.
                    vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(vm);
                    // read ChangePasswordViewModel.inputConfirmPassword
                    vmInputConfirmPassword = vm.getInputConfirmPassword();
                    // read ChangePasswordViewModel.progressBarVisible
                    vmLoggingIn = vm.getProgressBarVisible();
                }
            // vmLoggingIn holds getProgressBarVisible(). For example, true gives View.VISIBLE,
            // while false, or a null model, gives View.GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLoggingIn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ChangePasswordViewModel.progressBarVisible ? View.VISIBLE : View.GONE
                vmButtonEnabledViewVISIBLEViewGONE = ((vmLoggingIn) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a field untouched when its text already
            // matches. A rebind caused by a keystroke therefore does not reset the cursor.
            this.changePassButton.setEnabled(vmButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePassInputConfirmNew, vmInputConfirmPassword);
            // setTextWatcher replaces any watcher this adapter installed earlier. Each edit both
            // calls the shared onTextChanged forwarder and fires the inverse listener that writes
            // the text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePassInputConfirmNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePassInputConfirmNewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePassInputCurrent, vmInputCurrentPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePassInputCurrent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePassInputCurrentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePassInputNew, vmInputPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePassInputNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePassInputNewandroidTextAttrChanged);
            // The visibility value chosen above depends only on progressBarVisible; buttonEnabled
            // affects nothing but the button.
            this.progressBar.setVisibility(vmButtonEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * Bridges the TextWatcher callback to the model, so that one instance can serve all three
     * inputs.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ChangePasswordViewModel value;
        public OnTextChangedImpl setValue(ChangePasswordViewModel value) {
            this.value = value;
            // Returning null for a null model means the adapter installs no onTextChanged
            // listener, rather than one that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Arguments follow TextWatcher.onTextChanged: the new text, the start offset, the
            // count of characters replaced and the count of characters inserted. A model must have
            // been set beforehand.
            this.value.onInputChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.progressBarVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.progressBarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
