/*
 * Gives typed access to the empty_video layout through the data binding library: the inflate
 * overloads create that layout, and the bind overloads wrap a view already inflated from it. Each
 * path returns an instance that exposes emptyPlaylistText. Overloads without a component argument
 * forward to their deprecated counterparts, passing DataBindingUtil.getDefaultComponent().
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public abstract class EmptyVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyPlaylistText;

  /**
   * Subclasses pass in the TextView taken from the layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected EmptyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyPlaylistText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyPlaylistText = emptyPlaylistText;
  }

  @NonNull
  public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.empty_video into root, attaching it only when attachToRoot
    // is true, and returns the binding the library creates for that layout.
    return ViewDataBinding.<EmptyVideoBinding>inflateInternal(inflater, R.layout.empty_video, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyVideoBinding>inflateInternal(inflater, R.layout.empty_video, null, false, component);
  }

  public static EmptyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from empty_video, because the result of
    // ViewDataBinding.bind is cast straight to this type.
    return (EmptyVideoBinding)bind(component, view, R.layout.empty_video);
  }
}
