/*
 * Binds the main screen layout: bottom navigation, mini player, fragment host, floating action
 * button, a constraint barrier, a sponsored header, and a toolbar inside its own container.
 * inflate creates R.layout.activity_main and passes the root to bind. bind looks up each child by
 * ID in sequence, wrapping the included toolbar in LayoutToolbarMainActivityBinding. A complete
 * instance is returned only when all eight are present; otherwise a NullPointerException reports
 * the first missing resource name. getRoot returns the top ConstraintLayout.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;
import com.cylano.official.custom_views.SponsoredHeaderView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FloatingActionButton newChatButton;

  /**
   * A Barrier is a helper object of ConstraintLayout that takes part in layout and is not drawn.
   * It is still bound, so the layout must keep this ID.
   */
  @NonNull
  public final Barrier playerBarrier;

  @NonNull
  public final SponsoredHeaderView sponsorHeader;

  /**
   * Holds a nested binding rather than a raw view, so toolbar children are reached as
   * toolbarLayout plus the field name.
   */
  @NonNull
  public final LayoutToolbarMainActivityBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout toolbarLayoutContainer;

  /**
   * Only bind constructs this, so every argument, the nested toolbar binding included, was found
   * first.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavBar, @NonNull MiniPlayerView miniPlayer,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FloatingActionButton newChatButton, @NonNull Barrier playerBarrier,
      @NonNull SponsoredHeaderView sponsorHeader, @NonNull LayoutToolbarMainActivityBinding toolbarLayout,
      @NonNull ConstraintLayout toolbarLayoutContainer) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.miniPlayer = miniPlayer;
    this.navHostFragment = navHostFragment;
    this.newChatButton = newChatButton;
    this.playerBarrier = playerBarrier;
    this.sponsorHeader = sponsorHeader;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayoutContainer = toolbarLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied; callers typically hand getRoot to setContentView themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attachment, if
    // requested, happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. A failed step breaks out so the error path knows which
    // view was missing.
    missingId: {
      id = R.id.bottomNavBar;
      BottomNavigationView bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.mini_player;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.new_chat_button;
      FloatingActionButton newChatButton = ViewBindings.findChildViewById(rootView, id);
      if (newChatButton == null) {
        break missingId;
      }

      id = R.id.player_barrier;
      Barrier playerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (playerBarrier == null) {
        break missingId;
      }

      id = R.id.sponsorHeader;
      // Looked up as the SponsoredHeaderView type, so the layout must declare that class under
      // this ID or the assignment fails.
      SponsoredHeaderView sponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (sponsorHeader == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The raw toolbar view becomes a typed binding at once. Its own bind throws if the toolbar
      // layout lacks any of its required children.
      LayoutToolbarMainActivityBinding binding_toolbarLayout = LayoutToolbarMainActivityBinding.bind(toolbarLayout);

      // The container is checked after the toolbar, so a layout missing both reports the toolbar
      // first.
      id = R.id.toolbarLayoutContainer;
      ConstraintLayout toolbarLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutContainer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavBar, miniPlayer,
          navHostFragment, newChatButton, playerBarrier, sponsorHeader, binding_toolbarLayout,
          toolbarLayoutContainer);
    }
    // Maps the last attempted ID to its "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
