/*
 * Exposes the six child views of the favorite-player item layout: two MaterialCardView holders, a
 * TextView and three ImageViews. Callers inflate the layout, optionally attaching it to a parent,
 * and inflate forwards the root to bind, which must find all six views in a fixed order before any
 * binding exists. Each binding keeps only the references it was built with.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFavoritePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView imgHolder;

  @NonNull
  public final MaterialCardView numberHolder;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final ImageView playerProfile;

  @NonNull
  public final ImageView selectedBlur;

  @NonNull
  public final ImageView selectedCheckMark;

  /**
   * Stores references only and does no null checks itself, relying on bind to have done them.
   */
  private ItemFavoritePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imgHolder, @NonNull MaterialCardView numberHolder,
      @NonNull TextView playerNumber, @NonNull ImageView playerProfile,
      @NonNull ImageView selectedBlur, @NonNull ImageView selectedCheckMark) {
    this.rootView = rootView;
    this.imgHolder = imgHolder;
    this.numberHolder = numberHolder;
    this.playerNumber = playerNumber;
    this.playerProfile = playerProfile;
    this.selectedBlur = selectedBlur;
    this.selectedCheckMark = selectedCheckMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the item gets no container layout parameters and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root that bind expects; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_favorite_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_holder;
      // The first failed lookup ends the search, so if both img_holder and selected_blur are
      // absent, only img_holder is reported.
      MaterialCardView imgHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.number_holder;
      MaterialCardView numberHolder = ViewBindings.findChildViewById(rootView, id);
      if (numberHolder == null) {
        break missingId;
      }

      id = R.id.player_number;
      TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerNumber == null) {
        break missingId;
      }

      id = R.id.player_profile;
      ImageView playerProfile = ViewBindings.findChildViewById(rootView, id);
      if (playerProfile == null) {
        break missingId;
      }

      id = R.id.selected_blur;
      ImageView selectedBlur = ViewBindings.findChildViewById(rootView, id);
      if (selectedBlur == null) {
        break missingId;
      }

      id = R.id.selected_check_mark;
      ImageView selectedCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckMark == null) {
        break missingId;
      }

      return new ItemFavoritePlayerBinding((ConstraintLayout) rootView, imgHolder, numberHolder,
          playerNumber, playerProfile, selectedBlur, selectedCheckMark);
    }
    // Only a break reaches this point, because a full set of six views returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
