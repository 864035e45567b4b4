/*
 * Wraps the item_match_center_event_goal layout: a CardView root whose children include a
 * ConstraintLayout, six TextViews, two ImageViews, two plain Views and a ShapeableImageView, all
 * held in public final fields. inflate produces the root and passes it to bind. bind finds each
 * child by id in field order and either builds the binding or throws a NullPointerException naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * There is no public constructor, so a binding comes only from inflate or bind and always holds
 * all eleven child views.
 */
public final class ItemMatchCenterEventGoalBinding implements ViewBinding {
  /**
   * Private, and read through getRoot; it is typed CardView because bind casts the root to that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemMatchEventGoalImageBadge;

  /**
   * Typed ConstraintLayout, so if a view of another class carries this id, the assignment in bind
   * throws ClassCastException instead of the lookup returning null.
   */
  @NonNull
  public final ConstraintLayout itemMatchEventGoalLayout;

  @NonNull
  public final TextView itemMatchEventGoalText;

  @NonNull
  public final View itemMatchEventGoalTextDivider;

  @NonNull
  public final View itemMatchEventGoalTextHighlight;

  @NonNull
  public final ImageView itemMatchEventGoalTextIcon;

  @NonNull
  public final TextView itemMatchEventGoalTextPlayer;

  @NonNull
  public final TextView itemMatchEventGoalTextTextTime;

  @NonNull
  public final TextView itemMatchEventGoalTextTextTimeRemaining;

  @NonNull
  public final TextView itemMatchEventGoalTextTitle;

  @NonNull
  public final ShapeableImageView playerImgRound;

  /**
   * Stores the references exactly as given; bind passes them in field order, each already checked
   * to be non-null.
   */
  private ItemMatchCenterEventGoalBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMatchEventGoalImageBadge,
      @NonNull ConstraintLayout itemMatchEventGoalLayout, @NonNull TextView itemMatchEventGoalText,
      @NonNull View itemMatchEventGoalTextDivider, @NonNull View itemMatchEventGoalTextHighlight,
      @NonNull ImageView itemMatchEventGoalTextIcon, @NonNull TextView itemMatchEventGoalTextPlayer,
      @NonNull TextView itemMatchEventGoalTextTextTime,
      @NonNull TextView itemMatchEventGoalTextTextTimeRemaining,
      @NonNull TextView itemMatchEventGoalTextTitle,
      @NonNull ShapeableImageView playerImgRound) {
    this.rootView = rootView;
    this.itemMatchEventGoalImageBadge = itemMatchEventGoalImageBadge;
    this.itemMatchEventGoalLayout = itemMatchEventGoalLayout;
    this.itemMatchEventGoalText = itemMatchEventGoalText;
    this.itemMatchEventGoalTextDivider = itemMatchEventGoalTextDivider;
    this.itemMatchEventGoalTextHighlight = itemMatchEventGoalTextHighlight;
    this.itemMatchEventGoalTextIcon = itemMatchEventGoalTextIcon;
    this.itemMatchEventGoalTextPlayer = itemMatchEventGoalTextPlayer;
    this.itemMatchEventGoalTextTextTime = itemMatchEventGoalTextTextTime;
    this.itemMatchEventGoalTextTextTimeRemaining = itemMatchEventGoalTextTextTimeRemaining;
    this.itemMatchEventGoalTextTitle = itemMatchEventGoalTextTitle;
    this.playerImgRound = playerImgRound;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, the view a caller displays.
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is inflated with no parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens through addView below, so the value handed to
    // bind is always the card root and not the parent.
    View root = inflater.inflate(R.layout.item_match_center_event_goal, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming the view just searched, and no later lookup runs.
    // For example, if the badge is found but the layout is not, the break happens with id equal to
    // R.id.itemMatchEventGoalLayout, and the text views are never searched.
    missingId: {
      id = R.id.itemMatchEventGoalImageBadge;
      ImageView itemMatchEventGoalImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalImageBadge == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalLayout;
      ConstraintLayout itemMatchEventGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalLayout == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalText;
      TextView itemMatchEventGoalText = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalText == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextDivider;
      View itemMatchEventGoalTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextDivider == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextHighlight;
      View itemMatchEventGoalTextHighlight = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextHighlight == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextIcon;
      ImageView itemMatchEventGoalTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextIcon == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextPlayer;
      TextView itemMatchEventGoalTextPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextPlayer == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextTextTime;
      TextView itemMatchEventGoalTextTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextTextTime == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextTextTimeRemaining;
      TextView itemMatchEventGoalTextTextTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextTextTimeRemaining == null) {
        break missingId;
      }

      id = R.id.itemMatchEventGoalTextTitle;
      TextView itemMatchEventGoalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventGoalTextTitle == null) {
        break missingId;
      }

      // This id is written in snake case while the field uses its camel-case form, so a search of
      // the layout must use player_img_round.
      id = R.id.player_img_round;
      ShapeableImageView playerImgRound = ViewBindings.findChildViewById(rootView, id);
      if (playerImgRound == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemMatchCenterEventGoalBinding((CardView) rootView, itemMatchEventGoalImageBadge,
          itemMatchEventGoalLayout, itemMatchEventGoalText, itemMatchEventGoalTextDivider,
          itemMatchEventGoalTextHighlight, itemMatchEventGoalTextIcon, itemMatchEventGoalTextPlayer,
          itemMatchEventGoalTextTextTime, itemMatchEventGoalTextTextTimeRemaining,
          itemMatchEventGoalTextTitle, playerImgRound);
    }
    // Turns the failing id into its resource name so the exception names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
