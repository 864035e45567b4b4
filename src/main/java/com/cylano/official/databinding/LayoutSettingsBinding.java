/*
 * Declares the data-binding type for the settings screen: public final references to its
 * OverflowButton rows, section headers, dividers and content container, plus static factories.
 * Each inflate or bind variant without a component argument fills in DataBindingUtil's default
 * component and forwards to the matching deprecated overload. That overload hands
 * R.layout.layout_settings to ViewDataBinding's inflateInternal or bind, and the library resolves
 * the layout id to a concrete subclass. The constructor is protected and only stores the views it
 * is given, so the subclass decides which view lands in which field.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.util.ui.OverflowButton;

public abstract class LayoutSettingsBinding extends ViewDataBinding {
  @NonNull
  public final OverflowButton acknowledgementsCodeLibraries;

  @NonNull
  public final TextView acknowledgementsHeader;

  @NonNull
  public final TextView advancedHeader;

  @NonNull
  public final OverflowButton buttonAppSettings;

  @NonNull
  public final OverflowButton buttonArsenalWeb;

  @NonNull
  public final OverflowButton buttonClearImageCache;

  @NonNull
  public final OverflowButton buttonEgeniqWeb;

  @NonNull
  public final OverflowButton buttonFeedback;

  @NonNull
  public final OverflowButton buttonPrivacyPolicy;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final TextView feedbackHeader;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView privacyPolicyHeader;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view arguments are assigned by position, so a subclass must pass them in exactly this order or
   * fields end up holding the wrong views.
   */
  protected LayoutSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OverflowButton acknowledgementsCodeLibraries, TextView acknowledgementsHeader,
      TextView advancedHeader, OverflowButton buttonAppSettings, OverflowButton buttonArsenalWeb,
      OverflowButton buttonClearImageCache, OverflowButton buttonEgeniqWeb,
      OverflowButton buttonFeedback, OverflowButton buttonPrivacyPolicy, View dividerB,
      View dividerC, View dividerD, TextView feedbackHeader, ConstraintLayout layoutContent,
      TextView privacyPolicyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgementsCodeLibraries = acknowledgementsCodeLibraries;
    this.acknowledgementsHeader = acknowledgementsHeader;
    this.advancedHeader = advancedHeader;
    this.buttonAppSettings = buttonAppSettings;
    this.buttonArsenalWeb = buttonArsenalWeb;
    this.buttonClearImageCache = buttonClearImageCache;
    this.buttonEgeniqWeb = buttonEgeniqWeb;
    this.buttonFeedback = buttonFeedback;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.feedbackHeader = feedbackHeader;
    this.layoutContent = layoutContent;
    this.privacyPolicyHeader = privacyPolicyHeader;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload with DataBindingUtil's default component supplied.
    // attachToRoot is passed through to the library call instead of being handled here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return this type without a cast.
    // The layout id is what the library uses to match the inflated view to a binding class.
    return ViewDataBinding.<LayoutSettingsBinding>inflateInternal(inflater, R.layout.layout_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<LayoutSettingsBinding>inflateInternal(inflater, R.layout.layout_settings, null, false, component);
  }

  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with the layout id so the view can be matched to this
    // layout, then casts the result down to this type.
    return (LayoutSettingsBinding)bind(component, view, R.layout.layout_settings);
  }
}
