/*
 * Gives typed access to the CardView-rooted layout R.layout.item_match_fixture. It holds
 * twenty-four children: text and image views, dividers, two ConstraintLayouts, a Guideline, a
 * Barrier, a MaterialCardView and one nested binding. inflate builds the tree from that layout and
 * forwards the root to bind. bind resolves each child by id in alphabetical field order. It stops
 * at the first missing one and throws NullPointerException naming it, so a returned binding has
 * every field non-null. One child, news_videos, is not stored as a raw view. It is wrapped by
 * ViewDefaultButtonRoundGreyBinding.bind before construction, so callers reach that child's own
 * views through the nested binding.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMatchFixtureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView audioAvailable;

  @NonNull
  public final ImageView awayTeamBadgeImageView;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout clInfoFixturesContainer;

  @NonNull
  public final TextView competitionTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout fixtureConstraintLayout;

  @NonNull
  public final View fixtureDividerMiddle;

  /**
   * A Guideline is still a View in the tree, so it is looked up and required like any visible
   * child.
   */
  @NonNull
  public final Guideline guidelineQuarter;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView infoIconImageView;

  @NonNull
  public final TextView infoTextView;

  /**
   * Holds the binding built from the news_videos child, not the child View itself; that View is
   * reachable only through this binding's own accessors.
   */
  @NonNull
  public final ViewDefaultButtonRoundGreyBinding newsVideos;

  @NonNull
  public final TextView scoreDividerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView showMoreText;

  /**
   * A Barrier is a helper View in the layout, so it must be present under its id just like the
   * visible children.
   */
  @NonNull
  public final Barrier teamNamesBarrier;

  @NonNull
  public final ImageView tvLogoImageView;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final MaterialCardView watchLiveButton;

  /**
   * Private; bind is the only caller, and it passes views and the nested binding only after every
   * lookup has succeeded.
   */
  private ItemMatchFixtureBinding(@NonNull CardView rootView, @NonNull TextView audioAvailable,
      @NonNull ImageView awayTeamBadgeImageView, @NonNull TextView awayTeamTextView,
      @NonNull ImageView chevron, @NonNull ConstraintLayout clInfoFixturesContainer,
      @NonNull TextView competitionTextView, @NonNull TextView dateTextView,
      @NonNull View dividerTop, @NonNull ConstraintLayout fixtureConstraintLayout,
      @NonNull View fixtureDividerMiddle, @NonNull Guideline guidelineQuarter,
      @NonNull ImageView homeTeamBadgeImageView, @NonNull TextView homeTeamTextView,
      @NonNull TextView info, @NonNull ImageView infoIconImageView,
      @NonNull TextView infoTextView, @NonNull ViewDefaultButtonRoundGreyBinding newsVideos,
      @NonNull TextView scoreDividerView, @NonNull View separator, @NonNull TextView showMoreText,
      @NonNull Barrier teamNamesBarrier, @NonNull ImageView tvLogoImageView,
      @NonNull TextView venueTextView, @NonNull MaterialCardView watchLiveButton) {
    this.rootView = rootView;
    this.audioAvailable = audioAvailable;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.chevron = chevron;
    this.clInfoFixturesContainer = clInfoFixturesContainer;
    this.competitionTextView = competitionTextView;
    this.dateTextView = dateTextView;
    this.dividerTop = dividerTop;
    this.fixtureConstraintLayout = fixtureConstraintLayout;
    this.fixtureDividerMiddle = fixtureDividerMiddle;
    this.guidelineQuarter = guidelineQuarter;
    this.homeTeamBadgeImageView = homeTeamBadgeImageView;
    this.homeTeamTextView = homeTeamTextView;
    this.info = info;
    this.infoIconImageView = infoIconImageView;
    this.infoTextView = infoTextView;
    this.newsVideos = newsVideos;
    this.scoreDividerView = scoreDividerView;
    this.separator = separator;
    this.showMoreText = showMoreText;
    this.teamNamesBarrier = teamNamesBarrier;
    this.tvLogoImageView = tvLogoImageView;
    this.venueTextView = venueTextView;
    this.watchLiveButton = watchLiveButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left unattached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the CardView root rather than the
    // parent. Returning the parent would make the cast in bind fail.
    View root = inflater.inflate(R.layout.item_match_fixture, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchFixtureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audioAvailable;
      // Lookups run in a fixed order. If chevron and venueTextView are both missing, the loop
      // breaks at chevron, so the message names only chevron.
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
      // The assignment casts the view to ImageView; a view of another type under this id throws
      // ClassCastException instead of taking the missing-view path.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clInfoFixturesContainer;
      ConstraintLayout clInfoFixturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInfoFixturesContainer == null) {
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

      id = R.id.fixtureDividerMiddle;
      View fixtureDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (fixtureDividerMiddle == null) {
        break missingId;
      }

      // This id uses underscores while the field is camelCase, so renaming the id in the layout
      // means changing this reference, not the field name. The same applies to news_videos,
      // show_more_text and watch_live_button.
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

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoIconImageView;
      ImageView infoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoIconImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.news_videos;
      // This child is only null-checked here; its type is not fixed at View level, so any View
      // subclass passes.
      View newsVideos = ViewBindings.findChildViewById(rootView, id);
      if (newsVideos == null) {
        break missingId;
      }
      // The found child is passed straight to the nested binding's bind. Anything that call throws
      // propagates unchanged and is not turned into the missing-id message below. From here on, id
      // is no longer that of news_videos.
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

      id = R.id.teamNamesBarrier;
      // Casts to Barrier, so a plain View with this id throws ClassCastException.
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
      // The assignment requires a MaterialCardView; a plain CardView or another view type with
      // this id fails with ClassCastException.
      MaterialCardView watchLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveButton == null) {
        break missingId;
      }

      // All twenty-four lookups have passed when this line runs. The remaining check is the cast
      // of the root to CardView, which throws ClassCastException for any other root type.
      return new ItemMatchFixtureBinding((CardView) rootView, audioAvailable,
          awayTeamBadgeImageView, awayTeamTextView, chevron, clInfoFixturesContainer,
          competitionTextView, dateTextView, dividerTop, fixtureConstraintLayout,
          fixtureDividerMiddle, guidelineQuarter, homeTeamBadgeImageView, homeTeamTextView, info,
          infoIconImageView, infoTextView, newsVideosBinding, scoreDividerView, separator,
          showMoreText, teamNamesBarrier, tvLogoImageView, venueTextView, watchLiveButton);
    }
    // Reached only via break, with id at the first failed lookup. For example, if dividerTop is
    // missing, the message carries the package:id/entry name of R.id.dividerTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
