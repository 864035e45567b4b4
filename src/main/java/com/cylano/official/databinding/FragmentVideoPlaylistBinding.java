/*
 * Gives typed access to the single RecyclerView of a playlist's videos inside a FrameLayout root.
 * inflate builds the view from R.layout.fragment_video_playlist and calls bind, which either finds
 * the list by id or throws with its resource name.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * View binding for fragment_video_playlist: the list of the playlist's videos.
 */
public final class FragmentVideoPlaylistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView playlistVideosRecyclerview;

  /**
   * Private, so instances exist only after bind has found the list.
   */
  private FragmentVideoPlaylistBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView playlistVideosRecyclerview) {
    this.rootView = rootView;
    this.playlistVideosRecyclerview = playlistVideosRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; otherwise the caller attaches
    // getRoot() itself.
    View root = inflater.inflate(R.layout.fragment_video_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labelled block exits only when playlistVideosRecyclerview is
    // absent, and that is the id the exception reports.
    missingId: {
      id = R.id.playlistVideosRecyclerview;
      RecyclerView playlistVideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (playlistVideosRecyclerview == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout's top element has that type.
      return new FragmentVideoPlaylistBinding((FrameLayout) rootView, playlistVideosRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
