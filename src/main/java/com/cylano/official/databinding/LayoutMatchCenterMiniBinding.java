/*
 * Exposes the three child views of R.layout.layout_match_center_mini, two ImageViews and a
 * TextView, as fields of a binding rooted at the layout's own ConstraintLayout. The inflate
 * overloads build the layout, may add it to a parent and pass it to bind. bind throws with the
 * name of the first missing view.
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

public final class LayoutMatchCenterMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayBadgeImageView;

  @NonNull
  public final ImageView homeBadgeImageView;

  @NonNull
  public final TextView scoreTextView;

  private LayoutMatchCenterMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayBadgeImageView, @NonNull ImageView homeBadgeImageView,
      @NonNull TextView scoreTextView) {
    this.rootView = rootView;
    this.awayBadgeImageView = awayBadgeImageView;
    this.homeBadgeImageView = homeBadgeImageView;
    this.scoreTextView = scoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchCenterMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchCenterMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_match_center_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchCenterMiniBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order away badge, home badge, score. The block is left at the first
    // failure, with id set to that view's resource id.
    missingId: {
      id = R.id.awayBadgeImageView;
      ImageView awayBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (awayBadgeImageView == null) {
        break missingId;
      }

      id = R.id.homeBadgeImageView;
      ImageView homeBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeBadgeImageView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new LayoutMatchCenterMiniBinding((ConstraintLayout) rootView, awayBadgeImageView,
          homeBadgeImageView, scoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
