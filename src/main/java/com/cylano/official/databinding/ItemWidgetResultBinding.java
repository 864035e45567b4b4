/*
 * Holds the seven TextViews and two ImageViews of the widget result item, plus the static ways to
 * obtain its binding. Subclasses pass the views in the order of the constructor parameters. The
 * inflate and bind overloads all end in inflateInternal or bind with R.layout.item_widget_result.
 * When no component is given, they use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_widget_result: the views the code reads, found by id.
 */
public abstract class ItemWidgetResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lsModuleFixtureTextDate;

  @NonNull
  public final android.widget.TextView lsModuleFixtureTextCompetition;

  @NonNull
  public final android.widget.TextView lsModuleVenueTextView;

  @NonNull
  public final android.widget.ImageView lsModuleHomeTeamBadgeImageView;

  @NonNull
  public final android.widget.TextView lsModuleHomeTeamTextView;

  @NonNull
  public final android.widget.TextView lsModuleHomeScoreTextView;

  @NonNull
  public final android.widget.TextView lsModuleAwayScoreTextView;

  @NonNull
  public final android.widget.TextView lsModuleAwayTeamTextView;

  @NonNull
  public final android.widget.ImageView lsModuleAwayTeamBadgeImageView;

  /**
   * The parameter order is the contract with the subclasses, which pass slots 1 to 9 in this
   * order. Swapping two TextViews would still compile but would bind the wrong view.
   */
  protected ItemWidgetResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView lsModuleFixtureTextDate,
      android.widget.TextView lsModuleFixtureTextCompetition,
      android.widget.TextView lsModuleVenueTextView,
      android.widget.ImageView lsModuleHomeTeamBadgeImageView,
      android.widget.TextView lsModuleHomeTeamTextView,
      android.widget.TextView lsModuleHomeScoreTextView,
      android.widget.TextView lsModuleAwayScoreTextView,
      android.widget.TextView lsModuleAwayTeamTextView,
      android.widget.ImageView lsModuleAwayTeamBadgeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lsModuleFixtureTextDate = lsModuleFixtureTextDate;
    this.lsModuleFixtureTextCompetition = lsModuleFixtureTextCompetition;
    this.lsModuleVenueTextView = lsModuleVenueTextView;
    this.lsModuleHomeTeamBadgeImageView = lsModuleHomeTeamBadgeImageView;
    this.lsModuleHomeTeamTextView = lsModuleHomeTeamTextView;
    this.lsModuleHomeScoreTextView = lsModuleHomeScoreTextView;
    this.lsModuleAwayScoreTextView = lsModuleAwayScoreTextView;
    this.lsModuleAwayTeamTextView = lsModuleAwayTeamTextView;
    this.lsModuleAwayTeamBadgeImageView = lsModuleAwayTeamBadgeImageView;
  }

  @NonNull
  public static ItemWidgetResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated subclass the library builds, so the cast type must
    // match it.
    return ViewDataBinding.<ItemWidgetResultBinding>inflateInternal(inflater, R.layout.item_widget_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWidgetResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates the view without attaching it to any parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWidgetResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetResultBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws ClassCastException if bind returns a binding of another type.
    return (ItemWidgetResultBinding)bind(component, view, R.layout.item_widget_result);
  }
}
