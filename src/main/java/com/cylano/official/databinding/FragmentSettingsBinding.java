/*
 * Declares the settings screen binding, which has an included settings layout exposed as its own
 * LayoutSettingsBinding and a footer TextView. It has no variables. The static methods pass
 * fragment_settings and the default DataBindingComponent to the library, which chooses the
 * concrete subclass.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSettingsBinding contentLayout;

  @NonNull
  public final TextView footer;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSettingsBinding contentLayout, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentLayout is a child binding; the subclass registers it so that changes in it reach this
    // binding.
    this.contentLayout = contentLayout;
    this.footer = footer;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which implementation class to construct for the inflated
    // view.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
