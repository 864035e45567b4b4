/*
 * Gives typed access to the full-screen league table layout: a close icon, a RecyclerView for the
 * table and three toolbar views. Two of the toolbar views are plain View instances used as
 * background and divider. Either inflate overload builds
 * R.layout.activity_league_table_full_screen and hands it to bind. bind resolves the five children
 * in order and returns a populated binding, or throws a NullPointerException naming the first
 * absent ID.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ActivityLeagueTableFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView leagueTableRvFullscreen;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup; callers cannot use
   * subclass methods without a cast.
   */
  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final View toolbarBackgroundDivider;

  @NonNull
  public final TextView toolbarText;

  /**
   * Called only from bind once all five lookups have returned non-null views.
   */
  private ActivityLeagueTableFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView leagueTableRvFullscreen,
      @NonNull View toolbarBackground, @NonNull View toolbarBackgroundDivider,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.leagueTableRvFullscreen = leagueTableRvFullscreen;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBackgroundDivider = toolbarBackgroundDivider;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueTableFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueTableFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. That keeps root as the inflated layout, which bind
    // requires; the optional addView follows.
    View root = inflater.inflate(R.layout.activity_league_table_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueTableFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, and the first null ends the block with id pointing at that
    // view.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.league_table_rv_fullscreen;
      RecyclerView leagueTableRvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (leagueTableRvFullscreen == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The divider and the background are separate IDs; both must exist even though they share
      // the plain View type.
      id = R.id.toolbar_background_divider;
      View toolbarBackgroundDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another root type raises ClassCastException
      // here rather than the missing-view error.
      return new ActivityLeagueTableFullScreenBinding((ConstraintLayout) rootView, closeButton,
          leagueTableRvFullscreen, toolbarBackground, toolbarBackgroundDivider, toolbarText);
    }
    // Produces a message such as "Missing required view with ID:
    // com.cylano.official:id/toolbar_text" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
