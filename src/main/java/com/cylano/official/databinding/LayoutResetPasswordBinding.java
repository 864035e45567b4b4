/*
 * Declares the typed handle for the reset-password layout. It holds final references to eight
 * views of that layout and to the bound ResetPasswordViewModel. Its static inflate and bind
 * factories all end in ViewDataBinding with R.layout.layout_reset_password. The overloads without
 * a component supply DataBindingUtil's default component and forward to the deprecated ones that
 * take it as Object. Storing the view model is left to a subclass through setVm, and getVm returns
 * the protected mVm that setVm writes.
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
import com.cylano.official.user_identification.password.ResetPasswordViewModel;

public abstract class LayoutResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContentResetPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPassAlternateReset;

  @NonNull
  public final Button resetPassButton;

  @NonNull
  public final EditText resetPasswordInputCurrent;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View resetPasswordLayoutContainer;

  @NonNull
  public final TextView resetPasswordTextTitleCurrent;

  @NonNull
  public final View resetPasswordViewDivider;

  /**
   * Marked Bindable so property-change notifications can refer to it. It stays null until the
   * subclass's setVm runs, and until then getVm returns null.
   */
  @Bindable
  protected ResetPasswordViewModel mVm;

  /**
   * Only stores the views it is given. _localFieldCount is passed unchanged to ViewDataBinding
   * together with the component and root.
   */
  protected LayoutResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContentResetPassword, ProgressBar progressBar,
      TextView resetPassAlternateReset, Button resetPassButton, EditText resetPasswordInputCurrent,
      View resetPasswordLayoutContainer, TextView resetPasswordTextTitleCurrent,
      View resetPasswordViewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContentResetPassword = layoutContentResetPassword;
    this.progressBar = progressBar;
    this.resetPassAlternateReset = resetPassAlternateReset;
    this.resetPassButton = resetPassButton;
    this.resetPasswordInputCurrent = resetPasswordInputCurrent;
    this.resetPasswordLayoutContainer = resetPasswordLayoutContainer;
    this.resetPasswordTextTitleCurrent = resetPasswordTextTitleCurrent;
    this.resetPasswordViewDivider = resetPasswordViewDivider;
  }

  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller attaches the view.
   */
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutResetPasswordBinding>inflateInternal(inflater, R.layout.layout_reset_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned binding's root view is attached nowhere until the
   * caller adds it.
   */
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutResetPasswordBinding>inflateInternal(inflater, R.layout.layout_reset_password, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The cast in the
   * two-argument overload expects the binding built for layout_reset_password.
   */
  @NonNull
  public static LayoutResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutResetPasswordBinding)bind(component, view, R.layout.layout_reset_password);
  }
}
