/*
 * Holds direct references to the views of the change-password screen together with its
 * ChangePasswordViewModel variable. The static inflate and bind methods each create an instance
 * through ViewDataBinding, keyed by R.layout.activity_change_password. The overloads without a
 * component pass DataBindingUtil's default one. The concrete binding implements setVm; getVm only
 * reads back mVm.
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
import com.cylano.official.user_identification.password.ChangePasswordViewModel;

/**
 * Typed holder for the views of R.layout.activity_change_password (the base of ActivityChangePasswordBindingImpl).
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changePassContentBounds;

  /**
   * The binding of an included layout, so its own views are reached through it rather than
   * directly from this class.
   */
  @NonNull
  public final ChangePasswordLayoutBinding changePassContentLayout;

  @Nullable
  public final LayoutIdentityMessageBinding changePassMessageLayout;

  @NonNull
  public final TextView changePassTextSubtitle;

  @NonNull
  public final TextView changePassTextTitle;

  @NonNull
  public final ImageView changePassTopLayout;

  @NonNull
  public final View guideContent;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final View scrollViewFix;

  @Bindable
  protected ChangePasswordViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
   * already looked up and are fixed for the life of the binding.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout changePassContentBounds, ChangePasswordLayoutBinding changePassContentLayout, LayoutIdentityMessageBinding changePassMessageLayout, TextView changePassTextSubtitle, TextView changePassTextTitle, ImageView changePassTopLayout, View guideContent, ImageView imageClose, View scrollViewFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassContentBounds = changePassContentBounds;
    this.changePassContentLayout = changePassContentLayout;
    this.changePassMessageLayout = changePassMessageLayout;
    this.changePassTextSubtitle = changePassTextSubtitle;
    this.changePassTextTitle = changePassTextTitle;
    this.changePassTopLayout = changePassTopLayout;
    this.guideContent = guideContent;
    this.imageClose = imageClose;
    this.scrollViewFix = scrollViewFix;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when the layout
   * rebinds.
   */
  public abstract void setVm(@Nullable ChangePasswordViewModel vm);

  @Nullable
  public ChangePasswordViewModel getVm() {
    // Null until a model has been set.
    return mVm;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. With attachToRoot false and a non-null root, LayoutInflater
    // uses root only for layout parameters, and the caller adds getRoot itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent at all, the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; it must be the root of an activity_change_password
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this layout's
    // binding.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
