/*
 * Declares the views and the bindable Player variable of the injured-player item layout. The
 * constructor stores ten child views given by a subclass and passes the root and local-field count
 * to ViewDataBinding. Every inflate overload ends in inflateInternal with item_injured_player, and
 * both bind overloads use ViewDataBinding's bind with that layout. The overloads without a
 * component supply DataBindingUtil's default one. The player is kept in mPlayer, but writing it is
 * left to the abstract setPlayer, so a concrete subclass decides how a new player reaches the
 * views.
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

public abstract class ItemInjuredPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View injuryDivider;

  @NonNull
  public final ImageView injuryImagePlayer;

  @NonNull
  public final ImageView injuryImageViewInjury;

  @NonNull
  public final TextView injuryTextInfo;

  @NonNull
  public final TextView injuryTextLastGameDate;

  @NonNull
  public final TextView injuryTextLastGameResult;

  @NonNull
  public final TextView injuryTextLastUpdated;

  @NonNull
  public final TextView injuryTextViewFirstName;

  @NonNull
  public final TextView injuryTextViewLastName;

  @NonNull
  public final TextView textViewPlayerNationality;

  /**
   * This is null until setPlayer is called. getPlayer returns it as stored.
   */
  @Bindable
  protected Player mPlayer;

  protected ItemInjuredPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View injuryDivider, @NonNull ImageView injuryImagePlayer,
      @NonNull ImageView injuryImageViewInjury, @NonNull TextView injuryTextInfo,
      @NonNull TextView injuryTextLastGameDate, @NonNull TextView injuryTextLastGameResult,
      @NonNull TextView injuryTextLastUpdated, @NonNull TextView injuryTextViewFirstName,
      @NonNull TextView injuryTextViewLastName, @NonNull TextView textViewPlayerNationality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.injuryDivider = injuryDivider;
    this.injuryImagePlayer = injuryImagePlayer;
    this.injuryImageViewInjury = injuryImageViewInjury;
    this.injuryTextInfo = injuryTextInfo;
    this.injuryTextLastGameDate = injuryTextLastGameDate;
    this.injuryTextLastGameResult = injuryTextLastGameResult;
    this.injuryTextLastUpdated = injuryTextLastUpdated;
    this.injuryTextViewFirstName = injuryTextViewFirstName;
    this.injuryTextViewLastName = injuryTextViewLastName;
    this.textViewPlayerNationality = textViewPlayerNationality;
  }

  /**
   * Implementations store the player and schedule the views to be rebound from it.
   */
  public abstract void setPlayer(@Nullable Player player);

  @Nullable
  public Player getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ItemInjuredPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component, keeping the
    // caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemInjuredPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which layout is inflated. root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<ItemInjuredPlayerBinding>inflateInternal(inflater, R.layout.item_injured_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInjuredPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then reaches inflateInternal with no root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemInjuredPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created detached.
    return ViewDataBinding.<ItemInjuredPlayerBinding>inflateInternal(inflater, R.layout.item_injured_player, null, false, component);
  }

  @NonNull
  public static ItemInjuredPlayerBinding bind(@NonNull View view) {
    // Uses the default component so callers without one get the same binding path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ItemInjuredPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type and is looked up for item_injured_player. A view from a
    // different layout does not yield this binding.
    return (ItemInjuredPlayerBinding)bind(component, view, R.layout.item_injured_player);
  }
}
