/*
 * Declares the data-binding class for R.layout.fragment_player_profile: typed references to the
 * profile's text views, dividers, and flag and injury images, plus a bindable Player variable. The
 * class is abstract; setPlayer is left to a concrete subclass, while getPlayer reads the stored
 * mPlayer. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind,
 * called with this layout's ID and a binding component. That component is DataBindingUtil's
 * default unless the caller passes one. The view fields are final and set once in the constructor,
 * and mPlayer is the only non-final field the class declares.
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

public abstract class FragmentPlayerProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFlag;

  @NonNull
  public final TextView playerProfileFirstName;

  @NonNull
  public final View playerProfileInfoDivider;

  @NonNull
  public final View playerProfileInjuryDivider;

  @NonNull
  public final TextView playerProfileTextBornTitle;

  @NonNull
  public final TextView playerProfileTextBornValue;

  @NonNull
  public final TextView playerProfileTextLastName;

  @NonNull
  public final TextView playerProfileTextPlayerNationality;

  @NonNull
  public final TextView playerProfileTextPositionTitle;

  @NonNull
  public final TextView playerProfileTextPositionValue;

  @NonNull
  public final TextView playerProfileTextPreviousClubsTitle;

  @NonNull
  public final TextView playerProfileTextPreviousClubsValue;

  @NonNull
  public final TextView playerProfileTextProfile;

  @NonNull
  public final TextView playerProfileTextSignedTitle;

  @NonNull
  public final TextView playerProfileTextSignedValue;

  @NonNull
  public final TextView playerProfileTextSquadPosition;

  @NonNull
  public final View playerProfileTopDivider;

  @NonNull
  public final ImageView profileImageViewInjury;

  @NonNull
  public final TextView profileTextInfo;

  @NonNull
  public final TextView profileTextLastGameDate;

  @NonNull
  public final TextView profileTextLastGameResult;

  @NonNull
  public final TextView profileTextLastUpdated;

  @NonNull
  public final TextView textViewInjuryType;

  @Bindable
  protected Player mPlayer;

  /**
   * Protected, so only a subclass creates instances; _bindingComponent, _root and _localFieldCount
   * go straight to ViewDataBinding, and the view references are kept as given.
   */
  protected FragmentPlayerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFlag, TextView playerProfileFirstName, View playerProfileInfoDivider,
      View playerProfileInjuryDivider, TextView playerProfileTextBornTitle,
      TextView playerProfileTextBornValue, TextView playerProfileTextLastName,
      TextView playerProfileTextPlayerNationality, TextView playerProfileTextPositionTitle,
      TextView playerProfileTextPositionValue, TextView playerProfileTextPreviousClubsTitle,
      TextView playerProfileTextPreviousClubsValue, TextView playerProfileTextProfile,
      TextView playerProfileTextSignedTitle, TextView playerProfileTextSignedValue,
      TextView playerProfileTextSquadPosition, View playerProfileTopDivider,
      ImageView profileImageViewInjury, TextView profileTextInfo, TextView profileTextLastGameDate,
      TextView profileTextLastGameResult, TextView profileTextLastUpdated,
      TextView textViewInjuryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFlag = imageViewFlag;
    this.playerProfileFirstName = playerProfileFirstName;
    this.playerProfileInfoDivider = playerProfileInfoDivider;
    this.playerProfileInjuryDivider = playerProfileInjuryDivider;
    this.playerProfileTextBornTitle = playerProfileTextBornTitle;
    this.playerProfileTextBornValue = playerProfileTextBornValue;
    this.playerProfileTextLastName = playerProfileTextLastName;
    this.playerProfileTextPlayerNationality = playerProfileTextPlayerNationality;
    this.playerProfileTextPositionTitle = playerProfileTextPositionTitle;
    this.playerProfileTextPositionValue = playerProfileTextPositionValue;
    this.playerProfileTextPreviousClubsTitle = playerProfileTextPreviousClubsTitle;
    this.playerProfileTextPreviousClubsValue = playerProfileTextPreviousClubsValue;
    this.playerProfileTextProfile = playerProfileTextProfile;
    this.playerProfileTextSignedTitle = playerProfileTextSignedTitle;
    this.playerProfileTextSignedValue = playerProfileTextSignedValue;
    this.playerProfileTextSquadPosition = playerProfileTextSquadPosition;
    this.playerProfileTopDivider = playerProfileTopDivider;
    this.profileImageViewInjury = profileImageViewInjury;
    this.profileTextInfo = profileTextInfo;
    this.profileTextLastGameDate = profileTextLastGameDate;
    this.profileTextLastGameResult = profileTextLastGameResult;
    this.profileTextLastUpdated = profileTextLastUpdated;
    this.textViewInjuryType = textViewInjuryType;
  }

  /**
   * Abstract: the concrete binding decides how a new Player reaches the views, and the parameter
   * allows null.
   */
  public abstract void setPlayer(@Nullable Player player);

  @Nullable
  public Player getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static FragmentPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so parent and attach handling are the same as
    // in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation to ViewDataBinding.inflateInternal with this layout's ID, and the explicit
    // type argument gives the result its type.
    return ViewDataBinding.<FragmentPlayerProfileBinding>inflateInternal(inflater, R.layout.fragment_player_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerProfileBinding>inflateInternal(inflater, R.layout.fragment_player_profile, null, false, component);
  }

  @NonNull
  public static FragmentPlayerProfileBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type;
    // the view is bound together with the fragment_player_profile layout ID, so it must come from
    // that layout.
    return (FragmentPlayerProfileBinding)bind(component, view, R.layout.fragment_player_profile);
  }
}
