/*
 * Implements the login binding, keeping the username and password fields, the login button and the
 * main progress bar in step with a LoginViewModel. State changes set bits in mDirtyFlags and
 * request a rebind: 0x1 comes from setVm or a change signal from the model, and 0x2 from
 * invalidateAll. executeBindings then clears the flags, reads the model's five values once and
 * pushes them into the views. Both inputs share one OnTextChangedImpl that forwards text changes
 * to onInputChanged. Each input also has its own inverse listener that writes its text back
 * through setInputUsername or setInputPassword.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class LoginArsenalLayoutBindingImpl extends LoginArsenalLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids belong to views that executeBindings never touches, and they take slots 5 to
        // 22. Slots 0 to 4 hold the root, username, password, login button and progress bar, in
        // the order the later casts read them.
        sViewsWithIds.put(R.id.loginLayoutContainer, 5);
        sViewsWithIds.put(R.id.loginViewDivider, 6);
        sViewsWithIds.put(R.id.loginTextTitleUsername, 7);
        sViewsWithIds.put(R.id.loginTextTitlePassword, 8);
        sViewsWithIds.put(R.id.loginTextNoAccount, 9);
        sViewsWithIds.put(R.id.loginTextNoAccountLink, 10);
        sViewsWithIds.put(R.id.loginTextForgotPassword, 11);
        sViewsWithIds.put(R.id.loginTextOr, 12);
        sViewsWithIds.put(R.id.loginButtonFacebook, 13);
        sViewsWithIds.put(R.id.progressBarFacebook, 14);
        sViewsWithIds.put(R.id.loginButtonTwitter, 15);
        sViewsWithIds.put(R.id.progressBarTwitter, 16);
        sViewsWithIds.put(R.id.loginButtonGoogle, 17);
        sViewsWithIds.put(R.id.progressBarGoogle, 18);
        sViewsWithIds.put(R.id.loginDividerBottom, 19);
        sViewsWithIds.put(R.id.loginSignUpTitle, 20);
        sViewsWithIds.put(R.id.loginSignUpMessage, 21);
        sViewsWithIds.put(R.id.loginButtonSignIn, 22);
    }
    /**
     * One instance serves both input fields. It is created on the first pass with a non-null model
     * and retargeted on every pass.
     */
    private OnTextChangedImpl vmOnTextChanged;

    public LoginArsenalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total slot count: five bound views plus the eighteen id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LoginArsenalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-object slot is reserved, and setVm uses it as slot 0. Casts follow the slot
        // numbers; for example, loginButtonSignIn is bindings[22] because its id maps to 22.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[19]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[16]
            );
        // Clears the tags on the five views in slots 0 to 4 now that the mapping is finished.
        this.layoutContentLogin.setTag(null);
        this.loginButtonLogIn.setTag(null);
        this.loginInputPassword.setTag(null);
        this.loginInputUsername.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no model yet, that pass applies the default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. An earlier 0x1 needs no keeping, because any bit
                // in 0x3 rewrites every bound view.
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
        // Only id 9 is accepted. Any other id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cylano.official.user_identification.login.LoginViewModel Vm) {
        // Moves observation of slot 0 to the new model before storing it, so change signals from
        // the new model reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the vm property with id 9, then schedules the pass that applies bit 0x1.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cylano.official.user_identification.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.cylano.official.user_identification.login.LoginViewModel Vm, int fieldId) {
        // A signal with field id 0 marks the binding dirty and returns true. Other field ids
        // return false and set no bit.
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
            // Copy and reset happen together under the lock, so a change during the pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmProgressBarVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String vmInputUsername = null;
        com.cylano.official.user_identification.login.LoginViewModel vm = mVm;
        boolean vmProgressBarVisible = false;
        boolean vmLoginButtonEnabled = false;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged androidTextAttrChangedVmOnTextChangedVm = null;
        java.lang.String vmInputPassword = null;

        // Worked case with a null model: every local keeps its default. Both inputs get null text,
        // the login button is disabled, the progress bar is GONE, and no text-changed callback is
        // installed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each of the model's five values is read once per pass, and the writes below use
                // only these locals.
                if (vm != null) {
                    // read Vm.inputUsername
                    vmInputUsername = vm.getInputUsername();
                    // read Vm.inputPassword
                    vmInputPassword = vm.getInputPassword();
                    // read Vm::onInputChanged
                    androidTextAttrChangedVmOnTextChangedVm = (((vmOnTextChanged == null) ? (vmOnTextChanged = new OnTextChangedImpl()) : vmOnTextChanged).setValue(vm));
                    // read Vm.loginButtonEnabled
                    vmLoginButtonEnabled = vm.getLoginButtonEnabled();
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

            // Worked case: loginButtonEnabled false disables the button, and progressBarVisible
            // true maps to View.VISIBLE while false maps to View.GONE.
            this.loginButtonLogIn.setEnabled(vmLoginButtonEnabled);
            // The adapter's setText skips the write when the text already matches, so the inverse
            // listener's write-back does not feed itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginInputPassword, vmInputPassword);
            // The same callback object goes to both fields, so a change in either calls
            // vm.onInputChanged with no argument naming the field. Only the inverse listeners
            // differ between the two fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginInputPassword, null, androidTextAttrChangedVmOnTextChangedVm, null, loginInputPasswordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginInputUsername, vmInputUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginInputUsername, null, androidTextAttrChangedVmOnTextChangedVm, null, loginInputUsernameTextAttrChanged);
            this.progressBar.setVisibility(vmProgressBarVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * Copies the password field's text into the model through setInputPassword on each change. It
     * does nothing while mVm is null.
     */
    private androidx.databinding.InverseBindingListener loginInputPasswordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.inputPassword
            //         is Vm.setInputPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginInputPassword);
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm
            com.cylano.official.user_identification.login.LoginViewModel Vm = mVm;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                Vm.setInputPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the password listener, but reads the username field and calls setInputUsername.
     */
    private androidx.databinding.InverseBindingListener loginInputUsernameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.inputUsername
            //         is Vm.setInputUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginInputUsername);
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm
            com.cylano.official.user_identification.login.LoginViewModel Vm = mVm;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                Vm.setInputUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bridges the text-watcher callback to the model's onInputChanged. setValue returns null for a
     * null model so no callback is installed, and onTextChanged expects value to be set.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.cylano.official.user_identification.login.LoginViewModel value;
        public OnTextChangedImpl setValue(com.cylano.official.user_identification.login.LoginViewModel value) {
            this.value = value;
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onInputChanged(arg0, arg1, arg2, arg3);
        }
    }
}
