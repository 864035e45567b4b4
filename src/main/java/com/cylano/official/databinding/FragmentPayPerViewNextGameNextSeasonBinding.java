/*
 * Connects the next-game pay-per-view layout,
 * R.layout.fragment_pay_per_view_next_game_next_season, to typed references. These cover its score
 * and badge views, layout helpers, a scroller, a loading spinner, a StreamAmgPlayer and three
 * nested bindings for included layouts. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree that already exists. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent, so any returned instance
 * has every field set. All fields are final and assigned once in the private constructor, so an
 * instance holds no other state.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.media_player.StreamAmgPlayer;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPayPerViewNextGameNextSeasonBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to FrameLayout,
   * so a root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView awayScoreTextView;

  @NonNull
  public final ImageView awayTeamBadgeImageView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ScrollView contentScroller;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  @NonNull
  public final ConstraintLayout liveMatchInfoConstraintLayout;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  /**
   * Holds the binding that bind builds from the included view with this ID, not the view itself;
   * noLiveVideoLayout and titleViews work the same way.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkLoadingError;

  @NonNull
  public final LayoutPpvNoVideoShownBinding noLiveVideoLayout;

  @NonNull
  public final TextView scoreDividerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final ImageView quatatoPromotion;

  @NonNull
  public final LayoutPpvTitleViewsBinding titleViews;

  /**
   * The lookup result is typed by this field's class, so the layout must declare a StreamAmgPlayer
   * at the videoPlayer ID or bind throws ClassCastException.
   */
  @NonNull
  public final StreamAmgPlayer videoPlayer;

  private FragmentPayPerViewNextGameNextSeasonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView awayScoreTextView, @NonNull ImageView awayTeamBadgeImageView,
      @NonNull Barrier barrier, @NonNull ScrollView contentScroller, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull TextView homeScoreTextView,
      @NonNull ImageView homeTeamBadgeImageView,
      @NonNull ConstraintLayout liveMatchInfoConstraintLayout,
      @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull LayoutNetworkErrorBinding networkLoadingError,
      @NonNull LayoutPpvNoVideoShownBinding noLiveVideoLayout, @NonNull TextView scoreDividerView,
      @NonNull Guideline startGuideline, @NonNull TextView summaryText,
      @NonNull TextView summaryTitle, @NonNull ImageView quatatoPromotion,
      @NonNull LayoutPpvTitleViewsBinding titleViews, @NonNull StreamAmgPlayer videoPlayer) {
    // Each reference is stored unchanged; the constructor is private and is only called from bind,
    // which passes it only lookups that came back non-null.
    this.rootView = rootView;
    this.awayScoreTextView = awayScoreTextView;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.barrier = barrier;
    this.contentScroller = contentScroller;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.homeScoreTextView = homeScoreTextView;
    this.homeTeamBadgeImageView = homeTeamBadgeImageView;
    this.liveMatchInfoConstraintLayout = liveMatchInfoConstraintLayout;
    this.loadingSpinner = loadingSpinner;
    this.networkLoadingError = networkLoadingError;
    this.noLiveVideoLayout = noLiveVideoLayout;
    this.scoreDividerView = scoreDividerView;
    this.startGuideline = startGuideline;
    this.summaryText = summaryText;
    this.summaryTitle = summaryTitle;
    this.quatatoPromotion = quatatoPromotion;
    this.titleViews = titleViews;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentPayPerViewNextGameNextSeasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPerViewNextGameNextSeasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflater
    // returns the layout's own root rather than the parent, which is the view bind expects to
    // cast.
    View root = inflater.inflate(R.layout.fragment_pay_per_view_next_game_next_season, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPerViewNextGameNextSeasonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is assigned before every lookup, so after a break it still holds the ID being searched
    // for; for example, if awayScoreTextView is found but the away badge is not, id equals
    // R.id.awayTeamBadgeImageView when control leaves the block, and the error names that
    // resource.
    missingId: {
      id = R.id.awayScoreTextView;
      // ViewBindings.findChildViewById searches inside rootView rather than matching rootView
      // itself, and the result type comes from the variable, so a view of another class at this ID
      // throws ClassCastException instead of taking the break.
      TextView awayScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreTextView == null) {
        break missingId;
      }

      id = R.id.awayTeamBadgeImageView;
      ImageView awayTeamBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadgeImageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_scroller;
      ScrollView contentScroller = ViewBindings.findChildViewById(rootView, id);
      if (contentScroller == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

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

      id = R.id.liveMatchInfoConstraintLayout;
      ConstraintLayout liveMatchInfoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchInfoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.network_loading_error;
      View networkLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (networkLoadingError == null) {
        break missingId;
      }
      // The included view is wrapped at once by its own binding's bind, so an error inside that
      // layout is thrown before any of the later lookups here run.
      LayoutNetworkErrorBinding binding_networkLoadingError = LayoutNetworkErrorBinding.bind(networkLoadingError);

      id = R.id.no_live_video_layout;
      View noLiveVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLiveVideoLayout == null) {
        break missingId;
      }
      LayoutPpvNoVideoShownBinding binding_noLiveVideoLayout = LayoutPpvNoVideoShownBinding.bind(noLiveVideoLayout);

      id = R.id.scoreDividerView;
      TextView scoreDividerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDividerView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.quatato_promotion;
      ImageView quatatoPromotion = ViewBindings.findChildViewById(rootView, id);
      if (quatatoPromotion == null) {
        break missingId;
      }

      id = R.id.title_views;
      View titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }
      LayoutPpvTitleViewsBinding binding_titleViews = LayoutPpvTitleViewsBinding.bind(titleViews);

      id = R.id.videoPlayer;
      StreamAmgPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the FrameLayout cast is the last point where
      // bind can fail.
      return new FragmentPayPerViewNextGameNextSeasonBinding((FrameLayout) rootView,
          awayScoreTextView, awayTeamBadgeImageView, barrier, contentScroller, divider,
          endGuideline, homeScoreTextView, homeTeamBadgeImageView, liveMatchInfoConstraintLayout,
          loadingSpinner, binding_networkLoadingError, binding_noLiveVideoLayout, scoreDividerView,
          startGuideline, summaryText, summaryTitle, quatatoPromotion, binding_titleViews,
          videoPlayer);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name so the
    // message is readable; it throws Resources.NotFoundException instead if those resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
