/*
 * Abstract data binding for the player stats layout, exposing its RecyclerView to callers. Each
 * inflate and bind helper ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_player_stats layout id, using DataBindingUtil's default component when none is passed.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylano.official.R;

public abstract class FragmentPlayerStatsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playerStatsRecyclerView;

  protected FragmentPlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView playerStatsRecyclerView) {
    // The local field count is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerStatsRecyclerView = playerStatsRecyclerView;
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide binding component in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerStatsBinding>inflateInternal(inflater, R.layout.fragment_player_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view that the caller must add itself.
    return ViewDataBinding.<FragmentPlayerStatsBinding>inflateInternal(inflater, R.layout.fragment_player_stats, null, false, component);
  }

  public static FragmentPlayerStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_player_stats.
    return (FragmentPlayerStatsBinding)bind(component, view, R.layout.fragment_player_stats);
  }
}
