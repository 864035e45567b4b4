/*
 * Binds one team member row. It holds an avatar card, a profile image, name and number texts, a
 * nested RecyclerView, a switch time text, an action image, a Group and a Barrier. The Group and
 * Barrier are ConstraintLayout helpers that are looked up by id like any other child, so the
 * layout must contain them even though they draw nothing. Both inflate overloads delegate to bind,
 * which checks nine ids in field order and builds the binding only when all nine are present.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTeamsMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSwitch;

  /**
   * A ConstraintLayout Group applies visibility to all views it references, so changing this one
   * view's visibility affects several children at once.
   */
  @NonNull
  public final Group memberSwitch;

  /**
   * Nested list inside the row. This binding only finds it and sets neither an adapter nor a
   * layout manager.
   */
  @NonNull
  public final RecyclerView playerEventsRecyclerView;

  @NonNull
  public final ImageView playerProfile;

  /**
   * A ConstraintLayout Barrier, whose position follows the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier substitutionBarrier;

  @NonNull
  public final TextView switchTime;

  @NonNull
  public final TextView teamMemberName;

  @NonNull
  public final TextView teamMemberNumber;

  @NonNull
  public final MaterialCardView teamPlayerAvatar;

  private ItemTeamsMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSwitch, @NonNull Group memberSwitch,
      @NonNull RecyclerView playerEventsRecyclerView, @NonNull ImageView playerProfile,
      @NonNull Barrier substitutionBarrier, @NonNull TextView switchTime,
      @NonNull TextView teamMemberName, @NonNull TextView teamMemberNumber,
      @NonNull MaterialCardView teamPlayerAvatar) {
    this.rootView = rootView;
    this.actionSwitch = actionSwitch;
    this.memberSwitch = memberSwitch;
    this.playerEventsRecyclerView = playerEventsRecyclerView;
    this.playerProfile = playerProfile;
    this.substitutionBarrier = substitutionBarrier;
    this.switchTime = switchTime;
    this.teamMemberName = teamMemberName;
    this.teamMemberNumber = teamMemberNumber;
    this.teamPlayerAvatar = teamPlayerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own root for bind. The parent, if given,
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teams_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if playerEventsRecyclerView is absent, actionSwitch and memberSwitch have
    // already been found, the remaining six are never looked up, and the message names
    // playerEventsRecyclerView.
    missingId: {
      id = R.id.actionSwitch;
      ImageView actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      id = R.id.memberSwitch;
      Group memberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberSwitch == null) {
        break missingId;
      }

      id = R.id.playerEventsRecyclerView;
      RecyclerView playerEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playerEventsRecyclerView == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camel case, so an error for
      // this view reads id/player_profile rather than playerProfile.
      id = R.id.player_profile;
      ImageView playerProfile = ViewBindings.findChildViewById(rootView, id);
      if (playerProfile == null) {
        break missingId;
      }

      id = R.id.substitutionBarrier;
      Barrier substitutionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (substitutionBarrier == null) {
        break missingId;
      }

      id = R.id.switchTime;
      TextView switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      id = R.id.teamMemberName;
      TextView teamMemberName = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberName == null) {
        break missingId;
      }

      id = R.id.teamMemberNumber;
      TextView teamMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberNumber == null) {
        break missingId;
      }

      // As with player_profile, a missing avatar is reported as id/team_player_avatar, not by the
      // field name.
      id = R.id.team_player_avatar;
      MaterialCardView teamPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamPlayerAvatar == null) {
        break missingId;
      }

      // The root cast runs last, so a row root that is not a ConstraintLayout throws
      // ClassCastException after all nine lookups succeed.
      return new ItemTeamsMemberBinding((ConstraintLayout) rootView, actionSwitch, memberSwitch,
          playerEventsRecyclerView, playerProfile, substitutionBarrier, switchTime, teamMemberName,
          teamMemberNumber, teamPlayerAvatar);
    }
    // getResourceName yields package:type/entry, so the message carries this app's package prefix
    // before the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
