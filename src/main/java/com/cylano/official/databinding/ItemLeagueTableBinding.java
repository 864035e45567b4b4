/*
 * Wraps the league-table row layout and holds direct, typed references to its child views: the
 * position, team name, logo and rank image, and the played, won, drawn, lost, goals, goal
 * difference and points columns, plus dividers, header pieces and a full-screen button. Callers
 * get an instance from inflate, which inflates the layout and passes its root to bind, or by
 * calling bind on a view they already inflated. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find. Only after every lookup succeeds does
 * bind call the private constructor, so each public field of a returned instance refers to a view.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * All fields are final and are assigned once in the private constructor, from lookups done on a
 * single root view.
 */
public final class ItemLeagueTableBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. In this binding it is the same object as bg, because
   * bind passes the root itself into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEuropeanName;

  /**
   * Not a child lookup: bind assigns the root view itself here, so bg and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView draws;

  @NonNull
  public final TextView europeanCompetitionName;

  @NonNull
  public final View europeanCompetitionNameBg;

  @NonNull
  public final View extraSpacing;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView goalsAgainst;

  @NonNull
  public final TextView goalsDifference;

  @NonNull
  public final TextView goalsFor;

  @NonNull
  public final View headerBg;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView losses;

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

  @NonNull
  public final TextView wins;

  /**
   * Private, so an instance can only come from bind after all lookups have passed. The arguments
   * are stored as given, with no further checks.
   */
  private ItemLeagueTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEuropeanName, @NonNull ConstraintLayout bg,
      @NonNull TextView competitionName, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull TextView draws, @NonNull TextView europeanCompetitionName,
      @NonNull View europeanCompetitionNameBg, @NonNull View extraSpacing,
      @NonNull ImageButton fullScreenButton, @NonNull TextView goals, @NonNull TextView goalsAgainst,
      @NonNull TextView goalsDifference, @NonNull TextView goalsFor, @NonNull View headerBg,
      @NonNull LinearLayout labels, @NonNull ImageView logo, @NonNull TextView losses,
      @NonNull TextView name, @NonNull TextView played, @NonNull TextView points,
      @NonNull TextView position, @NonNull ImageView teamRank, @NonNull TextView wins) {
    this.rootView = rootView;
    this.barrierEuropeanName = barrierEuropeanName;
    this.bg = bg;
    this.competitionName = competitionName;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.draws = draws;
    this.europeanCompetitionName = europeanCompetitionName;
    this.europeanCompetitionNameBg = europeanCompetitionNameBg;
    this.extraSpacing = extraSpacing;
    this.fullScreenButton = fullScreenButton;
    this.goals = goals;
    this.goalsAgainst = goalsAgainst;
    this.goalsDifference = goalsDifference;
    this.goalsFor = goalsFor;
    this.headerBg = headerBg;
    this.labels = labels;
    this.logo = logo;
    this.losses = losses;
    this.name = name;
    this.played = played;
    this.points = points;
    this.position = position;
    this.teamRank = teamRank;
    this.wins = wins;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater then ignores the layout_* attributes
   * of the root, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemLeagueTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from that
    // parent without adding the view. Attachment, if requested, happens separately just below.
    View root = inflater.inflate(R.layout.item_league_table, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains the expected ids. The root must also be a
   * ConstraintLayout, or the cast for bg throws a ClassCastException.
   */
  @NonNull
  public static ItemLeagueTableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, with id
    // still holding the id that failed. The success path returns from inside the block and never
    // reaches that code.
    missingId: {
      id = R.id.barrier_european_name;
      // findChildViewById returns null when no view under the root has the id. Its generic result
      // is assigned to the declared type, so a view of the wrong class throws a ClassCastException
      // here instead of yielding null.
      Barrier barrierEuropeanName = ViewBindings.findChildViewById(rootView, id);
      if (barrierEuropeanName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the barrier lookup has succeeded, so a
      // root without the barrier reports that missing id first.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.competition_name;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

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

      id = R.id.draws;
      TextView draws = ViewBindings.findChildViewById(rootView, id);
      if (draws == null) {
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

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goalsAgainst;
      TextView goalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (goalsAgainst == null) {
        break missingId;
      }

      id = R.id.goals_difference;
      TextView goalsDifference = ViewBindings.findChildViewById(rootView, id);
      if (goalsDifference == null) {
        break missingId;
      }

      id = R.id.goalsFor;
      TextView goalsFor = ViewBindings.findChildViewById(rootView, id);
      if (goalsFor == null) {
        break missingId;
      }

      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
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

      id = R.id.losses;
      TextView losses = ViewBindings.findChildViewById(rootView, id);
      if (losses == null) {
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

      id = R.id.wins;
      TextView wins = ViewBindings.findChildViewById(rootView, id);
      if (wins == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as bg, so both
      // constructor slots receive the same object.
      return new ItemLeagueTableBinding((ConstraintLayout) rootView, barrierEuropeanName, bg,
          competitionName, dividerBottom, dividerTop, draws, europeanCompetitionName,
          europeanCompetitionNameBg, extraSpacing, fullScreenButton, goals, goalsAgainst,
          goalsDifference, goalsFor, headerBg, labels, logo, losses, name, played, points, position,
          teamRank, wins);
    }
    // Reached only through a break. For example, if wins is the only absent view, id holds
    // R.id.wins when the block exits, and getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
