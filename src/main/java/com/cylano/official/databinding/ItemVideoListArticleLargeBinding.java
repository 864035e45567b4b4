/*
 * Gives typed access to the large list card layout, with description and headline text, a large
 * image and a play image, and holds the Video it shows. The implementation copies the Video's
 * title into videoListItemHeadline during a binding pass, and callers fill the other views.
 * inflate builds R.layout.item_video_list_article_large and bind wraps a view already built from
 * it. Each overload without a component uses DataBindingUtil's default component.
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

public abstract class ItemVideoListArticleLargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoListItemDescription;

  @NonNull
  public final TextView videoListItemHeadline;

  @NonNull
  public final ImageView videoListItemImageLarge;

  @NonNull
  public final ImageView videoPlayImage;

  /**
   * Holds the value from setVideo; a null Video is allowed and leads to a null title being passed
   * to the headline on the next pass.
   */
  @Bindable
  protected Video mVideo;

  protected ItemVideoListArticleLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView videoListItemDescription, TextView videoListItemHeadline,
      ImageView videoListItemImageLarge, ImageView videoPlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoListItemDescription = videoListItemDescription;
    this.videoListItemHeadline = videoListItemHeadline;
    this.videoListItemImageLarge = videoListItemImageLarge;
    this.videoPlayImage = videoPlayImage;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the headline
   * changes on the next binding pass, not inside this call.
   */
  public abstract void setVideo(@Nullable Video Video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoListArticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListArticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<ItemVideoListArticleLargeBinding>inflateInternal(inflater, R.layout.item_video_list_article_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoListArticleLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListArticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the card detached, so the caller must add it to a hierarchy
    // itself.
    return ViewDataBinding.<ItemVideoListArticleLargeBinding>inflateInternal(inflater, R.layout.item_video_list_article_large, null, false, component);
  }

  @NonNull
  public static ItemVideoListArticleLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListArticleLargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view before the
    // cast.
    return (ItemVideoListArticleLargeBinding)bind(component, view, R.layout.item_video_list_article_large);
  }
}
