/*
 * Gives typed access to the goal icon and player name text of the item_scored_goal_away_team
 * layout. inflate creates the layout unattached, adds it to the parent when asked, and then calls
 * bind. bind finds both children by id and builds the binding, or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemScoredGoalAwayTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final TextView goalPlayer;

  private ItemScoredGoalAwayTeamBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemScoredGoalAwayTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoredGoalAwayTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView afterwards, so root is
    // the layout's own top view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_scored_goal_away_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoredGoalAwayTeamBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, with goal_icon present but goal_player
    // absent, the break happens at the second check and the message names goal_player.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemScoredGoalAwayTeamBinding((ConstraintLayout) rootView, goalIcon, goalPlayer);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
