/*
 * Exposes the views of R.layout.layout_match_center_header as typed fields, so callers can reach
 * them without repeated lookups. inflate merges the layout's views straight into a caller-supplied
 * parent. bind then searches beneath that parent, so the binding's root is the parent itself and
 * not a new view. bind checks eighteen required views in a fixed order and stops at the first
 * missing one, throwing with its resource name. The two views liveLayout and teamNamesBarrier are
 * looked up without a check and stay null when absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutMatchCenterHeaderBinding implements ViewBinding {
  /**
   * Holds the view that bind received. After inflate, this is the caller's parent container, not a
   * view created for this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView awayBadgeImageView;

  @NonNull
  public final LinearLayout awayGoalsViewGroup;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView competitionTextView;

  @NonNull
  public final TextView dateDividerTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Barrier goalsBarrier;

  @NonNull
  public final ImageView homeBadgeImageView;

  @NonNull
  public final LinearLayout homeGoalsViewGroup;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final TextView liveAudioButton;

  @Nullable
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView liveTextView;

  @NonNull
  public final TextView liveVideoButton;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final View matchCenterDivider;

  @NonNull
  public final TextView scoreTextView;

  /**
   * Like liveLayout, this may be null because bind accepts its absence.
   */
  @Nullable
  public final Barrier teamNamesBarrier;

  @NonNull
  public final ImageView tvLogoImageView;

  private LayoutMatchCenterHeaderBinding(@NonNull View rootView, @NonNull ImageView awayBadgeImageView,
      @NonNull LinearLayout awayGoalsViewGroup, @NonNull TextView awayTeamTextView,
      @NonNull ImageView closeButton, @NonNull TextView competitionTextView,
      @NonNull TextView dateDividerTextView, @NonNull TextView dateTextView,
      @NonNull Barrier goalsBarrier, @NonNull ImageView homeBadgeImageView,
      @NonNull LinearLayout homeGoalsViewGroup, @NonNull TextView homeTeamTextView,
      @NonNull TextView liveAudioButton, @Nullable LinearLayout liveLayout,
      @NonNull TextView liveTextView, @NonNull TextView liveVideoButton,
      @NonNull TextView locationTextView, @NonNull View matchCenterDivider,
      @NonNull TextView scoreTextView, @Nullable Barrier teamNamesBarrier,
      @NonNull ImageView tvLogoImageView) {
    this.rootView = rootView;
    this.awayBadgeImageView = awayBadgeImageView;
    this.awayGoalsViewGroup = awayGoalsViewGroup;
    this.awayTeamTextView = awayTeamTextView;
    this.closeButton = closeButton;
    this.competitionTextView = competitionTextView;
    this.dateDividerTextView = dateDividerTextView;
    this.dateTextView = dateTextView;
    this.goalsBarrier = goalsBarrier;
    this.homeBadgeImageView = homeBadgeImageView;
    this.homeGoalsViewGroup = homeGoalsViewGroup;
    this.homeTeamTextView = homeTeamTextView;
    this.liveAudioButton = liveAudioButton;
    this.liveLayout = liveLayout;
    this.liveTextView = liveTextView;
    this.liveVideoButton = liveVideoButton;
    this.locationTextView = locationTextView;
    this.matchCenterDivider = matchCenterDivider;
    this.scoreTextView = scoreTextView;
    this.teamNamesBarrier = teamNamesBarrier;
    this.tvLogoImageView = tvLogoImageView;
  }

  /**
   * Returns whatever view bind was given. For a binding made by inflate that is the parent, which
   * also keeps any children it had before.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent flag and no overload without a parent, because the layout's views are
   * placed directly into parent and read back from it.
   */
  @NonNull
  public static LayoutMatchCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent, bind would have no container to search, so a null parent fails here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated views to parent. The
    // return value is dropped because bind searches parent instead.
    inflater.inflate(R.layout.layout_match_center_header, parent);
    return bind(parent);
  }

  /**
   * Resolves each view with ViewBindings.findChildViewById against rootView and builds the binding
   * only when all required views are found.
   */
  @NonNull
  public static LayoutMatchCenterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Before each required lookup, id is set to that view's resource id, so a break out of this
    // labelled block leaves id naming the view that failed. For example, if every view up to
    // homeTeamTextView is found but liveAudioButton is not, id holds R.id.liveAudioButton, the
    // later views are never looked up, and only that one is reported.
    missingId: {
      id = R.id.awayBadgeImageView;
      ImageView awayBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (awayBadgeImageView == null) {
        break missingId;
      }

      id = R.id.awayGoalsViewGroup;
      LinearLayout awayGoalsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (awayGoalsViewGroup == null) {
        break missingId;
      }

      id = R.id.awayTeamTextView;
      TextView awayTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.competitionTextView;
      TextView competitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (competitionTextView == null) {
        break missingId;
      }

      id = R.id.dateDividerTextView;
      TextView dateDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateDividerTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.goalsBarrier;
      Barrier goalsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (goalsBarrier == null) {
        break missingId;
      }

      id = R.id.homeBadgeImageView;
      ImageView homeBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeBadgeImageView == null) {
        break missingId;
      }

      id = R.id.homeGoalsViewGroup;
      LinearLayout homeGoalsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeGoalsViewGroup == null) {
        break missingId;
      }

      id = R.id.homeTeamTextView;
      TextView homeTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTextView == null) {
        break missingId;
      }

      id = R.id.liveAudioButton;
      TextView liveAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (liveAudioButton == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, R.id.liveLayout);

      // The optional lookup above leaves id untouched, which does no harm because it never breaks.
      // From here on, id again tracks the current required view.
      id = R.id.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      id = R.id.liveVideoButton;
      TextView liveVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoButton == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.matchCenterDivider;
      View matchCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterDivider == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Barrier teamNamesBarrier = ViewBindings.findChildViewById(rootView, R.id.teamNamesBarrier);

      id = R.id.tvLogoImageView;
      ImageView tvLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoImageView == null) {
        break missingId;
      }

      // Reached only when all eighteen required lookups succeeded. The two optional views are
      // passed on as found, possibly null.
      return new LayoutMatchCenterHeaderBinding(rootView, awayBadgeImageView, awayGoalsViewGroup,
          awayTeamTextView, closeButton, competitionTextView, dateDividerTextView, dateTextView,
          goalsBarrier, homeBadgeImageView, homeGoalsViewGroup, homeTeamTextView, liveAudioButton,
          liveLayout, liveTextView, liveVideoButton, locationTextView, matchCenterDivider,
          scoreTextView, teamNamesBarrier, tvLogoImageView);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry for the
    // message. If the id has no name in rootView's resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
