/*
 * Gives typed access to the views of the reset-password screen and stores its
 * ResetPasswordViewModel variable. Instances come only from the static inflate and bind methods,
 * which all resolve through ViewDataBinding with R.layout.activity_reset_password. The
 * component-less overloads fill in DataBindingUtil's default component. Setting the model is left
 * to the concrete binding's setVm, and getVm returns mVm as stored.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.password.ResetPasswordViewModel;

/**
 * Typed holder for the views of R.layout.activity_reset_password (the base of ActivityResetPasswordBindingImpl).
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View guideContent;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ConstraintLayout resetPasswordContentBounds;

  /**
   * A nested binding for the included form layout; its inputs are reached through this field.
   */
  @NonNull
  public final LayoutResetPasswordBinding resetPasswordContentLayout;

  /**
   * Unlike the other view references it may be null, so any use needs a null check first.
   */
  @Nullable
  public final LayoutIdentityMessageBinding resetPasswordMessageLayout;

  @NonNull
  public final TextView resetPasswordTextSubtitle;

  @NonNull
  public final TextView resetPasswordTextTitle;

  @NonNull
  public final ImageView resetPasswordTopLayout;

  @NonNull
  public final View scrollViewFix;

  @Bindable
  protected ResetPasswordViewModel mVm;

  /**
   * Passes _localFieldCount, the number of observable fields to watch, up to ViewDataBinding. The
   * looked-up views are stored in final fields and never change afterwards.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideContent, ImageView imageClose, ConstraintLayout resetPasswordContentBounds, LayoutResetPasswordBinding resetPasswordContentLayout, LayoutIdentityMessageBinding resetPasswordMessageLayout, TextView resetPasswordTextSubtitle, TextView resetPasswordTextTitle, ImageView resetPasswordTopLayout, View scrollViewFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContent = guideContent;
    this.imageClose = imageClose;
    this.resetPasswordContentBounds = resetPasswordContentBounds;
    this.resetPasswordContentLayout = resetPasswordContentLayout;
    this.resetPasswordMessageLayout = resetPasswordMessageLayout;
    this.resetPasswordTextSubtitle = resetPasswordTextSubtitle;
    this.resetPasswordTextTitle = resetPasswordTextTitle;
    this.resetPasswordTopLayout = resetPasswordTopLayout;
    this.scrollViewFix = scrollViewFix;
  }

  /**
   * Left abstract: the concrete binding stores the model and schedules the layout to rebind.
   */
  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    // Returns null when no model has been set yet.
    return mVm;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater attaches the view to root only when attachToRoot is true; otherwise a
    // non-null root just supplies layout parameters.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated root has no parent layout parameters.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated view; that view must be the root of activity_reset_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is cast to this layout's binding type.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
