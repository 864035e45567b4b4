/*
 * Abstract holder for the most-popular video item layout that exposes each named child view as a
 * final field, including a nested binding for the playlist toggle, and leaves the binding logic to
 * a subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_most_popular_video. Every bind overload goes through ViewDataBinding.bind with
 * that same layout id. When no component is given, DataBindingUtil's default component is used. No
 * bindable variables are declared here.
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

public abstract class ItemMostPopularVideoBinding extends ViewDataBinding {
  /**
   * This is a binding object rather than a View, because the subclass wraps the included toggle
   * layout in its own binding.
   */
  @NonNull
  public final PlaylistToggleButtonBinding playlistToggleButton;

  @NonNull
  public final TextView popularNumberText;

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

  /**
   * This constructor only stores what the subclass extracted from the mapped layout;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ItemMostPopularVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaylistToggleButtonBinding playlistToggleButton, TextView popularNumberText,
      ImageView timeIcon, View topBar, TextView videoDuration, TextView videoListItemHeadline,
      ImageView videoListItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistToggleButton = playlistToggleButton;
    this.popularNumberText = popularNumberText;
    this.timeIcon = timeIcon;
    this.topBar = topBar;
    this.videoDuration = videoDuration;
    this.videoListItemHeadline = videoListItemHeadline;
    this.videoListItemImage = videoListItemImage;
  }

  @NonNull
  public static ItemMostPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMostPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMostPopularVideoBinding>inflateInternal(inflater, R.layout.item_most_popular_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMostPopularVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMostPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent-derived layout params are
    // applied.
    return ViewDataBinding.<ItemMostPopularVideoBinding>inflateInternal(inflater, R.layout.item_most_popular_video, null, false, component);
  }

  public static ItemMostPopularVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMostPopularVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding implementation for the view, and the result is cast to
    // this abstract type.
    return (ItemMostPopularVideoBinding)bind(component, view, R.layout.item_most_popular_video);
  }
}
