/*
 * Gives typed access to the match center layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. The app bar and header sit in that coordinator alongside a tab layout, a
 * ViewPager, a content container and the mini player. inflate builds
 * R.layout.activity_match_center and hands the root to bind. bind resolves the six children in
 * order and either returns a full instance or throws naming the first missing view. getRoot is
 * typed as CoordinatorLayout to match.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;
import com.cylano.official.match_center.MatchCenterHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMatchCenterBinding implements ViewBinding {
  /**
   * The root type differs from the other screens' bindings, so code that passes getRoot where a
   * ConstraintLayout is expected will not compile.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentViewGroup;

  @NonNull
  public final MatchCenterHeaderView headerView;

  @NonNull
  public final AppBarLayout matchCenterAppBar;

  @NonNull
  public final TabLayout matchCenterTabLayout;

  @NonNull
  public final ViewPager matchCenterViewpager;

  @NonNull
  public final MiniPlayerView miniPlayer;

  /**
   * Reached only through bind, after all six lookups have returned non-null views.
   */
  private ActivityMatchCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentViewGroup, @NonNull MatchCenterHeaderView headerView,
      @NonNull AppBarLayout matchCenterAppBar, @NonNull TabLayout matchCenterTabLayout,
      @NonNull ViewPager matchCenterViewpager, @NonNull MiniPlayerView miniPlayer) {
    this.rootView = rootView;
    this.contentViewGroup = contentViewGroup;
    this.headerView = headerView;
    this.matchCenterAppBar = matchCenterAppBar;
    this.matchCenterTabLayout = matchCenterTabLayout;
    this.matchCenterViewpager = matchCenterViewpager;
    this.miniPlayer = miniPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached; the caller places getRoot, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, so bind receives the CoordinatorLayout root itself.
    // A requested attach is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its search. A break therefore carries the exact missing ID to the
    // message built below.
    missingId: {
      id = R.id.contentViewGroup;
      ConstraintLayout contentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentViewGroup == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The header is found through the MatchCenterHeaderView type, so the view under this ID must
      // be of that class.
      MatchCenterHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.matchCenterAppBar;
      AppBarLayout matchCenterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterAppBar == null) {
        break missingId;
      }

      id = R.id.matchCenterTabLayout;
      TabLayout matchCenterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterTabLayout == null) {
        break missingId;
      }

      id = R.id.matchCenterViewpager;
      ViewPager matchCenterViewpager = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterViewpager == null) {
        break missingId;
      }

      // The mini player uses the same mini_player ID as on the chants and main screens, but it is
      // resolved only inside this layout's root.
      id = R.id.mini_player;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout fails with ClassCastException if the layout's root is changed
      // to another type.
      return new ActivityMatchCenterBinding((CoordinatorLayout) rootView, contentViewGroup,
          headerView, matchCenterAppBar, matchCenterTabLayout, matchCenterViewpager, miniPlayer);
    }
    // For example, if the tab layout were absent, the text would end with the resource name of
    // R.id.matchCenterTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
