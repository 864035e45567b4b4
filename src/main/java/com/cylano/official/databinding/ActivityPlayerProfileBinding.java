/*
 * Binds the activity_player_profile layout. Inflate creates the tree, then bind finds the app bar,
 * mini player, profile image, tab layout, view pager, sponsor header and included toolbar,
 * checking each in turn. Only after all of them are found does it build the binding, with every
 * view in a public final field. The first missing id, in that order, is thrown as a
 * NullPointerException carrying the id's resource name. Callers use getRoot as the content view
 * and the fields to wire up tabs, pager and header.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;
import com.cylano.official.custom_views.SponsoredHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The app bar, image, tabs and pager are bound as separate fields. Linking the TabLayout to the
   * ViewPager is left to callers.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final ImageView playerProfileImage;

  @NonNull
  public final TabLayout playerProfileTabLayout;

  @NonNull
  public final ViewPager playerProfileViewPager;

  @NonNull
  public final SponsoredHeaderView sponsorHeader;

  /**
   * The toolbar include is exposed as a nested binding, not as a raw view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityPlayerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MiniPlayerView miniPlayer,
      @NonNull ImageView playerProfileImage, @NonNull TabLayout playerProfileTabLayout,
      @NonNull ViewPager playerProfileViewPager, @NonNull SponsoredHeaderView sponsorHeader,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    // Each field is set once and is final, so the binding never changes after construction.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.miniPlayer = miniPlayer;
    this.playerProfileImage = playerProfileImage;
    this.playerProfileTabLayout = playerProfileTabLayout;
    this.playerProfileViewPager = playerProfileViewPager;
    this.sponsorHeader = sponsorHeader;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // ConstraintLayout. addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is set before each lookup, so on a break it holds the first view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mini_player;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.playerProfileImage;
      ImageView playerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileImage == null) {
        break missingId;
      }

      id = R.id.playerProfileTabLayout;
      TabLayout playerProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileTabLayout == null) {
        break missingId;
      }

      id = R.id.playerProfileViewPager;
      // The returned view is typed as ViewPager, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ViewPager playerProfileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileViewPager == null) {
        break missingId;
      }

      id = R.id.sponsorHeader;
      SponsoredHeaderView sponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (sponsorHeader == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar's own bind checks its children and can throw before this binding is built.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only after all seven lookups succeed, so every argument is non-null.
      return new ActivityPlayerProfileBinding((ConstraintLayout) rootView, appBarLayout, miniPlayer,
          playerProfileImage, playerProfileTabLayout, playerProfileViewPager, sponsorHeader,
          binding_toolbarLayout);
    }
    // Reached only by a break. The id is turned into a name such as package:id/appBarLayout for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
