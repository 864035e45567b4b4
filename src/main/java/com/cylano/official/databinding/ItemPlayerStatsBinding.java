/*
 * Declares the binding for one competition row of a player's stats: a league name and two labelled
 * counts, driven by the bindable compStats variable. The base ViewDataBinding receives the root
 * and local field count, and this class exposes the five TextViews as final fields. The static
 * inflate and bind helpers look up the concrete binding for R.layout.item_player_stats through the
 * data binding library. setCompStats is left to the subclass, which also copies the values into
 * the views.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.player_profile.model.CompetitionStats;

/**
 * Binding for item_player_stats: one competition row (name, appearances, goals) from the compStats variable.
 */
public abstract class ItemPlayerStatsBinding extends ViewDataBinding {
  /**
   * These views are received through the constructor and stay fixed for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView compStatsCompetitionName;

  @NonNull
  public final android.widget.TextView compStatsAppearancesHeader;

  @NonNull
  public final android.widget.TextView compStatsAppearances;

  @NonNull
  public final android.widget.TextView compStatsGoalsHeader;

  @NonNull
  public final android.widget.TextView compStatsGoals;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemPlayerStatsBindingImpl passes 0.
   */
  protected ItemPlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView compStatsCompetitionName,
      android.widget.TextView compStatsAppearancesHeader,
      android.widget.TextView compStatsAppearances,
      android.widget.TextView compStatsGoalsHeader,
      android.widget.TextView compStatsGoals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compStatsCompetitionName = compStatsCompetitionName;
    this.compStatsAppearancesHeader = compStatsAppearancesHeader;
    this.compStatsAppearances = compStatsAppearances;
    this.compStatsGoalsHeader = compStatsGoalsHeader;
    this.compStatsGoals = compStatsGoals;
  }

  /**
   * The competition row shown; set by setCompStats.
   */
  @Bindable
  protected CompetitionStats mCompStats;

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next pass rather than immediately.
   */
  public abstract void setCompStats(@Nullable CompetitionStats compStats);

  @Nullable
  public CompetitionStats getCompStats() {
    // Returns whatever was last set, or null before any call.
    return mCompStats;
  }

  @NonNull
  public static ItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, set through DataBindingUtil, so callers do not
    // have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library maps the layout id to its concrete binding class and inflates it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemPlayerStatsBinding>inflateInternal(inflater, R.layout.item_player_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayerStatsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_player_stats.
    return (ItemPlayerStatsBinding)bind(component, view, R.layout.item_player_stats);
  }
}
