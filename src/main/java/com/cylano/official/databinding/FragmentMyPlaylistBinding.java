/*
 * Binds the playlist screen's FrameLayout root to its progress bar, its video RecyclerView and its
 * empty-playlist TextView. Callers either inflate the layout or pass an existing root to bind.
 * bind looks up the three children by id in a fixed order and returns a binding only when all are
 * present; otherwise it throws, naming the first id that was absent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * View binding for fragment_my_playlist: the saved videos list, its loading spinner and the empty-playlist text.
 */
public final class FragmentMyPlaylistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView myPlaylistRecyclerView;

  @NonNull
  public final TextView noPlaylistLayout;

  /**
   * Reached only from bind, so every argument has already been found and is non-null.
   */
  private FragmentMyPlaylistBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading, @NonNull RecyclerView myPlaylistRecyclerView, @NonNull TextView noPlaylistLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.myPlaylistRecyclerView = myPlaylistRecyclerView;
    this.noPlaylistLayout = noPlaylistLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last searched, so after a break it names the missing view. For
    // example, a layout without the RecyclerView stops at myPlaylistRecyclerView even if
    // noPlaylistLayout is also absent.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.myPlaylistRecyclerView;
      RecyclerView myPlaylistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myPlaylistRecyclerView == null) {
        break missingId;
      }

      id = R.id.noPlaylistLayout;
      TextView noPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPlaylistLayout == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast with ClassCastException.
      return new FragmentMyPlaylistBinding((FrameLayout) rootView, loading, myPlaylistRecyclerView, noPlaylistLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any view tree that lacks one of the three required ids, with the id's resource
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
