/*
 * Keeps the registration form and a RegistrationViewModel in sync in both directions. Going
 * forward, setVm or invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings then copies the view model's five input strings, the register-button state and
 * the progress flag into the views. Going back, each of the five EditTexts gets a text watcher.
 * Its inverse listener writes the edited text back through the matching setter, and its on-change
 * callback is one shared OnTextChangedImpl that forwards every edit to onInputChangedStepOne. The
 * view model is observed as local field 0, so its change notifications mark the binding dirty
 * again.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.cylano.official.R;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // These views have an id but no expressions, and they take slots 8 to 29. Slots 0 to 7
        // hold the root and the seven views that carry bindings, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registrationContentLayout, 8);
        sViewsWithIds.put(R.id.registrationLayoutContainer, 9);
        sViewsWithIds.put(R.id.registrationTopLayout, 10);
        sViewsWithIds.put(R.id.imageClose, 11);
        sViewsWithIds.put(R.id.registrationTextTitle, 12);
        sViewsWithIds.put(R.id.registrationViewDivider, 13);
        sViewsWithIds.put(R.id.registrationButtonFacebook, 14);
        sViewsWithIds.put(R.id.progressBarFacebook, 15);
        sViewsWithIds.put(R.id.registrationButtonTwitter, 16);
        sViewsWithIds.put(R.id.progressBarTwitter, 17);
        sViewsWithIds.put(R.id.registrationButtonGoogle, 18);
        sViewsWithIds.put(R.id.progressBarGoogle, 19);
        sViewsWithIds.put(R.id.registrationTextOr, 20);
        sViewsWithIds.put(R.id.registrationTextMembership, 21);
        sViewsWithIds.put(R.id.registrationTitleFirstName, 22);
        sViewsWithIds.put(R.id.registrationTitleLastName, 23);
        sViewsWithIds.put(R.id.registrationTitleEmail, 24);
        sViewsWithIds.put(R.id.registrationTextTitlePassword, 25);
        sViewsWithIds.put(R.id.registrationTextTitleConfirmPassword, 26);
        sViewsWithIds.put(R.id.registerSignUpMessage, 27);
        sViewsWithIds.put(R.id.registrationTextNoAccount, 28);
        sViewsWithIds.put(R.id.registrationTextNoAccountLink, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnTextChangedImpl mVmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Fires through the watcher that executeBindings installs on the confirm-password field. It
     * reads the current text with getTextString and hands it to the view model setter.
     */
    private InverseBindingListener registrationInputConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputConfirmPassword
            //         is viewModel.setInputConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputConfirmPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelInputConfirmPasswordJavaLangObjectNull = false;
            // viewModel
            com.cylano.official.user_identification.register.RegistrationViewModel viewModel = mVm;

            viewModelInputConfirmPasswordJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            // With no view model, the typed text is discarded. It is not replayed once a view
            // model is set, and the next rebind overwrites the field with the view model's value.
            if (viewModelInputConfirmPasswordJavaLangObjectNull) {

                viewModel.setInputConfirmPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the email field, feeding setInputEmail only when a view model is set.
     */
    private InverseBindingListener registrationInputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail
            //         is viewModel.setInputEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputEmail);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.register.RegistrationViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelInputEmailJavaLangObjectNull = false;

            viewModelInputEmailJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            if (viewModelInputEmailJavaLangObjectNull) {

                viewModel.setInputEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the first-name field, feeding setInputFirstName.
     */
    private InverseBindingListener registrationInputFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputFirstName
            //         is viewModel.setInputFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputFirstName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelInputFirstNameJavaLangObjectNull = false;
            // viewModel
            com.cylano.official.user_identification.register.RegistrationViewModel viewModel = mVm;

            viewModelInputFirstNameJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            if (viewModelInputFirstNameJavaLangObjectNull) {

                viewModel.setInputFirstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the last-name field, feeding setInputLastName.
     */
    private InverseBindingListener registrationInputLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputLastName
            //         is viewModel.setInputLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputLastName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelInputLastNameJavaLangObjectNull = false;
            // viewModel
            com.cylano.official.user_identification.register.RegistrationViewModel viewModel = mVm;

            viewModelInputLastNameJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            if (viewModelInputLastNameJavaLangObjectNull) {

                viewModel.setInputLastName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the password field, feeding setInputPassword.
     */
    private InverseBindingListener registrationInputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPassword
            //         is viewModel.setInputPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelInputPasswordJavaLangObjectNull = false;
            // viewModel
            com.cylano.official.user_identification.register.RegistrationViewModel viewModel = mVm;

            viewModelInputPasswordJavaLangObjectNull = (((viewModel) != (null)) ? (true) : (false));
            if (viewModelInputPasswordJavaLangObjectNull) {

                viewModel.setInputPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root, seven bound views and 22 id-only views (1 + 7 + 22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed. Slot 7 is progressBar and slot 6
        // is the register button. The EditText slots are first name 1, last name 2, email 3,
        // password 4 and confirm password 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // After mapping, the tags are cleared on the root and on every bound view.
        this.progressBar.setTag(null);
        this.registrationButtonRegistration.setTag(null);
        this.registrationInputConfirmPassword.setTag(null);
        this.registrationInputEmail.setTag(null);
        this.registrationInputFirstName.setTag(null);
        this.registrationInputLastName.setTag(null);
        this.registrationInputPassword.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask that executeBindings
                // tests, so a full invalidation refreshes every bound view even with no view
                // model.
                mDirtyFlags = 0x2L;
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
        // There are no included bindings, so the flag word alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id taken as the view model; any other id returns false.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.register.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cylano.official.user_identification.register.RegistrationViewModel Vm) {
        // Moves the observation in local field 0 to the new view model, so its change
        // notifications reach onFieldChange and the previous one stops reporting.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 9 changed, then schedules the rebind
        // instead of binding at once.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cylano.official.user_identification.register.RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.cylano.official.user_identification.register.RegistrationViewModel Vm, int fieldId) {
        // Only a whole-object change (field id 0) marks the binding dirty. A notification for any
        // single property id returns false, and the views are not refreshed.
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
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving while the views update sets a
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when no view model is set: null text, a disabled button, a
        // hidden progress bar and no on-change callback.
        java.lang.String viewModelInputLastName = null;
        com.cylano.official.user_identification.register.RegistrationViewModel viewModel = mVm;
        int viewModelProgressBarVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInputEmail = null;
        boolean viewModelRegisterButtonEnabled = false;
        java.lang.String viewModelInputPassword = null;
        java.lang.String viewModelInputFirstName = null;
        java.lang.String viewModelInputConfirmPassword = null;
        boolean viewModelProgressBarVisible = false;
        OnTextChangedImpl vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisible = false;

        // 0x3 means a new view model (0x1) or a full invalidation (0x2); when neither bit is set,
        // the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // progress viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // OnTextChangedImpl is created on the first pass that has a view model and is kept
                // in a field. Each later pass points it at the current view model, and setValue
                // returns the instance, so all five watchers share one handler.
                if (viewModelJavaLangObjectNull) {

                    // the text change handler is created once and reused
                    vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull = (((mVmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    viewModelInputLastName = viewModel.getInputLastName();
                    viewModelInputEmail = viewModel.getInputEmail();
                    viewModelRegisterButtonEnabled = viewModel.getRegisterButtonEnabled();
                    viewModelInputPassword = viewModel.getInputPassword();
                    viewModelInputFirstName = viewModel.getInputFirstName();
                    viewModelInputConfirmPassword = viewModel.getInputConfirmPassword();
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisible = viewModel.getProgressBarVisible();
                    viewModelProgressBarVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisible;
                }
        //progress viewModel.progressBarVisible
        viewModelProgressBarVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisible;
        // These branch bits are set on the local copy only and never reach mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
                if(viewModelProgressBarVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.progressBarVisible ? View.VISIBLE : View.GONE
        viewModelProgressBarVisibilityViewVISIBLEViewGONE = ((viewModelProgressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setVisibility(viewModelProgressBarVisibilityViewVISIBLEViewGONE);
            this.registrationButtonRegistration.setEnabled(viewModelRegisterButtonEnabled);
            // The library's setText leaves the field alone when the text is unchanged, so a rebind
            // caused by the user's own typing does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputConfirmPassword, viewModelInputConfirmPassword);
            // Each field gets one watcher: no before or after callbacks, the shared on-change
            // handler, and the field's own inverse listener. A later call replaces the previous
            // watcher rather than adding a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registrationInputConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputEmail, viewModelInputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registrationInputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputFirstName, viewModelInputFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registrationInputFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputLastName, viewModelInputLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registrationInputLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputPassword, viewModelInputPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnInputChangedStepOneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidViewViewGroupOnHierarchyChangeListenerNull
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , registrationInputPasswordandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that edits are forwarded to; setValue swaps it on each pass.
         */
        private com.cylano.official.user_identification.register.RegistrationViewModel value;
        /**
         * Stores the target and returns this instance, or null when the target is null;
         * executeBindings calls it only with a non-null view model.
         */
        public OnTextChangedImpl setValue(com.cylano.official.user_identification.register.RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Forwards the raw callback arguments unchanged, so the receiver cannot tell which of
            // the five fields was edited.
            this.value.onInputChangedStepOne(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.progressBarVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.progressBarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
