/*
 * Binds one video category page: a RecyclerView of videos, a loading spinner and an included
 * no-video message, all under a FrameLayout root. bind looks up the direct children by id. For the
 * included layout, it wraps the found view in its own LayoutNoVideoErrorBinding, so callers reach
 * the message's views through noVideoLayout. Any missing view makes bind throw instead of
 * returning a partial binding.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * View binding for fragment_video_category: the category list, its spinner and the included no-video message.
 */
public final class FragmentVideoCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  /**
   * A nested binding rather than a plain View, so the included layout's own children are reached
   * as noVideoLayout's fields.
   */
  @NonNull
  public final LayoutNoVideoErrorBinding noVideoLayout;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentVideoCategoryBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading, @NonNull LayoutNoVideoErrorBinding noVideoLayout, @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.noVideoLayout = noVideoLayout;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request. bind works on the root the same way
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_video_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Only the included layout's root is looked up here; its children are checked by the nested
      // bind below.
      id = R.id.noVideoLayout;
      View noVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLayout == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the nested bind throws first.
      // videoRecyclerView is then never checked, and the message names the included layout's id
      // instead.
      LayoutNoVideoErrorBinding binding_noVideoLayout = LayoutNoVideoErrorBinding.bind(noVideoLayout);

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast matches the declared root type; another root element would fail at
      // this cast.
      return new FragmentVideoCategoryBinding((FrameLayout) rootView, loading, binding_noVideoLayout, videoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
