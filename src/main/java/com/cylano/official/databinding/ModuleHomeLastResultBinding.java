/*
 * Binds the module_home_last_result layout, a ConstraintLayout root with fixture, score, team,
 * venue and results views, to one object with typed fields. Unlike required-view bindings, bind
 * treats every child as optional. It stores each lookup result as it is and never throws for a
 * missing view, so a layout lacking some of these ids still binds. Callers must null-check every
 * public field before use; only the root is guaranteed.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ModuleHomeLastResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when no view with this id exists below the root. The same holds for every public field
   * below.
   */
  @Nullable
  public final ConstraintLayout fixtureConstraintLayout;

  @Nullable
  public final View fixtureDividerTop;

  @Nullable
  public final TextView lsModuleAwayScoreTextView;

  @Nullable
  public final ImageView lsModuleAwayTeamBadgeImageView;

  @Nullable
  public final TextView lsModuleAwayTeamTextView;

  @Nullable
  public final CardView lsModuleFixtureCardView;

  @Nullable
  public final TextView lsModuleFixtureTextCompetition;

  @Nullable
  public final TextView lsModuleFixtureTextDate;

  @Nullable
  public final TextView lsModuleHeader;

  @Nullable
  public final TextView lsModuleHomeScoreTextView;

  @Nullable
  public final ImageView lsModuleHomeTeamBadgeImageView;

  @Nullable
  public final TextView lsModuleHomeTeamTextView;

  @Nullable
  public final TextView lsModuleScoreDividerView;

  @Nullable
  public final TextView lsModuleVenueTextView;

  @Nullable
  public final FrameLayout lsModuleVenueTextViewContainer;

  @Nullable
  public final TextView moduleNextFixtureHeader;

  @Nullable
  public final RecyclerView moduleResultsRecyclerView;

  @Nullable
  public final View separator;

  @Nullable
  public final TextView timeTextView;

  @Nullable
  public final ImageView tvLogoImageView;

  /**
   * Stores the lookup results unchanged; only rootView is expected to be non-null.
   */
  private ModuleHomeLastResultBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout fixtureConstraintLayout, @Nullable View fixtureDividerTop,
      @Nullable TextView lsModuleAwayScoreTextView,
      @Nullable ImageView lsModuleAwayTeamBadgeImageView,
      @Nullable TextView lsModuleAwayTeamTextView, @Nullable CardView lsModuleFixtureCardView,
      @Nullable TextView lsModuleFixtureTextCompetition, @Nullable TextView lsModuleFixtureTextDate,
      @Nullable TextView lsModuleHeader, @Nullable TextView lsModuleHomeScoreTextView,
      @Nullable ImageView lsModuleHomeTeamBadgeImageView,
      @Nullable TextView lsModuleHomeTeamTextView, @Nullable TextView lsModuleScoreDividerView,
      @Nullable TextView lsModuleVenueTextView,
      @Nullable FrameLayout lsModuleVenueTextViewContainer,
      @Nullable TextView moduleNextFixtureHeader, @Nullable RecyclerView moduleResultsRecyclerView,
      @Nullable View separator, @Nullable TextView timeTextView, @Nullable ImageView tvLogoImageView) {
    this.rootView = rootView;
    this.fixtureConstraintLayout = fixtureConstraintLayout;
    this.fixtureDividerTop = fixtureDividerTop;
    this.lsModuleAwayScoreTextView = lsModuleAwayScoreTextView;
    this.lsModuleAwayTeamBadgeImageView = lsModuleAwayTeamBadgeImageView;
    this.lsModuleAwayTeamTextView = lsModuleAwayTeamTextView;
    this.lsModuleFixtureCardView = lsModuleFixtureCardView;
    this.lsModuleFixtureTextCompetition = lsModuleFixtureTextCompetition;
    this.lsModuleFixtureTextDate = lsModuleFixtureTextDate;
    this.lsModuleHeader = lsModuleHeader;
    this.lsModuleHomeScoreTextView = lsModuleHomeScoreTextView;
    this.lsModuleHomeTeamBadgeImageView = lsModuleHomeTeamBadgeImageView;
    this.lsModuleHomeTeamTextView = lsModuleHomeTeamTextView;
    this.lsModuleScoreDividerView = lsModuleScoreDividerView;
    this.lsModuleVenueTextView = lsModuleVenueTextView;
    this.lsModuleVenueTextViewContainer = lsModuleVenueTextViewContainer;
    this.moduleNextFixtureHeader = moduleNextFixtureHeader;
    this.moduleResultsRecyclerView = moduleResultsRecyclerView;
    this.separator = separator;
    this.timeTextView = timeTextView;
    this.tvLogoImageView = tvLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLastResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLastResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. The addView below performs the attach
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_home_last_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind cannot fail on missing children here, so the only failure on this path is a root of the
    // wrong type.
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLastResultBinding bind(@NonNull View rootView) {
    // All child views are optional; any of them may be null.
    ConstraintLayout fixtureConstraintLayout = ViewBindings.findChildViewById(rootView,
        R.id.fixtureConstraintLayout);
    // A view is found only if it sits below rootView, since the root's own id is not matched. If
    // the root carried one of these ids, its field would still be null.
    View fixtureDividerTop = ViewBindings.findChildViewById(rootView, R.id.fixtureDividerTop);
    TextView lsModuleAwayScoreTextView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleAwayScoreTextView);
    ImageView lsModuleAwayTeamBadgeImageView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleAwayTeamBadgeImageView);
    TextView lsModuleAwayTeamTextView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleAwayTeamTextView);
    CardView lsModuleFixtureCardView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleFixtureCardView);
    TextView lsModuleFixtureTextCompetition = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleFixtureTextCompetition);
    TextView lsModuleFixtureTextDate = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleFixtureTextDate);
    // This header and moduleNextFixtureHeader are looked up by separate ids, and either or both
    // may be null.
    TextView lsModuleHeader = ViewBindings.findChildViewById(rootView, R.id.lsModuleHeader);
    TextView lsModuleHomeScoreTextView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleHomeScoreTextView);
    ImageView lsModuleHomeTeamBadgeImageView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleHomeTeamBadgeImageView);
    TextView lsModuleHomeTeamTextView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleHomeTeamTextView);
    TextView lsModuleScoreDividerView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleScoreDividerView);
    TextView lsModuleVenueTextView = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleVenueTextView);
    FrameLayout lsModuleVenueTextViewContainer = ViewBindings.findChildViewById(rootView,
        R.id.lsModuleVenueTextViewContainer);
    TextView moduleNextFixtureHeader = ViewBindings.findChildViewById(rootView,
        R.id.moduleNextFixtureHeader);
    // When the layout has no results list this stays null, so any adapter setup must check it
    // first.
    RecyclerView moduleResultsRecyclerView = ViewBindings.findChildViewById(rootView,
        R.id.moduleResultsRecyclerView);
    // Neither a missingId label nor an id variable is needed here, because no lookup can trigger a
    // missing-view error.
    View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
    TextView timeTextView = ViewBindings.findChildViewById(rootView, R.id.timeTextView);
    ImageView tvLogoImageView = ViewBindings.findChildViewById(rootView, R.id.tvLogoImageView);

    // The cast is the only step that can throw: a root that is not a ConstraintLayout gives
    // ClassCastException. There is no missing-view NullPointerException path.
    return new ModuleHomeLastResultBinding((ConstraintLayout) rootView, fixtureConstraintLayout,
        fixtureDividerTop, lsModuleAwayScoreTextView, lsModuleAwayTeamBadgeImageView,
        lsModuleAwayTeamTextView, lsModuleFixtureCardView, lsModuleFixtureTextCompetition,
        lsModuleFixtureTextDate, lsModuleHeader, lsModuleHomeScoreTextView,
        lsModuleHomeTeamBadgeImageView, lsModuleHomeTeamTextView, lsModuleScoreDividerView,
        lsModuleVenueTextView, lsModuleVenueTextViewContainer, moduleNextFixtureHeader,
        moduleResultsRecyclerView, separator, timeTextView, tvLogoImageView);
  }
}
