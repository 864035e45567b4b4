/*
 * Gives typed access to a video list card layout and holds the Video it shows. Two implementations
 * fill these shared fields from their own view slots. topBar is set only by the default mapping
 * and videoPlayImage only by the sw600dp mapping; the other mapping passes null for each. inflate
 * builds R.layout.item_video_list_article and bind wraps a view already built from it, with the
 * default component used when none is given.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.video.Video;

public abstract class ItemVideoListArticleBinding extends ViewDataBinding {
  @NonNull
  public final PlaylistToggleButtonBinding playlistToggleButton;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoListItemHeadline;

  @NonNull
  public final ImageView videoListItemImage;

  @NonNull
  public final ImageView videoPlayImage;

  /**
   * Stored by setVideo and returned by getVideo; it may be null.
   */
  @Bindable
  protected Video mVideo;

  protected ItemVideoListArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlaylistToggleButtonBinding playlistToggleButton, ImageView timeIcon,
      View topBar, TextView videoDuration, TextView videoListItemHeadline,
      ImageView videoListItemImage, ImageView videoPlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistToggleButton = playlistToggleButton;
    this.timeIcon = timeIcon;
    this.topBar = topBar;
    this.videoDuration = videoDuration;
    this.videoListItemHeadline = videoListItemHeadline;
    this.videoListItemImage = videoListItemImage;
    this.videoPlayImage = videoPlayImage;
  }

  /**
   * Each implementation stores the argument in mVideo.
   */
  public abstract void setVideo(@Nullable Video Video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoListArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemVideoListArticleBinding>inflateInternal(inflater, R.layout.item_video_list_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoListArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the card detached, so the caller must add it to a hierarchy
    // itself.
    return ViewDataBinding.<ItemVideoListArticleBinding>inflateInternal(inflater, R.layout.item_video_list_article, null, false, component);
  }

  @NonNull
  public static ItemVideoListArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view before the
    // cast.
    return (ItemVideoListArticleBinding)bind(component, view, R.layout.item_video_list_article);
  }
}
