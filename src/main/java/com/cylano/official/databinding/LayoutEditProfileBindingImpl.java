/*
 * Connects the edit-profile views to EditProfileViewModel in both directions. Changes from the
 * model arrive through setVm, onFieldChange or invalidateAll; each sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * copies model values into the views. Changes from the user travel the other way: text and spinner
 * listeners write view values into the model's setters, and _internalCallbackOnItemSelected passes
 * spinner selections to the model. Bit 0x1 stands for the buttonEnabled LiveData, 0x2 for the view
 * model, and 0x4 for a full rebind that also installs the model-independent listeners.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.cylano.official.R;

/**
 * Spinner selections reach _internalCallbackOnItemSelected because the constructor passes this
 * object to both OnItemSelected callbacks.
 */
public class LayoutEditProfileBindingImpl extends LayoutEditProfileBinding implements com.cylano.official.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 24 of the bindings array hold views found only by their id. mapBindings
        // fills those entries, and the private constructor reads them back by the same numbers;
        // for example, changePasswordButton comes from slot 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editProfileLayoutContainer, 13);
        sViewsWithIds.put(R.id.editProfileViewDivider, 14);
        sViewsWithIds.put(R.id.editProfileTextTitleGender, 15);
        sViewsWithIds.put(R.id.editProfileTitleFirstName, 16);
        sViewsWithIds.put(R.id.editProfileTitleLastName, 17);
        sViewsWithIds.put(R.id.editProfileTitleDob, 18);
        sViewsWithIds.put(R.id.editProfileTitleCity, 19);
        sViewsWithIds.put(R.id.editProfileTitlePostcode, 20);
        sViewsWithIds.put(R.id.editProfileTextTitleCountry, 21);
        sViewsWithIds.put(R.id.editProfileTitleEmail, 22);
        sViewsWithIds.put(R.id.changePasswordButton, 23);
        sViewsWithIds.put(R.id.editProfileManagePrefsLink, 24);
    }
    // listeners
    @NonNull
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback2;
    /**
     * mCallback1 serves the gender spinner (source id 1) and mCallback2 the country spinner
     * (source id 2). Both are attached in executeBindings on a full rebind.
     */
    @NonNull
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback1;
    /**
     * One listener instance is shared by all the text fields that report edits to
     * vm.onInputChanged. It is created on the first bind and re-pointed at the current model on
     * each pass that rereads the model.
     */
    private OnTextChangedImpl mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Two-way path for the city field: each text change is stored through setInputCity. The model
     * is read once into a local so that the null check and the call see the same object. When no
     * model is set, the edit is kept only in the view.
     */
    private InverseBindingListener editProfileInputCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputCity()
            //         is viewModel.setInputCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileInputCity);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setInputCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Spinner counterpart of the text listeners. The selected position, for example 3 for the
     * fourth entry, goes into setCountryIndex, and executeBindings sets it back from
     * getCountryIndex.
     */
    private InverseBindingListener editProfileInputCountryandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCountryIndex()
            //         is viewModel.setCountryIndex((int) callbackArg_0)
            int callbackArg_0 = editProfileInputCountry.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCountryIndex(callbackArg_0);
            }
        }
    };
    /**
     * The date of birth is written back as plain text. Unlike the other text fields, this listener
     * has no OnTextChanged handler and is attached only on a full rebind, bit 0x4.
     */
    private InverseBindingListener editProfileInputDobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormattedBirthDay()
            //         is viewModel.setFormattedBirthDay((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileInputDob);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            if ((viewModel) != (null)) {
                viewModel.setFormattedBirthDay(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Email edits are stored through setInputEmail and are also reported to vm.onInputChanged
     * through the shared watcher that executeBindings attaches.
     */
    private InverseBindingListener editProfileInputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputEmail()
            //         is viewModel.setInputEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileInputEmail);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            if ((viewModel) != (null)) {
                viewModel.setInputEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener editProfileInputFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputFirstName()
            //         is viewModel.setInputFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileInputFirstName);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            if ((viewModel) != (null)) {
                viewModel.setInputFirstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The gender spinner's position is stored through setGenderIndex. The matching selection event
     * goes separately to mCallback1.
     */
    private InverseBindingListener editProfileInputGenderandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getGenderIndex()
            //         is viewModel.setGenderIndex((int) callbackArg_0)
            int callbackArg_0 = editProfileInputGender.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setGenderIndex(callbackArg_0);
            }
        }
    };
    private InverseBindingListener editProfileInputLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputLastName()
            //         is viewModel.setInputLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileInputLastName);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            if ((viewModel) != (null)) {
                viewModel.setInputLastName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener editProfileInputPostcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputPostcode()
            //         is viewModel.setInputPostcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileInputPostcode);
            // localize variables for thread safety
            // viewModel
            com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
            if ((viewModel) != (null)) {
                viewModel.setInputPostcode(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the tree under root and fills a 25-entry array (slots 0 to 24). Tagged
     * views go in by their tag index, and id-only views by sViewsWithIds.
     */
    public LayoutEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields watched: field 0 is vm.buttonEnabled and field 1 is
        // the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, now that the references are
        // held in fields.
        this.editProfileInputCity.setTag(null);
        this.editProfileInputCountry.setTag(null);
        this.editProfileInputDob.setTag(null);
        this.editProfileInputEmail.setTag(null);
        this.editProfileInputFirstName.setTag(null);
        this.editProfileInputGender.setTag(null);
        this.editProfileInputLastName.setTag(null);
        this.editProfileInputPostcode.setTag(null);
        this.editProfileLoading.setTag(null);
        this.layoutContentEditProfile.setTag(null);
        this.layoutEditProfileFields.setTag(null);
        this.progressBar.setTag(null);
        this.updateDetailsButton.setTag(null);
        // Records this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylano.official.generated.callback.OnItemSelected(this, 2);
        mCallback1 = new com.cylano.official.generated.callback.OnItemSelected(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and installs all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it passes the 0x7, 0x6 and 4L tests in executeBindings,
                // so every view and listener is refreshed. Plain assignment is enough because 0x4
                // already covers what the other bits would trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. It returns true while any bit still
        // waits for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // updateRegistration moves local field 1 to the new model before mVm changes, so change
        // notifications from it reach onFieldChange. Bit 0x2 then makes executeBindings reread
        // every model value, and notifyPropertyChanged(9) tells observers of this binding that vm
        // changed.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which watched source changed: 0 is the LiveData registered in
        // executeBindings, and 1 is the model from setVm. Returning true asks for a rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVm((com.cylano.official.user_identification.edit_profile.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmButtonEnabled, int fieldId) {
        // When fieldId is 0, bit 0x1 is set. That refreshes only the update button, because the
        // 0x6 reads and view updates are skipped for this bit alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.cylano.official.user_identification.edit_profile.EditProfileViewModel Vm, int fieldId) {
        // Only fieldId 0 is acted on. A change reported with any other property id returns false
        // and does not trigger a rebind.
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
        // Snapshots the dirty bits and zeroes them under the lock. A change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.Boolean vmButtonEnabledGetValue = null;
        int vmButtonLoadingVisibleViewVISIBLEViewGONE = 0;
        // The model is read once. A null model leaves every local at its default (null text, index
        // 0, false), and those defaults are what the views receive.
        com.cylano.official.user_identification.edit_profile.EditProfileViewModel vm = mVm;
        java.lang.String vmFormattedBirthDay = null;
        boolean android2328SafeUnboxVmButtonEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmButtonEnabled = null;
        boolean vmContentHasLoaded = false;
        java.lang.String vmInputCity = null;
        java.lang.String vmInputLastName = null;
        java.lang.String vmInputPostcode = null;
        boolean vmButtonLoadingVisible = false;
        int vmGenderIndex = 0;
        int vmContentHasLoadedViewGONEViewVISIBLE = 0;
        java.lang.String vmInputFirstName = null;
        int vmContentHasLoadedViewVISIBLEViewINVISIBLE = 0;
        int vmCountryIndex = 0;
        OnTextChangedImpl vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String vmInputEmail = null;

        // 0x7 covers all three sources, so this block runs on any change.
        if ((dirtyFlags & 0x7L) != 0) {


            // Model-wide values are reread only when the model changed (0x2) or on a full rebind
            // (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                // Besides reading the values, this branch points the shared OnTextChangedImpl at
                // the current model. With a null model the local stays null, so the text fields
                // get no OnTextChanged handler.
                if (vm != null) {
                    // read vm.formattedBirthDay
                    vmFormattedBirthDay = vm.getFormattedBirthDay();
                    // read vm.inputLastName
                    vmInputLastName = vm.getInputLastName();
                    // read vm.inputEmail
                    vmInputEmail = vm.getInputEmail();
                    // read vm.contentHasLoaded
                    vmContentHasLoaded = vm.getContentHasLoaded();
                    // read vm.inputCity
                    vmInputCity = vm.getInputCity();
                    // read vm.countryIndex
                    vmCountryIndex = vm.getCountryIndex();
                    // read vm.inputFirstName
                    vmInputFirstName = vm.getInputFirstName();
                    // read vm::onInputChanged
                    vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vm));
                    // read vm.genderIndex
                    vmGenderIndex = vm.getGenderIndex();
                    // read vm.inputPostcode
                    vmInputPostcode = vm.getInputPostcode();
                    // read vm.buttonLoadingVisible
                    vmButtonLoadingVisible = vm.getButtonLoadingVisible();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(vmContentHasLoaded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(vmButtonLoadingVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read vm.contentHasLoaded ? View.GONE : View.VISIBLE
                    vmContentHasLoadedViewGONEViewVISIBLE = ((vmContentHasLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.contentHasLoaded ? View.VISIBLE : View.INVISIBLE
                    vmContentHasLoadedViewVISIBLEViewINVISIBLE = ((vmContentHasLoaded) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read vm.buttonLoadingVisible ? View.VISIBLE : View.GONE
                    vmButtonLoadingVisibleViewVISIBLEViewGONE = ((vmButtonLoadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // buttonEnabled is fetched on every pass, including the 0x1 case where only its
                // value changed.
                if (vm != null) {
                    // read vm.buttonEnabled
                    vmButtonEnabled = vm.getButtonEnabled();
                }
                // Registers the LiveData as local field 0 and replaces any earlier one, so that
                // value changes call onChangeVmButtonEnabled. Passing null removes the
                // registration.
                updateLiveDataRegistration(0, vmButtonEnabled);

                // A null LiveData and a null value both become false after safeUnbox. The update
                // button therefore stays disabled until the model's LiveData holds true.
                if (vmButtonEnabled != null) {
                    // read vm.buttonEnabled.getValue()
                    vmButtonEnabledGetValue = vmButtonEnabled.getValue();
                }

                // read safeUnbox(vm.buttonEnabled.getValue())
                android2328SafeUnboxVmButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmButtonEnabledGetValue);
        }
        // Setting text here also reattaches the watchers. Each watcher pairs vm.onInputChanged
        // with the two-way listener that writes the field back.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInputCity, vmInputCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileInputCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProfileInputCityandroidTextAttrChanged);
            // The spinner position comes from the model index; for example, countryIndex 2 selects
            // the third entry.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.editProfileInputCountry, vmCountryIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInputDob, vmFormattedBirthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInputEmail, vmInputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileInputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProfileInputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInputFirstName, vmInputFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileInputFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProfileInputFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.editProfileInputGender, vmGenderIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInputLastName, vmInputLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileInputLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProfileInputLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInputPostcode, vmInputPostcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileInputPostcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)vmOnInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProfileInputPostcodeandroidTextAttrChanged);
            // When contentHasLoaded is false, editProfileLoading is VISIBLE and the fields group
            // is INVISIBLE, which keeps its space in the layout. When it is true, these become
            // GONE and VISIBLE.
            this.editProfileLoading.setVisibility(vmContentHasLoadedViewGONEViewVISIBLE);
            this.layoutEditProfileFields.setVisibility(vmContentHasLoadedViewVISIBLEViewINVISIBLE);
            // progressBar is VISIBLE only while buttonLoadingVisible is true, and GONE otherwise.
            this.progressBar.setVisibility(vmButtonLoadingVisibleViewVISIBLEViewGONE);
        }
        // These listeners do not depend on the model, so they are attached only on a full rebind.
        // Each spinner gets its selection callback together with the two-way listener for its
        // index.
        if ((4L & dirtyFlags) != 0) {
            // api target 1

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.editProfileInputCountry, mCallback2, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, editProfileInputCountryandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileInputDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProfileInputDobandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.editProfileInputGender, mCallback1, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, editProfileInputGenderandroidSelectedItemPositionAttrChanged);
        }
        // Runs on every pass because the button state depends on both the model (0x2) and its
        // LiveData (0x1).
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.updateDetailsButton.setEnabled(android2328SafeUnboxVmButtonEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // sourceId 1 is the gender spinner and 2 the country spinner. The view, position and id
        // arguments are not passed on, so the model receives only a notification; the index itself
        // arrives through the two-way listeners.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onGenderSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cylano.official.user_identification.edit_profile.EditProfileViewModel viewModel = mVm;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCountryUpdated();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that text events go to. It is replaced on each executeBindings pass that
         * rereads the model.
         */
        private com.cylano.official.user_identification.edit_profile.EditProfileViewModel value;
        /**
         * Returns null instead of this when the model is null. setTextWatcher then gets no
         * OnTextChanged handler rather than one with nothing to call.
         */
        public OnTextChangedImpl setValue(com.cylano.official.user_identification.edit_profile.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the change through unchanged; for example, typing one letter at position 4
            // gives start 4, before 0, count 1.
            value.onInputChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
