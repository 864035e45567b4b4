/*
 * Gives typed access to the views of the hero video layout: duration text, duration icon, main
 * image, a side bar view and title text. It declares no bindable variables, so callers fill these
 * views directly through the public fields. Instances come from inflate, which builds
 * R.layout.item_video_hero, or from bind, which wraps a view already built from that layout.
 * Overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemVideoHeroBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so only general View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View sideBar;

  @NonNull
  public final TextView title;

  protected ItemVideoHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, ImageView durationIcon, ImageView image, View sideBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.durationIcon = durationIcon;
    this.image = image;
    this.sideBar = sideBar;
    this.title = title;
  }

  @NonNull
  public static ItemVideoHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned root view.
    return ViewDataBinding.<ItemVideoHeroBinding>inflateInternal(inflater, R.layout.item_video_hero, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag build a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemVideoHeroBinding>inflateInternal(inflater, R.layout.item_video_hero, null, false, component);
  }

  @NonNull
  public static ItemVideoHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view before the
    // cast.
    return (ItemVideoHeroBinding)bind(component, view, R.layout.item_video_hero);
  }
}
