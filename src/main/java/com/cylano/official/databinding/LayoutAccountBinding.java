/*
 * Exposes the two MaterialButtons of the account layout and the static entry points that create
 * its binding. Each inflate and bind overload ends in inflateInternal or bind with
 * R.layout.layout_account. When no component is passed, DataBindingUtil.getDefaultComponent() is
 * used. inflate without a parent passes null and false, so the view stays unattached.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

/**
 * Abstract data-binding class for layout_account. Instances come only from inflateInternal or bind,
 * which build the concrete subclass.
 */
public abstract class LayoutAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonEditProfile;

  @NonNull
  public final MaterialButton buttonChangePassword;

  /**
   * The subclass passes both buttons already found in the inflated tree. The final fields keep
   * them for the life of the binding.
   */
  protected LayoutAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonEditProfile, MaterialButton buttonChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEditProfile = buttonEditProfile;
    this.buttonChangePassword = buttonChangePassword;
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component. The non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAccountBinding>inflateInternal(inflater, R.layout.layout_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<LayoutAccountBinding>inflateInternal(inflater, R.layout.layout_account, null, false, component);
  }

  public static LayoutAccountBinding bind(@NonNull View view) {
    // Fills in the default component and goes through the deprecated overload, which does the
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding made for layout_account, the layout id passed here.
    return (LayoutAccountBinding)bind(component, view, R.layout.layout_account);
  }
}
