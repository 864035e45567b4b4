/*
 * Exposes the RecyclerView and title TextView of the playlist list item layout, plus the static
 * ways to get a binding for it. Every inflate and bind overload ends in inflateInternal or bind
 * with R.layout.item_video_playlist_list. The short forms fill in
 * DataBindingUtil.getDefaultComponent(), and inflate without a parent passes null and false, so
 * the view is not attached.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

/**
 * Binding for R.layout.item_video_playlist_list. It declares no variables.
 */
public abstract class ItemVideoPlaylistListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerview;

  @NonNull
  public final TextView playlistTitle;

  /**
   * The generated subclass calls this with views already found in the inflated tree. The fields
   * are final, so these views stay fixed for the life of the binding.
   */
  protected ItemVideoPlaylistListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listRecyclerview, TextView playlistTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerview = listRecyclerview;
    this.playlistTitle = playlistTitle;
  }

  @NonNull
  public static ItemVideoPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated subclass the library builds, and the cast target must
    // agree with it.
    return ViewDataBinding.<ItemVideoPlaylistListBinding>inflateInternal(inflater, R.layout.item_video_playlist_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoPlaylistListBinding>inflateInternal(inflater, R.layout.item_video_playlist_list, null, false, component);
  }

  @NonNull
  public static ItemVideoPlaylistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlaylistListBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws ClassCastException if what bind returns is not an ItemVideoPlaylistListBinding.
    return (ItemVideoPlaylistListBinding)bind(component, view, R.layout.item_video_playlist_list);
  }
}
