/*
 * Gives typed field access to the views of the item_first_match_fixture layout. Either inflate
 * method inflates the layout and passes the root to bind, which resolves each child id once and
 * passes the results to the private constructor. Unlike ItemFirstMatchBinding, every view here is
 * required. bind stops at the first id it cannot find and throws, so a constructed instance never
 * holds a null lookup result. The news_videos and sync_to_calendar views are wrapped in their own
 * binding objects, while info is a plain TextView.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implementing ViewBinding lets callers treat this like any other binding through getRoot.
 */
public final class ItemFirstMatchFixtureBinding implements ViewBinding {
  /**
   * The inflated root, obtained in bind by casting; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView audioAvailable;

  @NonNull
  public final ImageView awayTeamBadgeImageView;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView competitionTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout fixtureConstraintLayout;

  @NonNull
  public final ConstraintLayout fixtureDisclaimer;

  @NonNull
  public final View fixtureDividerMiddle;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper. It is still required by bind,
   * so a layout without guideline_quarter cannot be bound.
   */
  @NonNull
  public final Guideline guidelineQuarter;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Here a required TextView, whereas ItemFirstMatchBinding exposes the info id as an optional
   * nested button binding. Code shared between the two classes cannot assume one type.
   */
  @NonNull
  public final TextView info;

  /**
   * Built by ViewDefaultButtonRoundGreyBinding.bind from the news_videos view, giving access to
   * that included view's own children.
   */
  @NonNull
  public final ViewDefaultButtonRoundGreyBinding newsVideos;

  @NonNull
  public final TextView scoreDividerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final ViewDefaultButtonRoundBinding syncToCalendar;

  @NonNull
  public final Barrier teamNamesBarrier;

  @NonNull
  public final ImageView tvLogoImageView;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final MaterialCardView watchLiveButton;

  /**
   * Called only from bind after every lookup has succeeded, so none of its arguments is null.
   */
  private ItemFirstMatchFixtureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView audioAvailable, @NonNull ImageView awayTeamBadgeImageView,
      @NonNull TextView awayTeamTextView, @NonNull ImageView chevron,
      @NonNull TextView competitionTextView, @NonNull TextView dateTextView,
      @NonNull View dividerTop, @NonNull ConstraintLayout fixtureConstraintLayout,
      @NonNull ConstraintLayout fixtureDisclaimer, @NonNull View fixtureDividerMiddle,
      @NonNull Guideline guidelineQuarter, @NonNull ImageView homeTeamBadgeImageView,
      @NonNull TextView homeTeamTextView, @NonNull ImageView iconImageView, @NonNull TextView info,
      @NonNull ViewDefaultButtonRoundGreyBinding newsVideos,
      @NonNull TextView scoreDividerView, @NonNull View separator, @NonNull TextView showMoreText,
      @NonNull ViewDefaultButtonRoundBinding syncToCalendar, @NonNull Barrier teamNamesBarrier,
      @NonNull ImageView tvLogoImageView, @NonNull TextView venueTextView,
      @NonNull MaterialCardView watchLiveButton) {
    this.rootView = rootView;
    this.audioAvailable = audioAvailable;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.chevron = chevron;
    this.competitionTextView = competitionTextView;
    this.dateTextView = dateTextView;
    this.dividerTop = dividerTop;
    this.fixtureConstraintLayout = fixtureConstraintLayout;
    this.fixtureDisclaimer = fixtureDisclaimer;
    this.fixtureDividerMiddle = fixtureDividerMiddle;
    this.guidelineQuarter = guidelineQuarter;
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
    this.tvLogoImageView = tvLogoImageView;
    this.venueTextView = venueTextView;
    this.watchLiveButton = watchLiveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstMatchFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemFirstMatchFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still supplies the root's
    // layout parameters; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_first_match_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing required view throws while root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first absent one. A rootView that is not a
   * LinearLayoutCompat can pass every lookup and still fail the final cast with
   * ClassCastException.
   */
  @NonNull
  public static ItemFirstMatchFixtureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Leaves the block with the id of the first missing required view.
    missingId: {
      id = R.id.audioAvailable;
      TextView audioAvailable = ViewBindings.findChildViewById(rootView, id);
      if (audioAvailable == null) {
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

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.competitionTextView;
      TextView competitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (competitionTextView == null) {
        break missingId;
      }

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
      if (fixtureDividerMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_quarter;
      Guideline guidelineQuarter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineQuarter == null) {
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
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.news_videos;
      // Unlike in the first-match layout, an absent news_videos aborts binding here. The nested
      // binding is created only after the null check, so its bind always receives a real view.
      View newsVideos = ViewBindings.findChildViewById(rootView, id);
      if (newsVideos == null) {
        break missingId;
      }
      ViewDefaultButtonRoundGreyBinding newsVideosBinding = ViewDefaultButtonRoundGreyBinding.bind(newsVideos);

      id = R.id.scoreDividerView;
      TextView scoreDividerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDividerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.sync_to_calendar;
      // Same order as news_videos: the null check comes first, then
      // ViewDefaultButtonRoundBinding.bind wraps the found view.
      View syncToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (syncToCalendar == null) {
        break missingId;
      }
      ViewDefaultButtonRoundBinding syncToCalendarBinding = ViewDefaultButtonRoundBinding.bind(syncToCalendar);

      id = R.id.teamNamesBarrier;
      Barrier teamNamesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (teamNamesBarrier == null) {
        break missingId;
      }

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

      // Every required view was found. The nested bindings are passed in place of the raw included
      // views, and rootView is cast to the declared root type.
      return new ItemFirstMatchFixtureBinding((LinearLayoutCompat) rootView, audioAvailable,
          awayTeamBadgeImageView, awayTeamTextView, chevron, competitionTextView, dateTextView,
          dividerTop, fixtureConstraintLayout, fixtureDisclaimer, fixtureDividerMiddle,
          guidelineQuarter, homeTeamBadgeImageView, homeTeamTextView, iconImageView, info,
          newsVideosBinding, scoreDividerView, separator, showMoreText, syncToCalendarBinding,
          teamNamesBarrier, tvLogoImageView, venueTextView, watchLiveButton);
    }
    // getResourceName gives the package:type/name form. For example, an absent guideline_quarter
    // yields a message ending in ":id/guideline_quarter".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces the layout mismatch at bind time with the exact id, instead of
    // leaving a null in a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
