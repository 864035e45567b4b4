/*
 * Binds the fragment_pay_per_view_live_game layout, rooted in a FrameLayout, into one holder that
 * exposes plain views alongside five nested binding objects for included sub-layouts. inflate
 * builds the tree and passes its root to bind, which resolves twenty-three child ids in a fixed
 * order. For each included sub-layout, bind first finds the include's root view and then hands it
 * to that sub-layout's own bind. Construction happens only after every lookup and nested bind has
 * returned, so a caller gets either a complete holder or an exception.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.media_player.StreamAmgPlayer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPayPerViewLiveGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adBackground;

  @NonNull
  public final RecyclerView awayGoalsList;

  @NonNull
  public final TextView awayScoreTextView;

  @NonNull
  public final ImageView awayTeamBadgeImageView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references. It is held
   * here only because bind requires its id like any visible view.
   */
  @NonNull
  public final Barrier barrierGoalLists;

  @NonNull
  public final ScrollView contentScroller;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView homeGoalsList;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  /**
   * A binding for an included sub-layout, not a view. The include's root and children are reached
   * through this object's own getRoot and fields, not directly from this class; the same holds for
   * the other four binding-typed fields.
   */
  @NonNull
  public final LayoutPpvKeyMomentsBinding keyMomentsContainer;

  @NonNull
  public final LinearLayoutCompat layoutGoogleAdView;

  @NonNull
  public final ConstraintLayout liveMatchInfoConstraintLayout;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final LayoutNetworkErrorBinding networkLoadingError;

  @NonNull
  public final LayoutNoLiveGameBinding noLiveGameLayout;

  @NonNull
  public final LayoutNotLoggedPvvBinding notLoggedIn;

  @NonNull
  public final TextView scoreDividerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialButton teamsButtons;

  @NonNull
  public final LayoutPpvTitleViewsBinding titleViews;

  @NonNull
  public final StreamAmgPlayer videoPlayer;

  private FragmentPayPerViewLiveGameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adBackground, @NonNull RecyclerView awayGoalsList,
      @NonNull TextView awayScoreTextView, @NonNull ImageView awayTeamBadgeImageView,
      @NonNull Barrier barrierGoalLists, @NonNull ScrollView contentScroller, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull RecyclerView homeGoalsList,
      @NonNull TextView homeScoreTextView, @NonNull ImageView homeTeamBadgeImageView,
      @NonNull LayoutPpvKeyMomentsBinding keyMomentsContainer,
      @NonNull LinearLayoutCompat layoutGoogleAdView,
      @NonNull ConstraintLayout liveMatchInfoConstraintLayout,
      @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull LayoutNetworkErrorBinding networkLoadingError,
      @NonNull LayoutNoLiveGameBinding noLiveGameLayout,
      @NonNull LayoutNotLoggedPvvBinding notLoggedIn, @NonNull TextView scoreDividerView,
      @NonNull Guideline startGuideline, @NonNull MaterialButton teamsButtons,
      @NonNull LayoutPpvTitleViewsBinding titleViews, @NonNull StreamAmgPlayer videoPlayer) {
    this.rootView = rootView;
    this.adBackground = adBackground;
    this.awayGoalsList = awayGoalsList;
    this.awayScoreTextView = awayScoreTextView;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.barrierGoalLists = barrierGoalLists;
    this.contentScroller = contentScroller;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.homeGoalsList = homeGoalsList;
    this.homeScoreTextView = homeScoreTextView;
    this.homeTeamBadgeImageView = homeTeamBadgeImageView;
    this.keyMomentsContainer = keyMomentsContainer;
    this.layoutGoogleAdView = layoutGoogleAdView;
    this.liveMatchInfoConstraintLayout = liveMatchInfoConstraintLayout;
    this.loadingSpinner = loadingSpinner;
    this.networkLoadingError = networkLoadingError;
    this.noLiveGameLayout = noLiveGameLayout;
    this.notLoggedIn = notLoggedIn;
    this.scoreDividerView = scoreDividerView;
    this.startGuideline = startGuideline;
    this.teamsButtons = teamsButtons;
    this.titleViews = titleViews;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPerViewLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its layout_
    // attributes in the XML are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPerViewLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand means bind always receives the FrameLayout root,
    // even when attachToParent is true; an attaching inflate would return the parent instead. A
    // true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pay_per_view_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPerViewLiveGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, leaving
    // id set to the id that just failed. Code after the block runs only on such a break, because
    // the successful path returns inside it.
    missingId: {
      id = R.id.ad_background;
      // Each typed local relies on findChildViewById's generic return type. A view whose real
      // class differs from the declared one therefore throws ClassCastException at the assignment
      // rather than producing the missing-id message.
      ImageView adBackground = ViewBindings.findChildViewById(rootView, id);
      if (adBackground == null) {
        break missingId;
      }

      id = R.id.away_goals_list;
      RecyclerView awayGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (awayGoalsList == null) {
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

      id = R.id.barrier_goal_lists;
      Barrier barrierGoalLists = ViewBindings.findChildViewById(rootView, id);
      if (barrierGoalLists == null) {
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

      id = R.id.home_goals_list;
      RecyclerView homeGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (homeGoalsList == null) {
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

      // An include is found by its root id like any view, and the nested binding then resolves the
      // children under that root. The null check must come first because the nested bind takes a
      // non-null view. Any exception the nested bind throws passes out of this method unchanged,
      // and no holder is built.
      id = R.id.keyMomentsContainer;
      View keyMomentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyMomentsContainer == null) {
        break missingId;
      }
      LayoutPpvKeyMomentsBinding binding_keyMomentsContainer = LayoutPpvKeyMomentsBinding.bind(keyMomentsContainer);

      id = R.id.layoutGoogleAdView;
      LinearLayoutCompat layoutGoogleAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAdView == null) {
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

      // The same two steps, find the include root and then bind it, repeat for each remaining
      // include. The nested binds run in this listed order, so a failure in an earlier one skips
      // every later lookup.
      id = R.id.network_loading_error;
      View networkLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (networkLoadingError == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkLoadingError = LayoutNetworkErrorBinding.bind(networkLoadingError);

      id = R.id.no_live_game_layout;
      View noLiveGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLiveGameLayout == null) {
        break missingId;
      }
      LayoutNoLiveGameBinding binding_noLiveGameLayout = LayoutNoLiveGameBinding.bind(noLiveGameLayout);

      id = R.id.not_logged_in;
      View notLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedIn == null) {
        break missingId;
      }
      LayoutNotLoggedPvvBinding binding_notLoggedIn = LayoutNotLoggedPvvBinding.bind(notLoggedIn);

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

      id = R.id.teams_buttons;
      MaterialButton teamsButtons = ViewBindings.findChildViewById(rootView, id);
      if (teamsButtons == null) {
        break missingId;
      }

      id = R.id.title_views;
      View titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }
      LayoutPpvTitleViewsBinding binding_titleViews = LayoutPpvTitleViewsBinding.bind(titleViews);

      // videoPlayer is the last lookup. A layout where only it is missing still runs every earlier
      // lookup and all five nested binds before failing, and the message then ends in
      // ":id/videoPlayer".
      id = R.id.videoPlayer;
      StreamAmgPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Plain views are passed as found, while the five include slots receive the nested binding
      // objects rather than the raw include roots. The FrameLayout cast throws ClassCastException
      // if the layout root has another type.
      return new FragmentPayPerViewLiveGameBinding((FrameLayout) rootView, adBackground,
          awayGoalsList, awayScoreTextView, awayTeamBadgeImageView, barrierGoalLists,
          contentScroller, divider, endGuideline, homeGoalsList, homeScoreTextView,
          homeTeamBadgeImageView, binding_keyMomentsContainer, layoutGoogleAdView,
          liveMatchInfoConstraintLayout, loadingSpinner, binding_networkLoadingError,
          binding_noLiveGameLayout, binding_notLoggedIn, scoreDividerView, startGuideline,
          teamsButtons, binding_titleViews, videoPlayer);
    }
    // Runs only after a break, with id holding the id that failed. getResourceName turns it into a
    // package:id/entry string for the message, for example <package>:id/loading_spinner when the
    // spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
