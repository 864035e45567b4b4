/*
 * Extends ViewDataBinding for the ad module layout, so inflation and binding go through the data
 * binding runtime rather than direct child lookups. The non-deprecated inflate and bind overloads
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass
 * R.layout.module_home_google_ad to ViewDataBinding.inflateInternal or to the inherited static
 * bind. The class is abstract, so the instance returned is of a concrete subclass the runtime
 * supplies for this layout.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public abstract class ModuleHomeGoogleAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutGoogleAdView;

  /**
   * _bindingComponent and _localFieldCount go to ViewDataBinding unchanged; this class only adds
   * the ad container field.
   */
  protected ModuleHomeGoogleAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutGoogleAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGoogleAdView = layoutGoogleAdView;
  }

  @NonNull
  public static ModuleHomeGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleHomeGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleHomeGoogleAdBinding>inflateInternal(inflater, R.layout.module_home_google_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleHomeGoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleHomeGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleHomeGoogleAdBinding>inflateInternal(inflater, R.layout.module_home_google_ad, null, false, component);
  }

  public static ModuleHomeGoogleAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleHomeGoogleAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (ModuleHomeGoogleAdBinding)bind(component, view, R.layout.module_home_google_ad);
  }
}
