/*
 * Abstract binding for the news header layout that holds its date TextView and a bindable date
 * string. getDate reads mDate directly, while setDate is left to a subclass; the subclass in this
 * package stores the value, marks it dirty and schedules a rebind. The inflate and bind overloads
 * route through ViewDataBinding with R.layout.item_news_header, using DataBindingUtil's default
 * component when none is passed.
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

public abstract class ItemNewsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsDate;

  @Bindable
  protected String mDate;

  protected ItemNewsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsDate = newsDate;
  }

  @Nullable
  public String getDate() {
    // Returns the last value given to setDate, or null before any call.
    return mDate;
  }

  /**
   * getDate reads mDate, so an implementation has to store the value there for the getter to see
   * it.
   */
  public abstract void setDate(@Nullable String date);

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ItemNewsHeaderBinding>inflateInternal(inflater, R.layout.item_news_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsHeaderBinding>inflateInternal(inflater, R.layout.item_news_header, null, false, component);
  }

  public static ItemNewsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsHeaderBinding)bind(component, view, R.layout.item_news_header);
  }
}
