/*
 * Declares the three views of the recommended video item and the video variable they show.
 * setVideo is left to the generated subclass, which stores into the protected mVideo field and
 * schedules the text update. The static inflate and bind overloads all end in inflateInternal or
 * bind with R.layout.item_video_recommended. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate unattached.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.video.Video;

/**
 * Binding for R.layout.item_video_recommended with the variable video: its title and duration are bound to the headline and duration views.
 */
public abstract class ItemVideoRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoListItemHeadline;

  @NonNull
  public final ImageView videoListItemImage;

  /**
   * The subclass passes in views it has already looked up from the inflated tree. They stay fixed
   * once set.
   */
  protected ItemVideoRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView videoDuration, TextView videoListItemHeadline, ImageView videoListItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoDuration = videoDuration;
    this.videoListItemHeadline = videoListItemHeadline;
    this.videoListItemImage = videoListItemImage;
  }

  /**
   * setVideo in the subclass writes this field and executeBindings reads it there. It is null
   * until a video is set.
   */
  protected Video mVideo;

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    // Returns the last value given to setVideo, which may be null. If the rebind has not run yet,
    // the views may not show it.
    return mVideo;
  }

  @NonNull
  public static ItemVideoRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated subclass the library creates for this call.
    return ViewDataBinding.<ItemVideoRecommendedBinding>inflateInternal(inflater, R.layout.item_video_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoRecommendedBinding>inflateInternal(inflater, R.layout.item_video_recommended, null, false, component);
  }

  @NonNull
  public static ItemVideoRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws ClassCastException if bind returns a binding of another type.
    return (ItemVideoRecommendedBinding)bind(component, view, R.layout.item_video_recommended);
  }
}
