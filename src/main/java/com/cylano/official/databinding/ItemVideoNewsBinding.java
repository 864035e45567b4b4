package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

/**
 * Binding for item_video_news: the views the code reads, found by id.
 */
public abstract class ItemVideoNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView duration;

  protected ItemVideoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.TextView title,
      android.widget.TextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.duration = duration;
  }

  @NonNull
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoNewsBinding>inflateInternal(inflater, R.layout.item_video_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoNewsBinding)bind(component, view, R.layout.item_video_news);
  }
}
