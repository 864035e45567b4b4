/*
 * Gives typed access to the goal icon and player name text of the item_scored_goal_home_team
 * layout. Both inflate overloads inflate the layout unattached, optionally add it to the parent,
 * and then pass the root to bind. bind looks up the two children by id in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first missing id.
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

public final class ItemScoredGoalHomeTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final TextView goalPlayer;

  private ItemScoredGoalHomeTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goalIcon, @NonNull TextView goalPlayer) {
    this.rootView = rootView;
    this.goalIcon = goalIcon;
    this.goalPlayer = goalPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoredGoalHomeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoredGoalHomeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only when asked, so it stays the
    // layout's own top view; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_scored_goal_home_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoredGoalHomeTeamBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the failure path reports the exact view that was
    // absent; if goal_icon is missing, goal_player is never looked up.
    int id;
    missingId: {
      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.goal_player;
      TextView goalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (goalPlayer == null) {
        break missingId;
      }

      // Casting the root requires the layout to be rooted at a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ItemScoredGoalHomeTeamBinding((ConstraintLayout) rootView, goalIcon, goalPlayer);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
