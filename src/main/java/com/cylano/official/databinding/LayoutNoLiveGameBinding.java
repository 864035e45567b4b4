/*
 * Exposes R.layout.layout_no_live_game as typed fields. It is a ConstraintLayout root with an
 * ImageView, title and subtitle TextViews, and a further TextView found under
 * R.id.upcoming_games_button. inflate creates the layout and optionally adds it to a parent. bind
 * checks the four children in order and returns a binding only when all are present, otherwise it
 * throws with the first missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutNoLiveGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView matchErrorImageView;

  /**
   * Same object as getRoot(), because bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout matchErrorLayout;

  @NonNull
  public final TextView matchErrorTextSubtitle;

  @NonNull
  public final TextView matchErrorTextTitle;

  /**
   * Backed by the view with id upcoming_games_button. The field name does not match that id's
   * spelling, so look for the underscored form in the layout.
   */
  @NonNull
  public final TextView upcomingGamesButton;

  private LayoutNoLiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView matchErrorImageView, @NonNull ConstraintLayout matchErrorLayout,
      @NonNull TextView matchErrorTextSubtitle, @NonNull TextView matchErrorTextTitle,
      @NonNull TextView upcomingGamesButton) {
    this.rootView = rootView;
    this.matchErrorImageView = matchErrorImageView;
    this.matchErrorLayout = matchErrorLayout;
    this.matchErrorTextSubtitle = matchErrorTextSubtitle;
    this.matchErrorTextTitle = matchErrorTextTitle;
    this.upcomingGamesButton = upcomingGamesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_no_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLiveGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.matchErrorImageView;
      ImageView matchErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorImageView == null) {
        break missingId;
      }

      // The root itself serves as this field, so there is no lookup or missing-id check for it. A
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout matchErrorLayout = (ConstraintLayout) rootView;

      id = R.id.matchErrorTextSubtitle;
      TextView matchErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.matchErrorTextTitle;
      TextView matchErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorTextTitle == null) {
        break missingId;
      }

      // This is the last check. If the view is missing, the thrown message ends in
      // id/upcoming_games_button rather than in the field's name.
      id = R.id.upcoming_games_button;
      TextView upcomingGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGamesButton == null) {
        break missingId;
      }

      return new LayoutNoLiveGameBinding((ConstraintLayout) rootView, matchErrorImageView,
          matchErrorLayout, matchErrorTextSubtitle, matchErrorTextTitle, upcomingGamesButton);
    }
    // id holds the resource id of the first required view that was not found, since each lookup
    // sets it before testing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
