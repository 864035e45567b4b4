/*
 * Holds typed references to the views of the layout_edit_profile layout and a slot for the
 * EditProfileViewModel bound to it; a concrete subclass supplies setVm. Callers get an instance in
 * one of two ways: inflate builds the view tree from R.layout.layout_edit_profile, and bind wraps
 * a view tree that is already inflated. Both go through ViewDataBinding and use the default
 * binding component unless one is passed in. The constructor only stores the views it is given, so
 * the caller decides which view goes into which field. The model passed to setVm is held in mVm
 * and returned by getVm.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.edit_profile.EditProfileViewModel;

/**
 * Abstract so that what each view shows, and how edits flow back to the model, lives in a
 * subclass. This class only exposes the views and the model slot.
 */
public abstract class LayoutEditProfileBinding extends ViewDataBinding {

  @NonNull
  public final TextView changePasswordButton;

  @NonNull
  public final EditText editProfileInputCity;

  @NonNull
  public final Spinner editProfileInputCountry;

  @NonNull
  public final EditText editProfileInputDob;

  @NonNull
  public final EditText editProfileInputEmail;

  @NonNull
  public final EditText editProfileInputFirstName;

  @NonNull
  public final Spinner editProfileInputGender;

  @NonNull
  public final EditText editProfileInputLastName;

  @NonNull
  public final EditText editProfileInputPostcode;

  @NonNull
  public final View editProfileLayoutContainer;

  @NonNull
  public final ProgressBar editProfileLoading;

  @NonNull
  public final TextView editProfileManagePrefsLink;

  @NonNull
  public final TextView editProfileTextTitleCountry;

  @NonNull
  public final TextView editProfileTextTitleGender;

  @NonNull
  public final TextView editProfileTitleCity;

  @NonNull
  public final TextView editProfileTitleDob;

  @NonNull
  public final TextView editProfileTitleEmail;

  @NonNull
  public final TextView editProfileTitleFirstName;

  @NonNull
  public final TextView editProfileTitleLastName;

  @NonNull
  public final TextView editProfileTitlePostcode;

  @NonNull
  public final View editProfileViewDivider;

  @NonNull
  public final ConstraintLayout layoutContentEditProfile;

  @NonNull
  public final Group layoutEditProfileFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button updateDetailsButton;

  @Bindable
  protected EditProfileViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources this binding may watch.
   * Each view argument is stored as given, with no check or cast here, so the caller must pass
   * views of the matching types in this order.
   */
  protected LayoutEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePasswordButton, EditText editProfileInputCity, Spinner editProfileInputCountry,
      EditText editProfileInputDob, EditText editProfileInputEmail,
      EditText editProfileInputFirstName, Spinner editProfileInputGender,
      EditText editProfileInputLastName, EditText editProfileInputPostcode, View editProfileLayoutContainer,
      ProgressBar editProfileLoading, TextView editProfileManagePrefsLink,
      TextView editProfileTextTitleCountry, TextView editProfileTextTitleGender,
      TextView editProfileTitleCity, TextView editProfileTitleDob, TextView editProfileTitleEmail,
      TextView editProfileTitleFirstName, TextView editProfileTitleLastName,
      TextView editProfileTitlePostcode, View editProfileViewDivider,
      ConstraintLayout layoutContentEditProfile, Group layoutEditProfileFields,
      ProgressBar progressBar, Button updateDetailsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.editProfileInputCity = editProfileInputCity;
    this.editProfileInputCountry = editProfileInputCountry;
    this.editProfileInputDob = editProfileInputDob;
    this.editProfileInputEmail = editProfileInputEmail;
    this.editProfileInputFirstName = editProfileInputFirstName;
    this.editProfileInputGender = editProfileInputGender;
    this.editProfileInputLastName = editProfileInputLastName;
    this.editProfileInputPostcode = editProfileInputPostcode;
    this.editProfileLayoutContainer = editProfileLayoutContainer;
    this.editProfileLoading = editProfileLoading;
    this.editProfileManagePrefsLink = editProfileManagePrefsLink;
    this.editProfileTextTitleCountry = editProfileTextTitleCountry;
    this.editProfileTextTitleGender = editProfileTextTitleGender;
    this.editProfileTitleCity = editProfileTitleCity;
    this.editProfileTitleDob = editProfileTitleDob;
    this.editProfileTitleEmail = editProfileTitleEmail;
    this.editProfileTitleFirstName = editProfileTitleFirstName;
    this.editProfileTitleLastName = editProfileTitleLastName;
    this.editProfileTitlePostcode = editProfileTitlePostcode;
    this.editProfileViewDivider = editProfileViewDivider;
    this.layoutContentEditProfile = layoutContentEditProfile;
    this.layoutEditProfileFields = layoutEditProfileFields;
    this.progressBar = progressBar;
    this.updateDetailsButton = updateDetailsButton;
  }

  /**
   * The implementation shown stores the model in mVm, marks it dirty and requests a rebind, so the
   * views pick up the model's values on the next pass.
   */
  public abstract void setVm(@Nullable EditProfileViewModel Vm);

  @Nullable
  public EditProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent(), so any binding
    // adapters registered there take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, and the caller must attach the returned root view.
    return ViewDataBinding.<LayoutEditProfileBinding>inflateInternal(inflater, R.layout.layout_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The new tree therefore gets no parent layout
    // params and is not attached anywhere.
    return ViewDataBinding.<LayoutEditProfileBinding>inflateInternal(inflater, R.layout.layout_edit_profile, null, false, component);
  }

  public static LayoutEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast holds only
    // if the view was inflated from layout_edit_profile.
    return (LayoutEditProfileBinding)bind(component, view, R.layout.layout_edit_profile);
  }
}
