/*
 * Wraps the league table label layout, whose ConstraintLayout root holds fourteen named views with
 * the same names as the data-bound league row: a Group, a Barrier, a gutter View, a logo ImageView
 * and ten TextViews. It has no variables or dirty flags and writes no content into these views; it
 * only hands out references. inflate builds the tree and calls bind, which resolves each required
 * child by id in a fixed order and throws, naming the first missing id, if any is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemLeagueTableLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group itemTeamAdditionalFields;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references and has
   * no content of its own.
   */
  @NonNull
  public final Barrier itemTeamBottomBarrier;

  @NonNull
  public final TextView itemTeamDrawn;

  @NonNull
  public final TextView itemTeamGoalDifference;

  @NonNull
  public final TextView itemTeamGoalsAgainst;

  @NonNull
  public final TextView itemTeamGoalsFor;

  @NonNull
  public final View itemTeamGutter;

  @NonNull
  public final ImageView itemTeamLogo;

  @NonNull
  public final TextView itemTeamLost;

  @NonNull
  public final TextView itemTeamName;

  @NonNull
  public final TextView itemTeamPlayed;

  @NonNull
  public final TextView itemTeamPoints;

  @NonNull
  public final TextView itemTeamPosition;

  @NonNull
  public final TextView itemTeamWon;

  /**
   * Private, so instances come only from bind, which supplies every reference non-null.
   */
  private ItemLeagueTableLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itemTeamAdditionalFields, @NonNull Barrier itemTeamBottomBarrier,
      @NonNull TextView itemTeamDrawn, @NonNull TextView itemTeamGoalDifference,
      @NonNull TextView itemTeamGoalsAgainst, @NonNull TextView itemTeamGoalsFor,
      @NonNull View itemTeamGutter, @NonNull ImageView itemTeamLogo, @NonNull TextView itemTeamLost,
      @NonNull TextView itemTeamName, @NonNull TextView itemTeamPlayed,
      @NonNull TextView itemTeamPoints, @NonNull TextView itemTeamPosition,
      @NonNull TextView itemTeamWon) {
    this.rootView = rootView;
    this.itemTeamAdditionalFields = itemTeamAdditionalFields;
    this.itemTeamBottomBarrier = itemTeamBottomBarrier;
    this.itemTeamDrawn = itemTeamDrawn;
    this.itemTeamGoalDifference = itemTeamGoalDifference;
    this.itemTeamGoalsAgainst = itemTeamGoalsAgainst;
    this.itemTeamGoalsFor = itemTeamGoalsFor;
    this.itemTeamGutter = itemTeamGutter;
    this.itemTeamLogo = itemTeamLogo;
    this.itemTeamLost = itemTeamLost;
    this.itemTeamName = itemTeamName;
    this.itemTeamPlayed = itemTeamPlayed;
    this.itemTeamPoints = itemTeamPoints;
    this.itemTeamPosition = itemTeamPosition;
    this.itemTeamWon = itemTeamWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTableLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTableLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, with layout params taken
    // from the parent when one is given; the view is then attached by hand.
    View root = inflater.inflate(R.layout.item_league_table_label, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTableLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id was set just
    // before, so it names that view. Lookups run in the order written here, so when several views
    // are missing only the first is reported, for example a missing itemTeamDrawn before a missing
    // itemTeamWon.
    missingId: {
      id = R.id.itemTeamAdditionalFields;
      // findChildViewById searches the root's descendants; the result is cast to the declared
      // type, so a view of the wrong type fails with ClassCastException rather than the
      // missing-view message.
      Group itemTeamAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamAdditionalFields == null) {
        break missingId;
      }

      id = R.id.itemTeamBottomBarrier;
      Barrier itemTeamBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamBottomBarrier == null) {
        break missingId;
      }

      id = R.id.itemTeamDrawn;
      TextView itemTeamDrawn = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamDrawn == null) {
        break missingId;
      }

      id = R.id.itemTeamGoalDifference;
      TextView itemTeamGoalDifference = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamGoalDifference == null) {
        break missingId;
      }

      id = R.id.itemTeamGoalsAgainst;
      TextView itemTeamGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.itemTeamGoalsFor;
      TextView itemTeamGoalsFor = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamGoalsFor == null) {
        break missingId;
      }

      id = R.id.itemTeamGutter;
      // The gutter is checked only as a plain View, so any view type with this id is accepted.
      View itemTeamGutter = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamGutter == null) {
        break missingId;
      }

      id = R.id.itemTeamLogo;
      ImageView itemTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamLogo == null) {
        break missingId;
      }

      id = R.id.itemTeamLost;
      TextView itemTeamLost = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamLost == null) {
        break missingId;
      }

      id = R.id.itemTeamName;
      TextView itemTeamName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamName == null) {
        break missingId;
      }

      id = R.id.itemTeamPlayed;
      TextView itemTeamPlayed = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamPlayed == null) {
        break missingId;
      }

      id = R.id.itemTeamPoints;
      TextView itemTeamPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamPoints == null) {
        break missingId;
      }

      id = R.id.itemTeamPosition;
      TextView itemTeamPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamPosition == null) {
        break missingId;
      }

      id = R.id.itemTeamWon;
      TextView itemTeamWon = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamWon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLeagueTableLabelBinding((ConstraintLayout) rootView, itemTeamAdditionalFields,
          itemTeamBottomBarrier, itemTeamDrawn, itemTeamGoalDifference, itemTeamGoalsAgainst,
          itemTeamGoalsFor, itemTeamGutter, itemTeamLogo, itemTeamLost, itemTeamName,
          itemTeamPlayed, itemTeamPoints, itemTeamPosition, itemTeamWon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the missing id in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
