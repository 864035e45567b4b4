/*
 * Exposes the views of the fragment_account layout as public final fields, with the included
 * account section held as a nested LayoutAccountBinding instead of a plain view. It declares no
 * bindable variable. Its static inflate and bind overloads fill in the default component when none
 * is given, then go through ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.fragment_account.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentBounds;

  /**
   * This is a binding object, not a view; the included layout's views are reached through its own
   * fields. The subclass passes invalidation, pending checks and the lifecycle owner on to it.
   */
  @NonNull
  public final LayoutAccountBinding contentLayout;

  @NonNull
  public final View guideContent;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final View scrollViewFix;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView topLayout;

  /**
   * The views and the nested binding arrive already resolved and are stored as given;
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentBounds, LayoutAccountBinding contentLayout, View guideContent,
      Button logOutButton, View scrollViewFix, TextView textTitle, ImageView topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBounds = contentBounds;
    this.contentLayout = contentLayout;
    this.guideContent = guideContent;
    this.logOutButton = logOutButton;
    this.scrollViewFix = scrollViewFix;
    this.textTitle = textTitle;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when none is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the new root stands alone and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, parent, attachToParent, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_account, because the lookup is keyed by that
    // layout id.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
