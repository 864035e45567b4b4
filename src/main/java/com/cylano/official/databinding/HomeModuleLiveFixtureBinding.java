/*
 * Binds the home_module_live_fixture layout, a ConstraintLayout root with eight required views
 * (six TextViews and two ImageViews) and four optional ones (two goal groups, a guideline and a
 * barrier). Inflation always ends in bind, which resolves each child by id. If a required view is
 * absent, bind stops at the first one and throws a NullPointerException naming it. An absent
 * optional view is stored as null instead, so only the required eight are guaranteed non-null on a
 * built instance.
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

public final class HomeModuleLiveFixtureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no view with this id, so callers must check before using it. The same
   * holds for guideline, homeGoalsViewGroup and teamNamesBarrier.
   */
  @Nullable
  public final LinearLayout awayGoalsViewGroup;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final LinearLayout homeGoalsViewGroup;

  @NonNull
  public final TextView moduleLiveAwayScore;

  @NonNull
  public final TextView moduleLiveDividerVs;

  @NonNull
  public final TextView moduleLiveHomeScore;

  @NonNull
  public final ImageView moduleLiveImageBadgeAway;

  @NonNull
  public final ImageView moduleLiveImageBadgeHome;

  @NonNull
  public final TextView moduleLiveTextLive;

  @NonNull
  public final TextView moduleLiveTextTeamAway;

  @NonNull
  public final TextView moduleLiveTextTeamHome;

  @Nullable
  public final Barrier teamNamesBarrier;

  /**
   * Private: bind is the only path that builds an instance, and it does so only after all eight
   * required views are found.
   */
  private HomeModuleLiveFixtureBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout awayGoalsViewGroup, @Nullable Guideline guideline,
      @Nullable LinearLayout homeGoalsViewGroup, @NonNull TextView moduleLiveAwayScore,
      @NonNull TextView moduleLiveDividerVs, @NonNull TextView moduleLiveHomeScore,
      @NonNull ImageView moduleLiveImageBadgeAway, @NonNull ImageView moduleLiveImageBadgeHome,
      @NonNull TextView moduleLiveTextLive, @NonNull TextView moduleLiveTextTeamAway,
      @NonNull TextView moduleLiveTextTeamHome, @Nullable Barrier teamNamesBarrier) {
    this.rootView = rootView;
    this.awayGoalsViewGroup = awayGoalsViewGroup;
    this.guideline = guideline;
    this.homeGoalsViewGroup = homeGoalsViewGroup;
    this.moduleLiveAwayScore = moduleLiveAwayScore;
    this.moduleLiveDividerVs = moduleLiveDividerVs;
    this.moduleLiveHomeScore = moduleLiveHomeScore;
    this.moduleLiveImageBadgeAway = moduleLiveImageBadgeAway;
    this.moduleLiveImageBadgeHome = moduleLiveImageBadgeHome;
    this.moduleLiveTextLive = moduleLiveTextLive;
    this.moduleLiveTextTeamAway = moduleLiveTextTeamAway;
    this.moduleLiveTextTeamHome = moduleLiveTextTeamHome;
    this.teamNamesBarrier = teamNamesBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModuleLiveFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeModuleLiveFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned. The manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_module_live_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeModuleLiveFixtureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    // The goal groups, the guideline and the barrier are optional.
    int id;
    missingId: {
      // Optional lookups pass the id directly and never assign id. An absent optional view is
      // therefore neither reported nor able to change which id the exception names.
      LinearLayout awayGoalsViewGroup = ViewBindings.findChildViewById(rootView,
          R.id.awayGoalsViewGroup);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      LinearLayout homeGoalsViewGroup = ViewBindings.findChildViewById(rootView,
          R.id.homeGoalsViewGroup);

      // From here, each required lookup stores its id before searching, so a break leaves id on
      // the view that failed. For example, if both moduleLiveHomeScore and moduleLiveTextLive are
      // absent, the message names moduleLiveHomeScore because it is checked first.
      id = R.id.moduleLiveAwayScore;
      TextView moduleLiveAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveAwayScore == null) {
        break missingId;
      }

      id = R.id.moduleLiveDividerVs;
      TextView moduleLiveDividerVs = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveDividerVs == null) {
        break missingId;
      }

      id = R.id.moduleLiveHomeScore;
      TextView moduleLiveHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveHomeScore == null) {
        break missingId;
      }

      id = R.id.moduleLiveImageBadgeAway;
      ImageView moduleLiveImageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveImageBadgeAway == null) {
        break missingId;
      }

      id = R.id.moduleLiveImageBadgeHome;
      ImageView moduleLiveImageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveImageBadgeHome == null) {
        break missingId;
      }

      id = R.id.moduleLiveTextLive;
      TextView moduleLiveTextLive = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveTextLive == null) {
        break missingId;
      }

      id = R.id.moduleLiveTextTeamAway;
      TextView moduleLiveTextTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveTextTeamAway == null) {
        break missingId;
      }

      id = R.id.moduleLiveTextTeamHome;
      TextView moduleLiveTextTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveTextTeamHome == null) {
        break missingId;
      }

      // Looked up after the required views. Since it never breaks the block, its place in the
      // order does not change the result.
      Barrier teamNamesBarrier = ViewBindings.findChildViewById(rootView, R.id.teamNamesBarrier);

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeModuleLiveFixtureBinding((ConstraintLayout) rootView, awayGoalsViewGroup,
          guideline, homeGoalsViewGroup, moduleLiveAwayScore, moduleLiveDividerVs,
          moduleLiveHomeScore, moduleLiveImageBadgeAway, moduleLiveImageBadgeHome,
          moduleLiveTextLive, moduleLiveTextTeamAway, moduleLiveTextTeamHome, teamNamesBarrier);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
