/*
 * Collects typed references to every view of the next-fixture module layout, so calling code can
 * fill and toggle its text views, images, cards, groups and barriers without repeated id lookups.
 * inflate creates the layout and passes its root to bind. bind fetches the views by id in field
 * order and stops with an exception at the first missing required one, while six views are fetched
 * without a check and may be null. Every field is final and is set once by the private
 * constructor, which only bind calls.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each instance belongs to one inflated root, and its fields point into that root's view tree, so
 * a holder must not be reused for a different root.
 */
public final class ModuleHomeNextFixtureBinding implements ViewBinding {
  /**
   * The bound root itself; it is reached through getRoot rather than a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final TextView audioAvailable;

  @NonNull
  public final ImageView chevron;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than drawing content;
   * this is one of three optional Barrier fields.
   */
  @Nullable
  public final Barrier fixtureTeamNameBarrier;

  @NonNull
  public final TextView moduleFixtureButtonCta;

  @NonNull
  public final CardView moduleFixtureCardView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View moduleFixtureCommentLayout;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so toggling it
   * shows or hides that whole set at once; moduleFixtureUpcomingLayout below works the same way.
   */
  @NonNull
  public final Group moduleFixtureCommentLayoutGroup;

  /**
   * Found by searching the root's descendants, so this is a nested ConstraintLayout, distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout moduleFixtureConstraintLayout;

  @Nullable
  public final Barrier moduleFixtureDetailBarrier;

  @NonNull
  public final TextView moduleFixtureDividerDate;

  @NonNull
  public final View moduleFixtureDividerMiddle;

  /**
   * Optional plain View; it is fetched without a check, so it is null whenever the inflated layout
   * lacks this id.
   */
  @Nullable
  public final View moduleFixtureDividerTablet;

  @NonNull
  public final View moduleFixtureDividerTop;

  @NonNull
  public final ImageView moduleFixtureImageCommentIcon;

  @Nullable
  public final Barrier moduleFixtureTeamNameBarrier;

  @NonNull
  public final TextView moduleFixtureTextComment;

  @NonNull
  public final TextView moduleFixtureTextDate;

  @NonNull
  public final TextView moduleFixtureTextLocation;

  @NonNull
  public final TextView moduleFixtureTextStadium;

  @NonNull
  public final Group moduleFixtureUpcomingLayout;

  @NonNull
  public final TextView moduleNextFixtureDividerVs;

  @NonNull
  public final TextView moduleNextFixtureHeader;

  @NonNull
  public final ImageView moduleNextFixtureImageBadgeAway;

  @NonNull
  public final ImageView moduleNextFixtureImageBadgeHome;

  @NonNull
  public final TextView moduleNextFixtureTextTeamAway;

  @NonNull
  public final TextView moduleNextFixtureTextTeamHome;

  @NonNull
  public final TextView showMoreText;

  /**
   * Optional Button; unlike the required views, its absence does not stop bind.
   */
  @Nullable
  public final Button ticketInfo;

  @NonNull
  public final ImageView tvLogoImageView;

  @NonNull
  public final MaterialCardView watchLiveButton;

  /**
   * Private, so instances come only from bind, after every required view has been checked; the
   * constructor only stores its arguments.
   */
  private ModuleHomeNextFixtureBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView audioAvailable, @NonNull ImageView chevron,
      @Nullable Barrier fixtureTeamNameBarrier, @NonNull TextView moduleFixtureButtonCta,
      @NonNull CardView moduleFixtureCardView, @NonNull View moduleFixtureCommentLayout,
      @NonNull Group moduleFixtureCommentLayoutGroup,
      @NonNull ConstraintLayout moduleFixtureConstraintLayout,
      @Nullable Barrier moduleFixtureDetailBarrier, @NonNull TextView moduleFixtureDividerDate,
      @NonNull View moduleFixtureDividerMiddle, @Nullable View moduleFixtureDividerTablet,
      @NonNull View moduleFixtureDividerTop, @NonNull ImageView moduleFixtureImageCommentIcon,
      @Nullable Barrier moduleFixtureTeamNameBarrier, @NonNull TextView moduleFixtureTextComment,
      @NonNull TextView moduleFixtureTextDate, @NonNull TextView moduleFixtureTextLocation,
      @NonNull TextView moduleFixtureTextStadium, @NonNull Group moduleFixtureUpcomingLayout,
      @NonNull TextView moduleNextFixtureDividerVs, @NonNull TextView moduleNextFixtureHeader,
      @NonNull ImageView moduleNextFixtureImageBadgeAway,
      @NonNull ImageView moduleNextFixtureImageBadgeHome,
      @NonNull TextView moduleNextFixtureTextTeamAway,
      @NonNull TextView moduleNextFixtureTextTeamHome, @NonNull TextView showMoreText,
      @Nullable Button ticketInfo, @NonNull ImageView tvLogoImageView,
      @NonNull MaterialCardView watchLiveButton) {
    this.rootView = rootView;
    this.audioAvailable = audioAvailable;
    this.chevron = chevron;
    this.fixtureTeamNameBarrier = fixtureTeamNameBarrier;
    this.moduleFixtureButtonCta = moduleFixtureButtonCta;
    this.moduleFixtureCardView = moduleFixtureCardView;
    this.moduleFixtureCommentLayout = moduleFixtureCommentLayout;
    this.moduleFixtureCommentLayoutGroup = moduleFixtureCommentLayoutGroup;
    this.moduleFixtureConstraintLayout = moduleFixtureConstraintLayout;
    this.moduleFixtureDetailBarrier = moduleFixtureDetailBarrier;
    this.moduleFixtureDividerDate = moduleFixtureDividerDate;
    this.moduleFixtureDividerMiddle = moduleFixtureDividerMiddle;
    this.moduleFixtureDividerTablet = moduleFixtureDividerTablet;
    this.moduleFixtureDividerTop = moduleFixtureDividerTop;
    this.moduleFixtureImageCommentIcon = moduleFixtureImageCommentIcon;
    this.moduleFixtureTeamNameBarrier = moduleFixtureTeamNameBarrier;
    this.moduleFixtureTextComment = moduleFixtureTextComment;
    this.moduleFixtureTextDate = moduleFixtureTextDate;
    this.moduleFixtureTextLocation = moduleFixtureTextLocation;
    this.moduleFixtureTextStadium = moduleFixtureTextStadium;
    this.moduleFixtureUpcomingLayout = moduleFixtureUpcomingLayout;
    this.moduleNextFixtureDividerVs = moduleNextFixtureDividerVs;
    this.moduleNextFixtureHeader = moduleNextFixtureHeader;
    this.moduleNextFixtureImageBadgeAway = moduleNextFixtureImageBadgeAway;
    this.moduleNextFixtureImageBadgeHome = moduleNextFixtureImageBadgeHome;
    this.moduleNextFixtureTextTeamAway = moduleNextFixtureTextTeamAway;
    this.moduleNextFixtureTextTeamHome = moduleNextFixtureTextTeamHome;
    this.showMoreText = showMoreText;
    this.ticketInfo = ticketInfo;
    this.tvLogoImageView = tvLogoImageView;
    this.watchLiveButton = watchLiveButton;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeNextFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeNextFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_home_next_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout whose descendants
   * include all 24 required ids. Each of the 30 lookups is a separate search of the tree.
   */
  @NonNull
  public static ModuleHomeNextFixtureBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing required view;
    // views that only exist in some layout variants may be null.
    int id;
    missingId: {
      // Optional lookups pass the id directly and leave id untouched, so a null result here can
      // never reach the throw below.
      TextView audioAvailable = ViewBindings.findChildViewById(rootView, R.id.audioAvailable);

      // id is set before each required lookup, so after a break it still holds the id of the view
      // that was missing.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Optional, like audioAvailable; the same pattern repeats for the detail barrier, the tablet
      // divider, the team-name barrier and ticketInfo.
      Barrier fixtureTeamNameBarrier = ViewBindings.findChildViewById(rootView,
          R.id.fixtureTeamNameBarrier);

      id = R.id.moduleFixtureButtonCta;
      TextView moduleFixtureButtonCta = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureButtonCta == null) {
        break missingId;
      }

      id = R.id.moduleFixtureCardView;
      CardView moduleFixtureCardView = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureCardView == null) {
        break missingId;
      }

      id = R.id.moduleFixtureCommentLayout;
      View moduleFixtureCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureCommentLayout == null) {
        break missingId;
      }

      id = R.id.moduleFixtureCommentLayoutGroup;
      Group moduleFixtureCommentLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureCommentLayoutGroup == null) {
        break missingId;
      }

      id = R.id.moduleFixtureConstraintLayout;
      ConstraintLayout moduleFixtureConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureConstraintLayout == null) {
        break missingId;
      }

      Barrier moduleFixtureDetailBarrier = ViewBindings.findChildViewById(rootView,
          R.id.moduleFixtureDetailBarrier);

      id = R.id.moduleFixtureDividerDate;
      TextView moduleFixtureDividerDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureDividerDate == null) {
        break missingId;
      }

      id = R.id.moduleFixtureDividerMiddle;
      View moduleFixtureDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureDividerMiddle == null) {
        break missingId;
      }

      View moduleFixtureDividerTablet = ViewBindings.findChildViewById(rootView,
          R.id.moduleFixtureDividerTablet);

      id = R.id.moduleFixtureDividerTop;
      View moduleFixtureDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureDividerTop == null) {
        break missingId;
      }

      id = R.id.moduleFixtureImageCommentIcon;
      ImageView moduleFixtureImageCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureImageCommentIcon == null) {
        break missingId;
      }

      Barrier moduleFixtureTeamNameBarrier = ViewBindings.findChildViewById(rootView,
          R.id.moduleFixtureTeamNameBarrier);

      id = R.id.moduleFixtureTextComment;
      TextView moduleFixtureTextComment = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureTextComment == null) {
        break missingId;
      }

      id = R.id.moduleFixtureTextDate;
      TextView moduleFixtureTextDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureTextDate == null) {
        break missingId;
      }

      id = R.id.moduleFixtureTextLocation;
      TextView moduleFixtureTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureTextLocation == null) {
        break missingId;
      }

      id = R.id.moduleFixtureTextStadium;
      TextView moduleFixtureTextStadium = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureTextStadium == null) {
        break missingId;
      }

      id = R.id.moduleFixtureUpcomingLayout;
      Group moduleFixtureUpcomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleFixtureUpcomingLayout == null) {
        break missingId;
      }

      id = R.id.moduleNextFixtureDividerVs;
      TextView moduleNextFixtureDividerVs = ViewBindings.findChildViewById(rootView, id);
      if (moduleNextFixtureDividerVs == null) {
        break missingId;
      }

      id = R.id.moduleNextFixtureHeader;
      TextView moduleNextFixtureHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleNextFixtureHeader == null) {
        break missingId;
      }

      id = R.id.moduleNextFixtureImageBadgeAway;
      ImageView moduleNextFixtureImageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (moduleNextFixtureImageBadgeAway == null) {
        break missingId;
      }

      id = R.id.moduleNextFixtureImageBadgeHome;
      ImageView moduleNextFixtureImageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (moduleNextFixtureImageBadgeHome == null) {
        break missingId;
      }

      id = R.id.moduleNextFixtureTextTeamAway;
      TextView moduleNextFixtureTextTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (moduleNextFixtureTextTeamAway == null) {
        break missingId;
      }

      id = R.id.moduleNextFixtureTextTeamHome;
      TextView moduleNextFixtureTextTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (moduleNextFixtureTextTeamHome == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      // Fetched between two required checks; its absence neither breaks out of the block nor
      // changes which id is reported.
      Button ticketInfo = ViewBindings.findChildViewById(rootView, R.id.ticketInfo);

      id = R.id.tvLogoImageView;
      ImageView tvLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoImageView == null) {
        break missingId;
      }

      // Checks run in the order written, so only the first missing view is reported. For example,
      // a root lacking both chevron and watch_live_button fails naming chevron.
      id = R.id.watch_live_button;
      MaterialCardView watchLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveButton == null) {
        break missingId;
      }

      // Reached only when all 24 required lookups succeeded. Several arguments share a type
      // (TextView, ImageView, Barrier, View), so a swapped pair would still compile. Keep this
      // order matched to the constructor parameters.
      return new ModuleHomeNextFixtureBinding((ConstraintLayout) rootView, audioAvailable, chevron,
          fixtureTeamNameBarrier, moduleFixtureButtonCta, moduleFixtureCardView,
          moduleFixtureCommentLayout, moduleFixtureCommentLayoutGroup, moduleFixtureConstraintLayout,
          moduleFixtureDetailBarrier, moduleFixtureDividerDate, moduleFixtureDividerMiddle,
          moduleFixtureDividerTablet, moduleFixtureDividerTop, moduleFixtureImageCommentIcon,
          moduleFixtureTeamNameBarrier, moduleFixtureTextComment, moduleFixtureTextDate,
          moduleFixtureTextLocation, moduleFixtureTextStadium, moduleFixtureUpcomingLayout,
          moduleNextFixtureDividerVs, moduleNextFixtureHeader, moduleNextFixtureImageBadgeAway,
          moduleNextFixtureImageBadgeHome, moduleNextFixtureTextTeamAway,
          moduleNextFixtureTextTeamHome, showMoreText, ticketInfo, tvLogoImageView,
          watchLiveButton);
    }
    // Builds the message from the resource name, so a missing show_more_text view yields a name
    // ending in id/show_more_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to handle it. A layout that lacks a required view fails
    // here at bind time, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
