/*
 * Exposes the single ad view of the google_ad_fixture layout through the data binding library
 * rather than plain view binding. Each inflate and bind overload forwards to that library, either
 * with the default binding component or, in the deprecated forms, with one the caller gives. The
 * library then builds the binding for this layout.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.google.android.gms.ads.AdView;

public abstract class GoogleAdFixtureBinding extends ViewDataBinding {
  @NonNull
  public final AdView fixtureAd;

  /**
   * Protected because the data binding library builds instances. The local field count goes to
   * ViewDataBinding, which sizes its array of observed-field listeners from it.
   */
  protected GoogleAdFixtureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView fixtureAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixtureAd = fixtureAd;
  }

  @NonNull
  public static GoogleAdFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleAdFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoogleAdFixtureBinding>inflateInternal(inflater, R.layout.google_ad_fixture, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleAdFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleAdFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any view
    // group.
    return ViewDataBinding.<GoogleAdFixtureBinding>inflateInternal(inflater, R.layout.google_ad_fixture, null, false, component);
  }

  public static GoogleAdFixtureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleAdFixtureBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by the layout id given here, so the cast holds only
    // for a view inflated from google_ad_fixture.
    return (GoogleAdFixtureBinding)bind(component, view, R.layout.google_ad_fixture);
  }
}
