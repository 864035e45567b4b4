/*
 * Binds the match card layout, whose root is a CardView, to typed references for team names,
 * badges and scores, plus the date, venue, competition, info row, TV logo and watch-live button.
 * Unlike the league bindings, its fields fall into two groups. Required views are null-checked,
 * and a missing one makes bind throw a NullPointerException naming its id. Null-annotated views
 * are stored as null when the inflated hierarchy lacks them. Two of the optional entries, info and
 * newsVideos, are nested bindings, built by passing the found view to the bind method of their own
 * binding class. inflate produces the layout and hands its root to bind.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMatchBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the incoming view to CardView, so a root of
   * any other type throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView audioAvailable;

  @NonNull
  public final TextView awayScoreTextView;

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

  @Nullable
  public final TextView dateDividerView;

  @NonNull
  public final TextView dateTextView;

  @Nullable
  public final View dividerTop;

  @Nullable
  public final TextView fixtureButtonCta;

  @NonNull
  public final ConstraintLayout fixtureConstraintLayout;

  @Nullable
  public final View fixtureDividerMiddle;

  @Nullable
  public final FrameLayout flVenueTextViewContainer;

  @Nullable
  public final Guideline guidelineQuarter;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  @NonNull
  public final TextView homeTeamTextView;

  /**
   * Null when no view with the info id exists. Otherwise it is the result of passing that view to
   * ViewDefaultButtonRoundBinding.bind, and the included button's own views are reached through
   * it.
   */
  @Nullable
  public final ViewDefaultButtonRoundBinding info;

  @NonNull
  public final ImageView infoIconImageView;

  @NonNull
  public final TextView infoTextView;

  /**
   * Follows the same scheme as info, for the news_videos view, using the grey round-button binding
   * class.
   */
  @Nullable
  public final ViewDefaultButtonRoundGreyBinding newsVideos;

  @NonNull
  public final TextView scoreDividerView;

  @Nullable
  public final View separator;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final Barrier teamNamesBarrier;

  @Nullable
  public final TextView ticketInfo;

  @Nullable
  public final TextView timeTextView;

  @NonNull
  public final ImageView tvLogoImageView;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final MaterialCardView watchLiveButton;

  /**
   * Private. The arguments are stored as given, including nulls for the optional views, so which
   * fields may be null is decided entirely by the checks in bind.
   */
  private ItemMatchBinding(@NonNull CardView rootView, @NonNull TextView audioAvailable,
      @NonNull TextView awayScoreTextView, @NonNull ImageView awayTeamBadgeImageView,
      @NonNull TextView awayTeamTextView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout clInfoFixturesContainer, @NonNull TextView competitionTextView,
      @Nullable TextView dateDividerView, @NonNull TextView dateTextView, @Nullable View dividerTop,
      @Nullable TextView fixtureButtonCta, @NonNull ConstraintLayout fixtureConstraintLayout,
      @Nullable View fixtureDividerMiddle, @Nullable FrameLayout flVenueTextViewContainer,
      @Nullable Guideline guidelineQuarter, @NonNull TextView homeScoreTextView,
      @NonNull ImageView homeTeamBadgeImageView, @NonNull TextView homeTeamTextView,
      @Nullable ViewDefaultButtonRoundBinding info, @NonNull ImageView infoIconImageView,
      @NonNull TextView infoTextView, @Nullable ViewDefaultButtonRoundGreyBinding newsVideos,
      @NonNull TextView scoreDividerView, @Nullable View separator, @NonNull TextView showMoreText,
      @NonNull Barrier teamNamesBarrier, @Nullable TextView ticketInfo,
      @Nullable TextView timeTextView, @NonNull ImageView tvLogoImageView,
      @NonNull TextView venueTextView, @NonNull MaterialCardView watchLiveButton) {
    this.rootView = rootView;
    this.audioAvailable = audioAvailable;
    this.awayScoreTextView = awayScoreTextView;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.chevron = chevron;
    this.clInfoFixturesContainer = clInfoFixturesContainer;
    this.competitionTextView = competitionTextView;
    this.dateDividerView = dateDividerView;
    this.dateTextView = dateTextView;
    this.dividerTop = dividerTop;
    this.fixtureButtonCta = fixtureButtonCta;
    this.fixtureConstraintLayout = fixtureConstraintLayout;
    this.fixtureDividerMiddle = fixtureDividerMiddle;
    this.flVenueTextViewContainer = flVenueTextViewContainer;
    this.guidelineQuarter = guidelineQuarter;
    this.homeScoreTextView = homeScoreTextView;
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
    this.ticketInfo = ticketInfo;
    this.timeTextView = timeTextView;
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
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are ignored
    // until the caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. A true attachToParent needs a non-null parent,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * The incoming view must be a CardView for the final cast to succeed. That cast runs only after
   * all required lookups pass, so a missing required id is reported before a wrong root type.
   */
  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    // Views that only exist in some layout variants may be null.
    int id;
    // Breaks occur only right after a required lookup. So although optional lookups also overwrite
    // id, at the error code id always names a required view.
    missingId: {
      id = R.id.audioAvailable;
      TextView audioAvailable = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.chevron;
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

      id = R.id.dateDividerView;
      // Optional lookup with no null check: when the view is absent, bind carries null forward and
      // the next assignment simply overwrites id.
      TextView dateDividerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fixtureButtonCta;
      TextView fixtureButtonCta = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fixtureConstraintLayout;
      ConstraintLayout fixtureConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixtureConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fixtureDividerMiddle;
      View fixtureDividerMiddle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flVenueTextViewContainer;
      FrameLayout flVenueTextViewContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_quarter;
      Guideline guidelineQuarter = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.info;
      // The included view is first fetched as a plain View, then wrapped in its own binding. When
      // it is absent, the wrapper stays null instead of ending the bind.
      View info = ViewBindings.findChildViewById(rootView, id);
      ViewDefaultButtonRoundBinding infoBinding;
      if (info != null) {
        infoBinding = ViewDefaultButtonRoundBinding.bind(info);
      }
      else {
        infoBinding = null;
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
      // Handled like info: it is wrapped by ViewDefaultButtonRoundGreyBinding only when the view
      // is found, and left null otherwise.
      View newsVideos = ViewBindings.findChildViewById(rootView, id);
      ViewDefaultButtonRoundGreyBinding newsVideosBinding;
      if (newsVideos != null) {
        newsVideosBinding = ViewDefaultButtonRoundGreyBinding.bind(newsVideos);
      }
      else {
        newsVideosBinding = null;
      }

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

      id = R.id.teamNamesBarrier;
      Barrier teamNamesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (teamNamesBarrier == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      // Like the other null-annotated views, ticketInfo and timeTextView are simply recorded,
      // whether found or not.
      TextView ticketInfo = ViewBindings.findChildViewById(rootView, id);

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

      // The root is cast to CardView here. infoBinding and newsVideosBinding are passed in place
      // of the raw included views, to match the field types.
      return new ItemMatchBinding((CardView) rootView, audioAvailable, awayScoreTextView,
          awayTeamBadgeImageView, awayTeamTextView, chevron, clInfoFixturesContainer,
          competitionTextView, dateDividerView, dateTextView, dividerTop, fixtureButtonCta,
          fixtureConstraintLayout, fixtureDividerMiddle, flVenueTextViewContainer, guidelineQuarter,
          homeScoreTextView, homeTeamBadgeImageView, homeTeamTextView, infoBinding, infoIconImageView,
          infoTextView, newsVideosBinding, scoreDividerView, separator, showMoreText,
          teamNamesBarrier, ticketInfo, timeTextView, tvLogoImageView, venueTextView,
          watchLiveButton);
    }
    // For example, if dateTextView is missing, id was set to R.id.dateTextView just before its
    // failed check, so the message carries that resource name. An absent optional view looked up
    // earlier, such as dateDividerView, does not change this.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning ensures no caller receives a binding with a required field
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
