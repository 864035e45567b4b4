/*
 * Declares typed handles for the views of the activity_arsenal_login layout and a LoginViewModel
 * slot, plus static helpers that inflate that layout or bind an existing view tree to it. The
 * constructor only stores the handles a subclass passes in, and getVm returns whatever setVm last
 * stored in mVm. Each inflate and bind overload without a component argument delegates to its
 * deprecated counterpart, supplying DataBindingUtil's default component.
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
import com.cylano.official.user_identification.login.LoginViewModel;

public abstract class ActivityArsenalLoginBinding extends ViewDataBinding {
  @NonNull
  public final LoginArsenalLayoutBinding contentLayoutLogin;

  @NonNull
  public final View guideContent;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ConstraintLayout loginContentLayout;

  /**
   * This is the only nullable handle. The concrete binding passes null when no view is mapped to
   * this slot, so callers must check it before use.
   */
  @Nullable
  public final LayoutIdentityMessageBinding loginMessageLayout;

  @NonNull
  public final TextView loginTextSubtitle;

  @NonNull
  public final TextView loginTextTitle;

  @NonNull
  public final ImageView loginTopLayout;

  @NonNull
  public final View scrollViewFix;

  @Bindable
  protected LoginViewModel mVm;

  protected ActivityArsenalLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginArsenalLayoutBinding contentLayoutLogin, View guideContent, ImageView imageClose,
      ConstraintLayout loginContentLayout, LayoutIdentityMessageBinding loginMessageLayout,
      TextView loginTextSubtitle, TextView loginTextTitle, ImageView loginTopLayout,
      View scrollViewFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayoutLogin = contentLayoutLogin;
    this.guideContent = guideContent;
    this.imageClose = imageClose;
    this.loginContentLayout = loginContentLayout;
    this.loginMessageLayout = loginMessageLayout;
    this.loginTextSubtitle = loginTextSubtitle;
    this.loginTextTitle = loginTextTitle;
    this.loginTopLayout = loginTopLayout;
    this.scrollViewFix = scrollViewFix;
  }

  /**
   * The concrete implementation registers the model for change observation, marks the vm dirty
   * flag and requests a rebind.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityArsenalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArsenalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_arsenal_login under root. When attachToRoot is true, the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityArsenalLoginBinding>inflateInternal(inflater, R.layout.activity_arsenal_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArsenalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArsenalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the returned root view is not attached to
    // any ViewGroup.
    return ViewDataBinding.<ActivityArsenalLoginBinding>inflateInternal(inflater, R.layout.activity_arsenal_login, null, false, component);
  }

  public static ActivityArsenalLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArsenalLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_arsenal_login tree, because bind
    // picks the binding class registered for that layout id.
    return (ActivityArsenalLoginBinding)bind(component, view, R.layout.activity_arsenal_login);
  }
}
