/*
 * Keeps the second registration step's views in sync with RegistrationViewModel in both
 * directions. Construction maps the layout into 25 slots: slots 5 to 24 are found by view id
 * through sViewsWithIds, while slots 0 to 4 (the root ScrollView, the city and postcode fields,
 * the sign-up button and the progress bar) are the views that carry bindings. setVm, invalidateAll
 * and model notifications set bits in mDirtyFlags and request a rebind, and executeBindings then
 * reads the model once and writes progress visibility, button state, field text and text watchers.
 * Typing flows back through the inverse listeners into the model's setters, and each edit is also
 * forwarded to onInputChangedStepTwo.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylano.official.R;
import com.cylano.official.user_identification.register.RegistrationViewModel;

public class ActivityRegistrationStepTwoBindingImpl extends ActivityRegistrationStepTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; none of these views
        // has a bound expression, they are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registrationContentLayout, 5);
        sViewsWithIds.put(R.id.registrationLayoutContainer, 6);
        sViewsWithIds.put(R.id.imageClose, 7);
        sViewsWithIds.put(R.id.registrationBenefitsTitle, 8);
        sViewsWithIds.put(R.id.registrationTitleGender, 9);
        sViewsWithIds.put(R.id.registrationInputGender, 10);
        sViewsWithIds.put(R.id.registrationTitleDob, 11);
        sViewsWithIds.put(R.id.registrationInputDob, 12);
        sViewsWithIds.put(R.id.registrationTitleCity, 13);
        sViewsWithIds.put(R.id.registrationTextTitlePostcode, 14);
        sViewsWithIds.put(R.id.registrationTextTitleCountry, 15);
        sViewsWithIds.put(R.id.registrationInputCountry, 16);
        sViewsWithIds.put(R.id.registrationDividerBottom, 17);
        sViewsWithIds.put(R.id.registrationFinalTitle, 18);
        sViewsWithIds.put(R.id.registrationPrivacyMessage, 19);
        sViewsWithIds.put(R.id.registrationCheckMarketing, 20);
        sViewsWithIds.put(R.id.registrationCheckMarketingText, 21);
        sViewsWithIds.put(R.id.registrationDividerTerms, 22);
        sViewsWithIds.put(R.id.registrationCheckTerms, 23);
        sViewsWithIds.put(R.id.registrationCheckTermsText, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private OnTextChangedImpl mVmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener registrationInputCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputCity);
            // vm
            RegistrationViewModel vm = mVm;
            // vm.setInputCity((String) callbackArg_0)
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setInputCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the city listener, but for the postcode field, writing through setInputPostcode.
     */
    private androidx.databinding.InverseBindingListener registrationInputPostcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationInputPostcode);
            // vm
            RegistrationViewModel vm = mVm;
            // vm.setInputPostcode((String) callbackArg_0)
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setInputPostcode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs; bit 0x1 means the model reference or the whole model changed, and bit 0x2
     * means everything was invalidated.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegistrationStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 25 slots, indices 0 to 24, one per bound or id-mapped view, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, slot 0 being the model registered in
        // setVm; views are taken by slot index in the base constructor's parameter order, for
        // example bindings[1] is the city EditText and bindings[2] the postcode EditText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags by which mapBindings located the bound views; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.registrationButtonSignUp.setTag(null);
        this.registrationInputCity.setTag(null);
        this.registrationInputPostcode.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views show model
        // values, or defaults while no model is set, without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests
                // the mask 0x3, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id leaves the binding untouched and returns
        // false.
        if (9 == variableId) {
            setVm((com.cylano.official.user_identification.register.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cylano.official.user_identification.register.RegistrationViewModel Vm) {
        // Puts the new model in local slot 0 in place of the previously observed one, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORs bit 0x1 under the same lock executeBindings uses to snapshot the flags, so a
            // bind running at the same time either sees this change or leaves it for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; notifications for any other slot return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cylano.official.user_identification.register.RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.cylano.official.user_identification.register.RegistrationViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the model dirty; any other property id
            // returns false and does not refresh the views.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change flagged while the views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInputPostcode = null;
        int vmProgressBarVisibleViewVISIBLEViewGONE = 0;
        OnTextChangedImpl vmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean vmRegisterButtonEnabled = false;
        java.lang.String vmInputCity = null;
        // Reads mVm once so the whole pass uses one model even if setVm runs meanwhile.
        com.cylano.official.user_identification.register.RegistrationViewModel vm = mVm;
        boolean vmProgressBarVisible = false;

        // 0x3 covers both the model-changed and invalidate-all bits; after construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so every bound view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: no text, button disabled,
                // progress bar hidden and no text-changed listener.
                if (vm != null) {
                    // read (vm)::onInputChangedStepTwo
                    vmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mVmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vm));
                    // read vm.inputPostcode
                    vmInputPostcode = vm.getInputPostcode();
                    // read vm.registerButtonEnabled
                    vmRegisterButtonEnabled = vm.getRegisterButtonEnabled();
                    // read vm.inputCity
                    vmInputCity = vm.getInputCity();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (vm != null) {
                        // read vm.progressBarVisible
                        vmProgressBarVisible = vm.getProgressBarVisible();
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                        // Bits 0x8 and 0x4 record which branch of the visibility condition was
                        // taken, and only in the local copy of the flags.
                        if(vmProgressBarVisible) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    // read vm.progressBarVisible ? View.VISIBLE : View.GONE
                    vmProgressBarVisibleViewVISIBLEViewGONE = ((vmProgressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // All bound views are written together whenever either bit is set; there is no
        // per-property update.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setVisibility(vmProgressBarVisibleViewVISIBLEViewGONE);
            this.registrationButtonSignUp.setEnabled(vmRegisterButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputCity, vmInputCity);
            // Installs one watcher that drives both the model's onInputChangedStepTwo callback and
            // the inverse listener; with no model the OnTextChanged argument is null and only the
            // inverse listener remains.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registrationInputCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationInputPostcode, vmInputPostcode);
            // The postcode field gets the same OnTextChangedImpl as the city field, so
            // onInputChangedStepTwo receives no argument saying which field changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationInputPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedStepTwoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registrationInputPostcodeandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Model that receives text callbacks; replaced by setValue on each bind with a model.
         */
        private RegistrationViewModel value;
        public OnTextChangedImpl setValue(RegistrationViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the TextWatcher arguments through unchanged: s is the new text, in which
            // count characters starting at start replaced before old ones.
            this.value.onInputChangedStepTwo(s, start, before, count);
        }
    }
}
