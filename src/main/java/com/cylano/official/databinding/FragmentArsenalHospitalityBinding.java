/*
 * Declares the data-binding object for the fragment_arsenal_hospitality layout: four buttons, four
 * divider views and the content ConstraintLayout, all fixed at construction. The static factories
 * either inflate the layout or wrap an existing view. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the forms
 * without a component use DataBindingUtil.getDefaultComponent().
 * FragmentArsenalHospitalityBindingImpl extends this class and fills these fields from its mapped
 * view array.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public abstract class FragmentArsenalHospitalityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAvenellClub;

  @NonNull
  public final Button buttonExecutiveBoxes;

  @NonNull
  public final Button buttonMatchDayExperience;

  @NonNull
  public final Button buttonPlatinumMembership;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerE;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Fields are assigned strictly by parameter position. Four Buttons and four Views share types,
   * so a swapped argument still compiles but binds the wrong view.
   */
  protected FragmentArsenalHospitalityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAvenellClub, Button buttonExecutiveBoxes,
      Button buttonMatchDayExperience, Button buttonPlatinumMembership, View dividerB,
      View dividerC, View dividerD, View dividerE, ConstraintLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAvenellClub = buttonAvenellClub;
    this.buttonExecutiveBoxes = buttonExecutiveBoxes;
    this.buttonMatchDayExperience = buttonMatchDayExperience;
    this.buttonPlatinumMembership = buttonPlatinumMembership;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static FragmentArsenalHospitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArsenalHospitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and the view is returned unattached,
    // with no layout params from a container.
    return ViewDataBinding.<FragmentArsenalHospitalityBinding>inflateInternal(inflater, R.layout.fragment_arsenal_hospitality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArsenalHospitalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArsenalHospitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the caller must add
    // the returned root to a container itself.
    return ViewDataBinding.<FragmentArsenalHospitalityBinding>inflateInternal(inflater, R.layout.fragment_arsenal_hospitality, null, false, component);
  }

  public static FragmentArsenalHospitalityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArsenalHospitalityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_arsenal_hospitality; the layout id is
    // passed so the library can create the matching binding.
    return (FragmentArsenalHospitalityBinding)bind(component, view, R.layout.fragment_arsenal_hospitality);
  }
}
