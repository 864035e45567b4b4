/*
 * Binds one league-table row layout to typed view references. The inflate overloads build the row
 * from item_home_league_table and hand it to bind. bind looks up every required child by id and
 * passes them to the private constructor. If any child is missing, construction stops with an
 * exception naming that id, so a caller gets either a complete binding or none. The object only
 * stores view references and changes nothing on the views.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemHomeLeagueTableBinding implements ViewBinding {
  /**
   * This is the same object as bg, because bind uses the inflated root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEuropeanName;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView europeanCompetitionName;

  @NonNull
  public final View europeanCompetitionNameBg;

  @NonNull
  public final View extraSpacing;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView goalsDifference;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView teamRank;

  private ItemHomeLeagueTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEuropeanName, @NonNull ConstraintLayout bg,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull TextView europeanCompetitionName,
      @NonNull View europeanCompetitionNameBg, @NonNull View extraSpacing,
      @NonNull TextView goals, @NonNull TextView goalsDifference, @NonNull Guideline guideline,
      @NonNull LinearLayout labels, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView played, @NonNull TextView points, @NonNull TextView position,
      @NonNull ImageView teamRank) {
    this.rootView = rootView;
    this.barrierEuropeanName = barrierEuropeanName;
    this.bg = bg;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.europeanCompetitionName = europeanCompetitionName;
    this.europeanCompetitionNameBg = europeanCompetitionNameBg;
    this.extraSpacing = extraSpacing;
    this.goals = goals;
    this.goalsDifference = goalsDifference;
    this.guideline = guideline;
    this.labels = labels;
    this.logo = logo;
    this.name = name;
    this.played = played;
    this.points = points;
    this.position = position;
    this.teamRank = teamRank;
  }

  /**
   * Returns the root ConstraintLayout, which is also exposed as bg.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLeagueTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // with addView instead, which needs a non-null parent or it fails with NullPointerException.
    // Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.item_home_league_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both the attached and unattached cases, so the lookups are the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static ItemHomeLeagueTableBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and any miss breaks out of this block to the
    // code after it. The exception therefore names the first missing view in lookup order,
    // starting with the barrier.
    missingId: {
      id = R.id.barrier_european_name;
      // findChildViewById searches the views below rootView, not rootView itself.
      Barrier barrierEuropeanName = ViewBindings.findChildViewById(rootView, id);
      if (barrierEuropeanName == null) {
        break missingId;
      }

      // The root is used as bg directly, with no search. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.european_competition_name;
      TextView europeanCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (europeanCompetitionName == null) {
        break missingId;
      }

      id = R.id.european_competition_name_bg;
      View europeanCompetitionNameBg = ViewBindings.findChildViewById(rootView, id);
      if (europeanCompetitionNameBg == null) {
        break missingId;
      }

      id = R.id.extraSpacing;
      View extraSpacing = ViewBindings.findChildViewById(rootView, id);
      if (extraSpacing == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goals_difference;
      TextView goalsDifference = ViewBindings.findChildViewById(rootView, id);
      if (goalsDifference == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labels;
      LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.team_rank;
      ImageView teamRank = ViewBindings.findChildViewById(rootView, id);
      if (teamRank == null) {
        break missingId;
      }

      // This is reached only when all 16 lookups returned a view, so every public field of the
      // result is non-null.
      return new ItemHomeLeagueTableBinding((ConstraintLayout) rootView, barrierEuropeanName, bg,
          dividerBottom, dividerTop, europeanCompetitionName, europeanCompetitionNameBg,
          extraSpacing, goals, goalsDifference, guideline, labels, logo, name, played, points,
          position, teamRank);
    }
    // getResourceName turns the numeric id into its full name. For example, a missing logo gives
    // "com.cylano.official:id/logo" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
