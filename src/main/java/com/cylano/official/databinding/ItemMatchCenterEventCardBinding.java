/*
 * Wraps the item_match_center_event_card layout so callers get its child views as typed public
 * fields: four TextViews, two ImageViews, two plain Views and a ShapeableImageView, all under a
 * CardView root. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child by id, in field order. It then either builds the binding or throws,
 * naming the first id it could not find. Callers read the fields and getRoot instead of calling
 * findViewById themselves.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A binding can be made only through bind, so every public field refers to a view found under the
 * same root, and none is null.
 */
public final class ItemMatchCenterEventCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemMatchCenterEventTextTimeRemaining;

  @NonNull
  public final ImageView itemMatchEventCardImageBadge;

  @NonNull
  public final View itemMatchEventCardTextDivider;

  @NonNull
  public final View itemMatchEventCardTextHighlight;

  @NonNull
  public final ImageView itemMatchEventCardTextIcon;

  @NonNull
  public final TextView itemMatchEventCardTextPlayer;

  @NonNull
  public final TextView itemMatchEventCardTextTextTime;

  @NonNull
  public final TextView itemMatchEventCardTextTitle;

  @NonNull
  public final ShapeableImageView playerImgRound;

  /**
   * Private so that only bind can create a binding, after all nine lookups succeed; it stores the
   * references without further checks.
   */
  private ItemMatchCenterEventCardBinding(@NonNull CardView rootView,
      @NonNull TextView itemMatchCenterEventTextTimeRemaining,
      @NonNull ImageView itemMatchEventCardImageBadge, @NonNull View itemMatchEventCardTextDivider,
      @NonNull View itemMatchEventCardTextHighlight, @NonNull ImageView itemMatchEventCardTextIcon,
      @NonNull TextView itemMatchEventCardTextPlayer,
      @NonNull TextView itemMatchEventCardTextTextTime,
      @NonNull TextView itemMatchEventCardTextTitle,
      @NonNull ShapeableImageView playerImgRound) {
    this.rootView = rootView;
    this.itemMatchCenterEventTextTimeRemaining = itemMatchCenterEventTextTimeRemaining;
    this.itemMatchEventCardImageBadge = itemMatchEventCardImageBadge;
    this.itemMatchEventCardTextDivider = itemMatchEventCardTextDivider;
    this.itemMatchEventCardTextHighlight = itemMatchEventCardTextHighlight;
    this.itemMatchEventCardTextIcon = itemMatchEventCardTextIcon;
    this.itemMatchEventCardTextPlayer = itemMatchEventCardTextPlayer;
    this.itemMatchEventCardTextTextTime = itemMatchEventCardTextTextTime;
    this.itemMatchEventCardTextTitle = itemMatchEventCardTextTitle;
    this.playerImgRound = playerImgRound;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, which is the view a caller shows or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and stays detached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately below, so bind receives the
    // card itself rather than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_match_center_event_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the code after the block runs only on failure. For example, if both the divider and the
    // highlight are absent, the divider lookup breaks first and the message names the divider.
    missingId: {
      id = R.id.itemMatchCenterEventTextTimeRemaining;
      TextView itemMatchCenterEventTextTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventTextTimeRemaining == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardImageBadge;
      ImageView itemMatchEventCardImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardImageBadge == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardTextDivider;
      View itemMatchEventCardTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardTextDivider == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardTextHighlight;
      View itemMatchEventCardTextHighlight = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardTextHighlight == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardTextIcon;
      ImageView itemMatchEventCardTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardTextIcon == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardTextPlayer;
      TextView itemMatchEventCardTextPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardTextPlayer == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardTextTextTime;
      TextView itemMatchEventCardTextTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardTextTextTime == null) {
        break missingId;
      }

      id = R.id.itemMatchEventCardTextTitle;
      TextView itemMatchEventCardTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventCardTextTitle == null) {
        break missingId;
      }

      id = R.id.player_img_round;
      ShapeableImageView playerImgRound = ViewBindings.findChildViewById(rootView, id);
      if (playerImgRound == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a CardView.
      return new ItemMatchCenterEventCardBinding((CardView) rootView,
          itemMatchCenterEventTextTimeRemaining, itemMatchEventCardImageBadge,
          itemMatchEventCardTextDivider, itemMatchEventCardTextHighlight, itemMatchEventCardTextIcon,
          itemMatchEventCardTextPlayer, itemMatchEventCardTextTextTime, itemMatchEventCardTextTitle,
          playerImgRound);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
