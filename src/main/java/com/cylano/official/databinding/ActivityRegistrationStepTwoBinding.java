/*
 * Gives typed access to every named view of the second registration step's layout and holds the
 * registration view model those views are bound to. Instances come from inflate, which builds the
 * activity_registration_step_two layout, or from bind, which wraps a view already built from it.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. The base ViewDataBinding keeps the component and root, while a
 * subclass implements setVm and writes model values into the views.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.register.RegistrationViewModel;

public abstract class ActivityRegistrationStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registrationBenefitsTitle;

  @NonNull
  public final Button registrationButtonSignUp;

  @NonNull
  public final CheckBox registrationCheckMarketing;

  @NonNull
  public final TextView registrationCheckMarketingText;

  @NonNull
  public final CheckBox registrationCheckTerms;

  @NonNull
  public final TextView registrationCheckTermsText;

  @NonNull
  public final ConstraintLayout registrationContentLayout;

  @NonNull
  public final View registrationDividerBottom;

  @NonNull
  public final View registrationDividerTerms;

  @NonNull
  public final TextView registrationFinalTitle;

  @NonNull
  public final EditText registrationInputCity;

  @NonNull
  public final Spinner registrationInputCountry;

  @NonNull
  public final EditText registrationInputDob;

  @NonNull
  public final Spinner registrationInputGender;

  @NonNull
  public final EditText registrationInputPostcode;

  @NonNull
  public final View registrationLayoutContainer;

  @NonNull
  public final TextView registrationPrivacyMessage;

  @NonNull
  public final TextView registrationTextTitleCountry;

  @NonNull
  public final TextView registrationTextTitlePostcode;

  @NonNull
  public final TextView registrationTitleCity;

  @NonNull
  public final TextView registrationTitleDob;

  @NonNull
  public final TextView registrationTitleGender;

  @Bindable
  protected RegistrationViewModel mVm;

  /**
   * Receives each view already located by the caller, in exactly this parameter order, so a
   * subclass must pass its looked-up views in the same order or a field gets the wrong view or a
   * failed cast; _localFieldCount tells the base class how many observable slots the subclass will
   * register.
   */
  protected ActivityRegistrationStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageClose, ProgressBar progressBar,
      TextView registrationBenefitsTitle, Button registrationButtonSignUp,
      CheckBox registrationCheckMarketing, TextView registrationCheckMarketingText,
      CheckBox registrationCheckTerms, TextView registrationCheckTermsText,
      ConstraintLayout registrationContentLayout, View registrationDividerBottom,
      View registrationDividerTerms, TextView registrationFinalTitle, EditText registrationInputCity,
      Spinner registrationInputCountry, EditText registrationInputDob, Spinner registrationInputGender,
      EditText registrationInputPostcode, View registrationLayoutContainer,
      TextView registrationPrivacyMessage, TextView registrationTextTitleCountry,
      TextView registrationTextTitlePostcode, TextView registrationTitleCity,
      TextView registrationTitleDob, TextView registrationTitleGender) {
    // Hands the component, root and slot count to ViewDataBinding before the view fields are
    // assigned; the fields are final, so each is set exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.progressBar = progressBar;
    this.registrationBenefitsTitle = registrationBenefitsTitle;
    this.registrationButtonSignUp = registrationButtonSignUp;
    this.registrationCheckMarketing = registrationCheckMarketing;
    this.registrationCheckMarketingText = registrationCheckMarketingText;
    this.registrationCheckTerms = registrationCheckTerms;
    this.registrationCheckTermsText = registrationCheckTermsText;
    this.registrationContentLayout = registrationContentLayout;
    this.registrationDividerBottom = registrationDividerBottom;
    this.registrationDividerTerms = registrationDividerTerms;
    this.registrationFinalTitle = registrationFinalTitle;
    this.registrationInputCity = registrationInputCity;
    this.registrationInputCountry = registrationInputCountry;
    this.registrationInputDob = registrationInputDob;
    this.registrationInputGender = registrationInputGender;
    this.registrationInputPostcode = registrationInputPostcode;
    this.registrationLayoutContainer = registrationLayoutContainer;
    this.registrationPrivacyMessage = registrationPrivacyMessage;
    this.registrationTextTitleCountry = registrationTextTitleCountry;
    this.registrationTextTitlePostcode = registrationTextTitlePostcode;
    this.registrationTitleCity = registrationTitleCity;
    this.registrationTitleDob = registrationTitleDob;
    this.registrationTitleGender = registrationTitleGender;
  }

  /**
   * Implemented by the subclass, which stores the model in mVm and schedules the views to be
   * rebound; a null model is allowed.
   */
  public abstract void setVm(@Nullable RegistrationViewModel vm);

  @Nullable
  public RegistrationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: the new tree is added to root only when it is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so whatever the caller passes, the result always wraps
    // activity_registration_step_two.
    return ViewDataBinding.<ActivityRegistrationStepTwoBinding>inflateInternal(inflater, R.layout.activity_registration_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and LayoutInflater does not
    // resolve its root layout parameters against any parent.
    return ViewDataBinding.<ActivityRegistrationStepTwoBinding>inflateInternal(inflater, R.layout.activity_registration_step_two, null, false, component);
  }

  public static ActivityRegistrationStepTwoBinding bind(@NonNull View view) {
    // The view must be the root of a tree built from activity_registration_step_two.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id, hence the cast to this type.
    return (ActivityRegistrationStepTwoBinding)bind(component, view, R.layout.activity_registration_step_two);
  }
}
