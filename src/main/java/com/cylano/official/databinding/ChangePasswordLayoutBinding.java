/*
 * Exposes the views of the change_password_layout layout as public final fields, along with a
 * bindable ChangePasswordViewModel and static entry points that inflate or bind that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads create the binding through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.change_password_layout. The concrete subclass supplies setVm and the work of copying
 * model values into these views. This class only keeps mVm so that getVm can read it.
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
import com.cylano.official.user_identification.password.ChangePasswordViewModel;

public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button changePassButton;

  @NonNull
  public final EditText changePassInputConfirmNew;

  @NonNull
  public final EditText changePassInputCurrent;

  @NonNull
  public final EditText changePassInputNew;

  @NonNull
  public final View changePassLayoutContainer;

  @NonNull
  public final TextView changePassTextTitleConfirmNew;

  @NonNull
  public final TextView changePassTextTitleCurrent;

  @NonNull
  public final TextView changePassTextTitleNew;

  @NonNull
  public final View changePassViewDivider;

  @NonNull
  public final ConstraintLayout layoutContentChangePassword;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view model most recently passed to the subclass's setVm, and stays null until one is
   * set; getVm returns it unchanged.
   */
  @Bindable
  protected ChangePasswordViewModel mVm;

  /**
   * Views arrive already resolved from the layout and are stored as given. _localFieldCount tells
   * the base class how many observable slots to track for change notifications.
   */
  protected ChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePassButton, EditText changePassInputConfirmNew, EditText changePassInputCurrent,
      EditText changePassInputNew, View changePassLayoutContainer,
      TextView changePassTextTitleConfirmNew, TextView changePassTextTitleCurrent,
      TextView changePassTextTitleNew, View changePassViewDivider,
      ConstraintLayout layoutContentChangePassword, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassButton = changePassButton;
    this.changePassInputConfirmNew = changePassInputConfirmNew;
    this.changePassInputCurrent = changePassInputCurrent;
    this.changePassInputNew = changePassInputNew;
    this.changePassLayoutContainer = changePassLayoutContainer;
    this.changePassTextTitleConfirmNew = changePassTextTitleConfirmNew;
    this.changePassTextTitleCurrent = changePassTextTitleCurrent;
    this.changePassTextTitleNew = changePassTextTitleNew;
    this.changePassViewDivider = changePassViewDivider;
    this.layoutContentChangePassword = layoutContentChangePassword;
    this.progressBar = progressBar;
  }

  /**
   * The implementation stores the model, registers it for change observation and schedules a
   * rebind, so views update on the next frame rather than at once.
   */
  public abstract void setVm(@Nullable ChangePasswordViewModel vm);

  @Nullable
  public ChangePasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when the caller has none to supply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root view is returned on its own, with no
    // parent layout parameters applied.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, null, false, component);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, inflateInternal adds the new root to parent; either way the
    // binding for the new root is returned.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, parent, attachToParent, component);
  }

  public static ChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated change_password_layout, because the lookup is keyed by
    // that layout id.
    return (ChangePasswordLayoutBinding)bind(component, view, R.layout.change_password_layout);
  }
}
