/*
 * Declares a data-binding class for R.layout.item_match_news_header that exposes one TextView and
 * a bindable date string. setDate is abstract, so objects returned by inflate and bind belong to a
 * concrete subclass that applies the value. getDate simply reads the stored mDate. Every inflate
 * and bind overload funnels into ViewDataBinding's internal helpers for this layout. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemMatchNewsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView matchNewsDate;

  /**
   * Holds the last value given to setDate; it starts as null, which is also what getDate returns
   * before any set.
   */
  @Bindable
  protected String mDate;

  /**
   * The component, root and local field count go straight to ViewDataBinding, which uses them for
   * its own bookkeeping of observed fields.
   */
  protected ItemMatchNewsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView matchNewsDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchNewsDate = matchNewsDate;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static ItemMatchNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the inflater can attach the new view.
    return ViewDataBinding.<ItemMatchNewsHeaderBinding>inflateInternal(inflater, R.layout.item_match_news_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMatchNewsHeaderBinding>inflateInternal(inflater, R.layout.item_match_news_header, null, false, component);
  }

  @NonNull
  public static ItemMatchNewsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchNewsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id and casts the result. The view passed
    // in must have been inflated from this layout for the binding to match it.
    return (ItemMatchNewsHeaderBinding)bind(component, view, R.layout.item_match_news_header);
  }
}
