/*
 * Wraps an inflated item_first_match layout in an object whose public fields give typed access to
 * its child views, so callers do not repeat id lookups. Both inflate methods inflate the layout
 * resource and pass the root to bind. bind looks up each child by id once, throws on the first
 * required view that is absent, and hands the results to the private constructor. Views marked
 * @Nullable are looked up but may be absent, so callers must null-check them. Three of those
 * (info, news_videos, sync_to_calendar) are wrapped in their own binding objects when present.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class.
 */
public final class ItemFirstMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayoutCompat type, which bind
   * obtains by casting the root it is given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Optional: bind stores whatever the lookup returns without a null check, so this is null
   * whenever the bound layout has no add_to_calendar_button.
   */
  @Nullable
  public final MaterialCardView addToCalendarButton;

  @NonNull
  public final TextView audioAvailable;

  @NonNull
  public final TextView awayScoreTextView;

  @NonNull
  public final ImageView awayTeamBadgeImageView;

  @NonNull
  public final TextView awayTeamTextView;

  @Nullable
  public final View bottomDividerView;

  @NonNull
  public final ImageView chevron;

  @Nullable
  public final ImageView chevron2;

  @NonNull
  public final TextView competitionTextView;

  @Nullable
  public final TextView dateDividerView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View dividerTop;

  @Nullable
  public final TextView fixtureButtonCta;

  @NonNull
  public final ConstraintLayout fixtureConstraintLayout;

  @NonNull
  public final ConstraintLayout fixtureDisclaimer;

  @Nullable
  public final View fixtureDividerMiddle;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Null when no view with id info is present; otherwise that view wrapped by
   * ViewDefaultButtonRoundBinding.bind, so its own children are reachable.
   */
  @Nullable
  public final ViewDefaultButtonRoundBinding info;

  @Nullable
  public final ViewDefaultButtonRoundGreyBinding newsVideos;

  @NonNull
  public final TextView scoreDividerView;

  @Nullable
  public final View separator;

  @NonNull
  public final TextView showMoreText;

  @Nullable
  public final ViewDefaultButtonRoundBinding syncToCalendar;

  @NonNull
  public final Barrier teamNamesBarrier;

  @Nullable
  public final Button ticketInfo;

  /**
   * Optional even though dateTextView is required, so code that fills in the time must check for
   * null first.
   */
  @Nullable
  public final TextView timeTextView;

  @NonNull
  public final ImageView tvLogoImageView;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final MaterialCardView watchLiveButton;

  /**
   * Private, so instances come only from bind after every required view has been found. It stores
   * each reference unchanged, and nullable arguments stay null.
   */
  private ItemFirstMatchBinding(@NonNull LinearLayoutCompat rootView,
      @Nullable MaterialCardView addToCalendarButton, @NonNull TextView audioAvailable,
      @NonNull TextView awayScoreTextView, @NonNull ImageView awayTeamBadgeImageView,
      @NonNull TextView awayTeamTextView, @Nullable View bottomDividerView,
      @NonNull ImageView chevron, @Nullable ImageView chevron2,
      @NonNull TextView competitionTextView, @Nullable TextView dateDividerView,
      @NonNull TextView dateTextView, @NonNull View dividerTop, @Nullable TextView fixtureButtonCta,
      @NonNull ConstraintLayout fixtureConstraintLayout,
      @NonNull ConstraintLayout fixtureDisclaimer, @Nullable View fixtureDividerMiddle,
      @NonNull TextView homeScoreTextView, @NonNull ImageView homeTeamBadgeImageView,
      @NonNull TextView homeTeamTextView, @NonNull ImageView iconImageView,
      @Nullable ViewDefaultButtonRoundBinding info,
      @Nullable ViewDefaultButtonRoundGreyBinding newsVideos,
      @NonNull TextView scoreDividerView, @Nullable View separator, @NonNull TextView showMoreText,
      @Nullable ViewDefaultButtonRoundBinding syncToCalendar, @NonNull Barrier teamNamesBarrier,
      @Nullable Button ticketInfo, @Nullable TextView timeTextView, @NonNull ImageView tvLogoImageView,
      @NonNull TextView venueTextView, @NonNull MaterialCardView watchLiveButton) {
    this.rootView = rootView;
    this.addToCalendarButton = addToCalendarButton;
    this.audioAvailable = audioAvailable;
    this.awayScoreTextView = awayScoreTextView;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.bottomDividerView = bottomDividerView;
    this.chevron = chevron;
    this.chevron2 = chevron2;
    this.competitionTextView = competitionTextView;
    this.dateDividerView = dateDividerView;
    this.dateTextView = dateTextView;
    this.dividerTop = dividerTop;
    this.fixtureButtonCta = fixtureButtonCta;
    this.fixtureConstraintLayout = fixtureConstraintLayout;
    this.fixtureDisclaimer = fixtureDisclaimer;
    this.fixtureDividerMiddle = fixtureDividerMiddle;
    this.homeScoreTextView = homeScoreTextView;
    this.homeTeamBadgeImageView = homeTeamBadgeImageView;
    this.homeTeamTextView = homeTeamTextView;
    this.iconImageView = iconImageView;
    this.info = info;
    this.newsVideos = newsVideos;
    this.scoreDividerView = scoreDividerView;
    this.separator = separator;
    this.showMoreText = showMoreText;
    this.syncToCalendar = syncToCalendar;
    this.teamNamesBarrier = teamNamesBarrier;
    this.ticketInfo = ticketInfo;
    this.timeTextView = timeTextView;
    this.tvLogoImageView = tvLogoImageView;
    this.venueTextView = venueTextView;
    this.watchLiveButton = watchLiveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemFirstMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, addView throws a NullPointerException.
   */
  @NonNull
  public static ItemFirstMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still supplies layout parameters for the root; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_first_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids; rootView must be a
   * LinearLayoutCompat or the cast before construction throws ClassCastException. Required views
   * are checked in field order, so only the first absent one is reported and later ids are never
   * looked up.
   */
  @NonNull
  public static ItemFirstMatchBinding bind(@NonNull View rootView) {
    // Reassigned just before every lookup, so when a break fires it still holds the id that
    // failed, which the error message then reports.
    int id;
    // Leaves the block with the id of the first missing required view.
    missingId: {
      // Optional view: no null check follows, so an absent add_to_calendar_button only leaves the
      // field null. The same holds for every lookup below that has no break.
      id = R.id.add_to_calendar_button;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches.
      MaterialCardView addToCalendarButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.audioAvailable;
      TextView audioAvailable = ViewBindings.findChildViewById(rootView, id);
      // Required view: a null result leaves the labelled block at once with id naming
      // audioAvailable, and all remaining lookups are skipped.
      if (audioAvailable == null) {
        break missingId;
      }

      id = R.id.awayScoreTextView;
      TextView awayScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreTextView == null) {
        break missingId;
      }

      id = R.id.awayTeamBadgeImageView;
      ImageView awayTeamBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadgeImageView == null) {
        break missingId;
      }

      id = R.id.awayTeamTextView;
      TextView awayTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTextView == null) {
        break missingId;
      }

      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // chevron2 is optional although chevron just above is required; the field is null when the
      // layout lacks it.
      id = R.id.chevron2;
      ImageView chevron2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.competitionTextView;
      TextView competitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (competitionTextView == null) {
        break missingId;
      }

      id = R.id.dateDividerView;
      TextView dateDividerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.fixtureButtonCta;
      TextView fixtureButtonCta = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fixtureConstraintLayout;
      ConstraintLayout fixtureConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixtureConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fixture_disclaimer;
      ConstraintLayout fixtureDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureDisclaimer == null) {
        break missingId;
      }

      id = R.id.fixtureDividerMiddle;
      View fixtureDividerMiddle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.homeScoreTextView;
      TextView homeScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreTextView == null) {
        break missingId;
      }

      id = R.id.homeTeamBadgeImageView;
      ImageView homeTeamBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadgeImageView == null) {
        break missingId;
      }

      id = R.id.homeTeamTextView;
      TextView homeTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      // The included view is wrapped in its own binding only when found, so infoBinding stays null
      // rather than binding fails.
      ViewDefaultButtonRoundBinding infoBinding = info != null ? ViewDefaultButtonRoundBinding.bind(info) : null;

      id = R.id.news_videos;
      View newsVideos = ViewBindings.findChildViewById(rootView, id);
      ViewDefaultButtonRoundGreyBinding newsVideosBinding = newsVideos != null ? ViewDefaultButtonRoundGreyBinding.bind(newsVideos) : null;

      id = R.id.scoreDividerView;
      TextView scoreDividerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDividerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.sync_to_calendar;
      View syncToCalendar = ViewBindings.findChildViewById(rootView, id);
      // Same pattern as info: sync_to_calendar is optional, and its nested binding is built only
      // from a non-null view.
      ViewDefaultButtonRoundBinding syncToCalendarBinding = syncToCalendar != null ? ViewDefaultButtonRoundBinding.bind(syncToCalendar) : null;

      id = R.id.teamNamesBarrier;
      Barrier teamNamesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (teamNamesBarrier == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      Button ticketInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvLogoImageView;
      ImageView tvLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoImageView == null) {
        break missingId;
      }

      id = R.id.venueTextView;
      TextView venueTextView = ViewBindings.findChildViewById(rootView, id);
      if (venueTextView == null) {
        break missingId;
      }

      id = R.id.watch_live_button;
      MaterialCardView watchLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveButton == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the layout's root
      // element is a LinearLayoutCompat.
      return new ItemFirstMatchBinding((LinearLayoutCompat) rootView, addToCalendarButton,
          audioAvailable, awayScoreTextView, awayTeamBadgeImageView, awayTeamTextView,
          bottomDividerView, chevron, chevron2, competitionTextView, dateDividerView, dateTextView,
          dividerTop, fixtureButtonCta, fixtureConstraintLayout, fixtureDisclaimer,
          fixtureDividerMiddle, homeScoreTextView, homeTeamBadgeImageView, homeTeamTextView,
          iconImageView, infoBinding, newsVideosBinding, scoreDividerView, separator, showMoreText,
          syncToCalendarBinding, teamNamesBarrier, ticketInfo, timeTextView, tvLogoImageView,
          venueTextView, watchLiveButton);
    }
    // getResourceName turns the numeric id into package:type/name form. For example, an absent
    // chevron yields a message ending in ":id/chevron" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatched layout fail at bind time with the exact id, rather than
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
