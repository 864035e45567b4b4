/*
 * Data-binding class for the matches screen, holding an app bar, a circular loading indicator, a
 * ViewPager2 and a TabLayout. Unlike the view-binding classes beside it, it extends
 * ViewDataBinding and is abstract. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_matches and a binding component.
 * When no component is given, DataBindingUtil's default component is used.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylano.official.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMatchesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final ViewPager2 matchesContentViewpager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it for the observable
   * fields it tracks; the four views are stored exactly as given.
   */
  protected FragmentMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CircularProgressIndicator loadingSpinner,
      ViewPager2 matchesContentViewpager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingSpinner = loadingSpinner;
    this.matchesContentViewpager = matchesContentViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes to the library call, which handles any
    // attaching itself.
    return ViewDataBinding.<FragmentMatchesBinding>inflateInternal(inflater, R.layout.fragment_matches, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchesBinding>inflateInternal(inflater, R.layout.fragment_matches, null, false, component);
  }

  public static FragmentMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library creates for this layout is a
    // FragmentMatchesBinding.
    return (FragmentMatchesBinding)bind(component, view, R.layout.fragment_matches);
  }
}
