/*
 * Wraps the item_match_center_event_substitution layout into public final fields: a CardView root
 * with five TextViews, two ImageViews, two plain Views and two ShapeableImageViews, one for each
 * player id. The inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * eleven children by id in field order. If all are found it builds the binding; otherwise it
 * throws a NullPointerException carrying the resource name of the first id not found.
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
 * Instances come only from bind, so all eleven child fields are always set to views under the same
 * root.
 */
public final class ItemMatchCenterEventSubstitutionBinding implements ViewBinding {
  /**
   * Private and read through getRoot; typed CardView because bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemMatchEventSubImageBadge;

  @NonNull
  public final View itemMatchEventSubTextDivider;

  @NonNull
  public final View itemMatchEventSubTextHighlight;

  @NonNull
  public final ImageView itemMatchEventSubTextIcon;

  @NonNull
  public final TextView itemMatchEventSubTextPlayerOff;

  @NonNull
  public final TextView itemMatchEventSubTextPlayerOn;

  @NonNull
  public final TextView itemMatchEventSubTextTextTime;

  @NonNull
  public final TextView itemMatchEventSubTextTextTimeRemaining;

  @NonNull
  public final TextView itemMatchEventSubTextTitle;

  /**
   * Bound from R.id.player_substitute; both image ids share the same type, so swapping them in the
   * layout would still bind without error.
   */
  @NonNull
  public final ShapeableImageView playerSubstitute;

  /**
   * Bound from R.id.player_substituted, which differs from the field above only by the trailing
   * letter of its id.
   */
  @NonNull
  public final ShapeableImageView playerSubstituted;

  /**
   * Private, and reached only from bind, whose argument order matches the field order here.
   */
  private ItemMatchCenterEventSubstitutionBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMatchEventSubImageBadge,
      @NonNull View itemMatchEventSubTextDivider, @NonNull View itemMatchEventSubTextHighlight,
      @NonNull ImageView itemMatchEventSubTextIcon,
      @NonNull TextView itemMatchEventSubTextPlayerOff,
      @NonNull TextView itemMatchEventSubTextPlayerOn,
      @NonNull TextView itemMatchEventSubTextTextTime,
      @NonNull TextView itemMatchEventSubTextTextTimeRemaining,
      @NonNull TextView itemMatchEventSubTextTitle,
      @NonNull ShapeableImageView playerSubstitute,
      @NonNull ShapeableImageView playerSubstituted) {
    this.rootView = rootView;
    this.itemMatchEventSubImageBadge = itemMatchEventSubImageBadge;
    this.itemMatchEventSubTextDivider = itemMatchEventSubTextDivider;
    this.itemMatchEventSubTextHighlight = itemMatchEventSubTextHighlight;
    this.itemMatchEventSubTextIcon = itemMatchEventSubTextIcon;
    this.itemMatchEventSubTextPlayerOff = itemMatchEventSubTextPlayerOff;
    this.itemMatchEventSubTextPlayerOn = itemMatchEventSubTextPlayerOn;
    this.itemMatchEventSubTextTextTime = itemMatchEventSubTextTextTime;
    this.itemMatchEventSubTextTextTimeRemaining = itemMatchEventSubTextTextTimeRemaining;
    this.itemMatchEventSubTextTitle = itemMatchEventSubTextTitle;
    this.playerSubstitute = playerSubstitute;
    this.playerSubstituted = playerSubstituted;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received.
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card has no parent layout parameters and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that when asked, so bind always receives
    // the card root.
    View root = inflater.inflate(R.layout.item_match_center_event_substitution, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventSubstitutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the id just searched, so later lookups are skipped.
    // For example, if only the two player images are missing, the break comes at player_substitute
    // and the message names that id, not player_substituted.
    missingId: {
      id = R.id.itemMatchEventSubImageBadge;
      ImageView itemMatchEventSubImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubImageBadge == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextDivider;
      View itemMatchEventSubTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextDivider == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextHighlight;
      View itemMatchEventSubTextHighlight = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextHighlight == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextIcon;
      ImageView itemMatchEventSubTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextIcon == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextPlayerOff;
      TextView itemMatchEventSubTextPlayerOff = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextPlayerOff == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextPlayerOn;
      TextView itemMatchEventSubTextPlayerOn = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextPlayerOn == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextTextTime;
      TextView itemMatchEventSubTextTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextTextTime == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextTextTimeRemaining;
      TextView itemMatchEventSubTextTextTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextTextTimeRemaining == null) {
        break missingId;
      }

      id = R.id.itemMatchEventSubTextTitle;
      TextView itemMatchEventSubTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventSubTextTitle == null) {
        break missingId;
      }

      id = R.id.player_substitute;
      ShapeableImageView playerSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (playerSubstitute == null) {
        break missingId;
      }

      id = R.id.player_substituted;
      ShapeableImageView playerSubstituted = ViewBindings.findChildViewById(rootView, id);
      if (playerSubstituted == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemMatchCenterEventSubstitutionBinding((CardView) rootView,
          itemMatchEventSubImageBadge, itemMatchEventSubTextDivider, itemMatchEventSubTextHighlight,
          itemMatchEventSubTextIcon, itemMatchEventSubTextPlayerOff, itemMatchEventSubTextPlayerOn,
          itemMatchEventSubTextTextTime, itemMatchEventSubTextTextTimeRemaining,
          itemMatchEventSubTextTitle, playerSubstitute, playerSubstituted);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
