/*
 * Inflates or binds the match-center news-and-videos layout and keeps typed references to its
 * scrolling root, its included error section and its video list. Both inflate overloads create a
 * root view and hand it to bind. bind looks up each required child by id in a fixed order, and it
 * stops at the first one that is absent and throws with that view's resource name.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchCenterNewsAndVideosBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the inflated root to NestedScrollView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the included error layout wrapped in its own binding, not the bare include view.
   */
  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentMatchCenterNewsAndVideosBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCenterNewsAndVideosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCenterNewsAndVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater only builds layout params from
    // it. Attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_match_center_news_and_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCenterNewsAndVideosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View errorContainer;
      id = R.id.errorContainer;
      errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      return new FragmentMatchCenterNewsAndVideosBinding((NestedScrollView) rootView,
          binding_errorContainer, videoRecyclerView);
    }
    // Example: if errorContainer is found but videoRecyclerView is absent, id still holds
    // R.id.videoRecyclerView here, and the message ends with a name in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
