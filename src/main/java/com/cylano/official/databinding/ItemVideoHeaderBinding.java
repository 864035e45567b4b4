/*
 * Gives typed access to a header row layout that holds one date text view and a bindable date
 * string. Callers get an instance from inflate, which builds views from
 * R.layout.item_video_header, or from bind, which wraps a view already built from it. Each
 * overload without a component passes DataBindingUtil's default component. The concrete subclass
 * implements setDate and writes the stored value into videoDate on the next binding pass.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public abstract class ItemVideoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoDate;

  /**
   * Holds the last value handed to setDate, and may be null; getDate returns it as stored.
   */
  @Bindable
  protected String mDate;

  protected ItemVideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView videoDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoDate = videoDate;
  }

  public abstract void setDate(@Nullable String Date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemVideoHeaderBinding>inflateInternal(inflater, R.layout.item_video_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the view detached, so the caller must add it to a hierarchy
    // itself.
    return ViewDataBinding.<ItemVideoHeaderBinding>inflateInternal(inflater, R.layout.item_video_header, null, false, component);
  }

  @NonNull
  public static ItemVideoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view before the
    // cast.
    return (ItemVideoHeaderBinding)bind(component, view, R.layout.item_video_header);
  }
}
