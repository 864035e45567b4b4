/*
 * Binds the match commentary layout, whose ConstraintLayout root holds an included error section,
 * a play-by-play list and a SwipeRefreshLayout. The inflate overloads create the root and defer to
 * bind. bind resolves errorContainer, the list and the refresh layout in that order and throws on
 * the first missing one, giving its resource name.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchCommentaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  @NonNull
  public final RecyclerView matchPlayByPlayRecyclerView;

  /**
   * Looked up under the layout id swipe_refresh, not a name matching this field; a missing-view
   * message shows swipe_refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMatchCommentaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull RecyclerView matchPlayByPlayRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.matchPlayByPlayRecyclerView = matchPlayByPlayRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCommentaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View errorContainer;
      id = R.id.errorContainer;
      errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The include is wrapped right after it is found and before the list lookup, so the order of
      // checks matches the order the exception can report.
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.matchPlayByPlayRecyclerView;
      RecyclerView matchPlayByPlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayByPlayRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentMatchCommentaryBinding((ConstraintLayout) rootView, binding_errorContainer,
          matchPlayByPlayRecyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
