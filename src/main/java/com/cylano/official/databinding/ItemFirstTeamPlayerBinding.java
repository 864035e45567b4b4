/*
 * Declares the binding for the first-team player list item. It holds typed references to three
 * image views and four text views of R.layout.item_first_team_player, plus the Player currently
 * shown. Each inflate and bind overload without a component argument forwards to the matching
 * overload that takes one, passing DataBindingUtil.getDefaultComponent(). Those overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The subclass's
 * setPlayer stores its argument in mPlayer, which getPlayer returns.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.data.model.Player;

/**
 * The constructor is protected, so callers get instances through the static inflate and bind
 * methods, which return a subclass instance typed as this class.
 */
public abstract class ItemFirstTeamPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView imagePlayer;

  @NonNull
  public final ImageView imageViewInjury;

  @NonNull
  public final TextView textViewFirstName;

  @NonNull
  public final TextView textViewLastName;

  @NonNull
  public final TextView textViewPlayerNationality;

  @NonNull
  public final TextView textViewSquadPosition;

  @Bindable
  protected Player mPlayer;

  /**
   * The view arguments are stored exactly as given. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields, which the subclass passes as 0.
   */
  protected ItemFirstTeamPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFlag, ImageView imagePlayer, ImageView imageViewInjury,
      TextView textViewFirstName, TextView textViewLastName, TextView textViewPlayerNationality,
      TextView textViewSquadPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFlag = imageFlag;
    this.imagePlayer = imagePlayer;
    this.imageViewInjury = imageViewInjury;
    this.textViewFirstName = textViewFirstName;
    this.textViewLastName = textViewLastName;
    this.textViewPlayerNationality = textViewPlayerNationality;
    this.textViewSquadPosition = textViewSquadPosition;
  }

  /**
   * A null player is allowed; the subclass then reads no fields and leaves names empty, the squad
   * number "0" and hidden, and the injury icon invisible.
   */
  public abstract void setPlayer(@Nullable Player player);

  @Nullable
  public Player getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ItemFirstTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFirstTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true, and root may be null for a
    // detached item.
    return ViewDataBinding.<ItemFirstTeamPlayerBinding>inflateInternal(inflater, R.layout.item_first_team_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFirstTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFirstTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the item with no parent, so the caller adds the returned root
    // view wherever it is needed.
    return ViewDataBinding.<ItemFirstTeamPlayerBinding>inflateInternal(inflater, R.layout.item_first_team_player, null, false, component);
  }

  public static ItemFirstTeamPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFirstTeamPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an inflated item_first_team_player layout.
    return (ItemFirstTeamPlayerBinding)bind(component, view, R.layout.item_first_team_player);
  }
}
