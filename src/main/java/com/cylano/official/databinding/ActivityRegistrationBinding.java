/*
 * Declares the typed handle for the registration layout: one final reference per view in
 * activity_registration, plus the RegistrationViewModel held in mVm. Subclasses fill every field
 * through the single protected constructor and supply setVm, while getVm reads mVm back. Each
 * static inflate or bind method passes R.layout.activity_registration to the ViewDataBinding
 * helpers and casts the result to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.register.RegistrationViewModel;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  /**
   * A general progress indicator, separate from the three ProgressBar fields that follow it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarFacebook;

  @NonNull
  public final ProgressBar progressBarGoogle;

  @NonNull
  public final ProgressBar progressBarTwitter;

  @NonNull
  public final TextView registerSignUpMessage;

  @NonNull
  public final Button registrationButtonFacebook;

  @NonNull
  public final Button registrationButtonGoogle;

  @NonNull
  public final Button registrationButtonRegistration;

  @NonNull
  public final Button registrationButtonTwitter;

  @NonNull
  public final ConstraintLayout registrationContentLayout;

  @NonNull
  public final EditText registrationInputConfirmPassword;

  @NonNull
  public final EditText registrationInputEmail;

  @NonNull
  public final EditText registrationInputFirstName;

  @NonNull
  public final EditText registrationInputLastName;

  @NonNull
  public final EditText registrationInputPassword;

  /**
   * Typed only as View, so code that needs container methods must cast it.
   */
  @NonNull
  public final View registrationLayoutContainer;

  @NonNull
  public final TextView registrationTextMembership;

  @NonNull
  public final TextView registrationTextNoAccount;

  @NonNull
  public final TextView registrationTextNoAccountLink;

  @NonNull
  public final TextView registrationTextOr;

  @NonNull
  public final TextView registrationTextTitle;

  @NonNull
  public final TextView registrationTextTitleConfirmPassword;

  @NonNull
  public final TextView registrationTextTitlePassword;

  @NonNull
  public final TextView registrationTitleEmail;

  @NonNull
  public final TextView registrationTitleFirstName;

  @NonNull
  public final TextView registrationTitleLastName;

  /**
   * Despite its name, this reference is typed as an ImageView.
   */
  @NonNull
  public final ImageView registrationTopLayout;

  @NonNull
  public final View registrationViewDivider;

  @Bindable
  protected RegistrationViewModel mVm;

  /**
   * _localFieldCount is how many observed objects the subclass tracks. Each view argument is
   * assigned straight to the field of the same name, so callers must pass the views in exactly
   * this order.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, ProgressBar progressBar, ProgressBar progressBarFacebook,
      ProgressBar progressBarGoogle, ProgressBar progressBarTwitter, TextView registerSignUpMessage,
      Button registrationButtonFacebook, Button registrationButtonGoogle,
      Button registrationButtonRegistration, Button registrationButtonTwitter,
      ConstraintLayout registrationContentLayout, EditText registrationInputConfirmPassword,
      EditText registrationInputEmail, EditText registrationInputFirstName,
      EditText registrationInputLastName, EditText registrationInputPassword,
      View registrationLayoutContainer, TextView registrationTextMembership,
      TextView registrationTextNoAccount, TextView registrationTextNoAccountLink,
      TextView registrationTextOr, TextView registrationTextTitle,
      TextView registrationTextTitleConfirmPassword, TextView registrationTextTitlePassword,
      TextView registrationTitleEmail, TextView registrationTitleFirstName,
      TextView registrationTitleLastName, ImageView registrationTopLayout,
      View registrationViewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.progressBar = progressBar;
    this.progressBarFacebook = progressBarFacebook;
    this.progressBarGoogle = progressBarGoogle;
    this.progressBarTwitter = progressBarTwitter;
    this.registerSignUpMessage = registerSignUpMessage;
    this.registrationButtonFacebook = registrationButtonFacebook;
    this.registrationButtonGoogle = registrationButtonGoogle;
    this.registrationButtonRegistration = registrationButtonRegistration;
    this.registrationButtonTwitter = registrationButtonTwitter;
    this.registrationContentLayout = registrationContentLayout;
    this.registrationInputConfirmPassword = registrationInputConfirmPassword;
    this.registrationInputEmail = registrationInputEmail;
    this.registrationInputFirstName = registrationInputFirstName;
    this.registrationInputLastName = registrationInputLastName;
    this.registrationInputPassword = registrationInputPassword;
    this.registrationLayoutContainer = registrationLayoutContainer;
    this.registrationTextMembership = registrationTextMembership;
    this.registrationTextNoAccount = registrationTextNoAccount;
    this.registrationTextNoAccountLink = registrationTextNoAccountLink;
    this.registrationTextOr = registrationTextOr;
    this.registrationTextTitle = registrationTextTitle;
    this.registrationTextTitleConfirmPassword = registrationTextTitleConfirmPassword;
    this.registrationTextTitlePassword = registrationTextTitlePassword;
    this.registrationTitleEmail = registrationTitleEmail;
    this.registrationTitleFirstName = registrationTitleFirstName;
    this.registrationTitleLastName = registrationTitleLastName;
    this.registrationTopLayout = registrationTopLayout;
    this.registrationViewDivider = registrationViewDivider;
  }

  /**
   * Implementations store the view model in mVm and schedule a rebind; the annotation allows null.
   */
  public abstract void setVm(@Nullable RegistrationViewModel vm);

  @Nullable
  public RegistrationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((ActivityRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, null, false, bindingComponent));
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ((ActivityRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRegistrationBinding)bind(bindingComponent, view, R.layout.activity_registration);
  }
}
