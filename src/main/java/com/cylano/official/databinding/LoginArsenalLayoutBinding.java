/*
 * Declares the typed handle for the login layout. It holds final references to its 23 views and to
 * the bound LoginViewModel, plus static inflate and bind factories. All factories go through
 * ViewDataBinding with R.layout.login_arsenal_layout. Overloads without a component supply
 * DataBindingUtil's default and defer to the deprecated ones that take it as Object. The subclass
 * writes mVm in setVm, and getVm reads it back.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.login.LoginViewModel;

public abstract class LoginArsenalLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled by the subclass from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout layoutContentLogin;

  /**
   * Of the five buttons, only loginButtonLogIn is touched by the subclass's bindings, which set
   * its enabled state. The others are plain references for callers to wire up.
   */
  @NonNull
  public final Button loginButtonFacebook;

  @NonNull
  public final Button loginButtonGoogle;

  @NonNull
  public final Button loginButtonLogIn;

  @NonNull
  public final Button loginButtonSignIn;

  @NonNull
  public final Button loginButtonTwitter;

  /**
   * Plain View references, so only View methods can be called on them without a cast.
   */
  @NonNull
  public final View loginDividerBottom;

  /**
   * Both inputs are two-way in the subclass: their text is set from the model and written back to
   * it on each change.
   */
  @NonNull
  public final EditText loginInputPassword;

  @NonNull
  public final EditText loginInputUsername;

  @NonNull
  public final View loginLayoutContainer;

  @NonNull
  public final TextView loginSignUpMessage;

  @NonNull
  public final TextView loginSignUpTitle;

  @NonNull
  public final TextView loginTextForgotPassword;

  @NonNull
  public final TextView loginTextNoAccount;

  @NonNull
  public final TextView loginTextNoAccountLink;

  @NonNull
  public final TextView loginTextOr;

  @NonNull
  public final TextView loginTextTitlePassword;

  @NonNull
  public final TextView loginTextTitleUsername;

  @NonNull
  public final View loginViewDivider;

  /**
   * The main progress bar is the only one whose visibility the bindings set. The other three
   * progress bars are left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarFacebook;

  @NonNull
  public final ProgressBar progressBarGoogle;

  @NonNull
  public final ProgressBar progressBarTwitter;

  /**
   * Null until setVm runs. Bindable lets property-change notifications refer to it.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Assigns the views in parameter order. The subclass passes them in this order from its slot
   * array, so any reordering here must be matched there.
   */
  protected LoginArsenalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContentLogin, Button loginButtonFacebook, Button loginButtonGoogle,
      Button loginButtonLogIn, Button loginButtonSignIn, Button loginButtonTwitter,
      View loginDividerBottom, EditText loginInputPassword, EditText loginInputUsername,
      View loginLayoutContainer, TextView loginSignUpMessage, TextView loginSignUpTitle,
      TextView loginTextForgotPassword, TextView loginTextNoAccount, TextView loginTextNoAccountLink,
      TextView loginTextOr, TextView loginTextTitlePassword, TextView loginTextTitleUsername,
      View loginViewDivider, ProgressBar progressBar, ProgressBar progressBarFacebook,
      ProgressBar progressBarGoogle, ProgressBar progressBarTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContentLogin = layoutContentLogin;
    this.loginButtonFacebook = loginButtonFacebook;
    this.loginButtonGoogle = loginButtonGoogle;
    this.loginButtonLogIn = loginButtonLogIn;
    this.loginButtonSignIn = loginButtonSignIn;
    this.loginButtonTwitter = loginButtonTwitter;
    this.loginDividerBottom = loginDividerBottom;
    this.loginInputPassword = loginInputPassword;
    this.loginInputUsername = loginInputUsername;
    this.loginLayoutContainer = loginLayoutContainer;
    this.loginSignUpMessage = loginSignUpMessage;
    this.loginSignUpTitle = loginSignUpTitle;
    this.loginTextForgotPassword = loginTextForgotPassword;
    this.loginTextNoAccount = loginTextNoAccount;
    this.loginTextNoAccountLink = loginTextNoAccountLink;
    this.loginTextOr = loginTextOr;
    this.loginTextTitlePassword = loginTextTitlePassword;
    this.loginTextTitleUsername = loginTextTitleUsername;
    this.loginViewDivider = loginViewDivider;
    this.progressBar = progressBar;
    this.progressBarFacebook = progressBarFacebook;
    this.progressBarGoogle = progressBarGoogle;
    this.progressBarTwitter = progressBarTwitter;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LoginArsenalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginArsenalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginArsenalLayoutBinding>inflateInternal(inflater, R.layout.login_arsenal_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view.
   */
  @NonNull
  public static LoginArsenalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginArsenalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginArsenalLayoutBinding>inflateInternal(inflater, R.layout.login_arsenal_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from login_arsenal_layout, using the default component.
   */
  @NonNull
  public static LoginArsenalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginArsenalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type.
    return (LoginArsenalLayoutBinding)bind(component, view, R.layout.login_arsenal_layout);
  }
}
