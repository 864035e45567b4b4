/*
 * Abstract data-binding holder for the news list item layout, exposing a date header TextView and
 * a NestedRecyclerView. No bindable variables are declared, so it only gives typed access to those
 * two views, and a subclass supplies the view mapping. The inflate overloads use
 * R.layout.item_news_list through ViewDataBinding.inflateInternal. bind uses ViewDataBinding.bind,
 * and both fall back to DataBindingUtil's default component.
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
import com.cylano.official.custom_views.NestedRecyclerView;

public abstract class ItemNewsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateHeader;

  /**
   * Typed as the project's NestedRecyclerView, so the view in the layout has to be that class for
   * the mapping to succeed.
   */
  @NonNull
  public final NestedRecyclerView listRecyclerview;

  /**
   * Stores the views the subclass pulled from the mapped layout; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ItemNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateHeader, NestedRecyclerView listRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateHeader = dateHeader;
    this.listRecyclerview = listRecyclerview;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsListBinding>inflateInternal(inflater, R.layout.item_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsListBinding>inflateInternal(inflater, R.layout.item_news_list, null, false, component);
  }

  public static ItemNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the implementation, and the result is cast to this abstract type.
    return (ItemNewsListBinding)bind(component, view, R.layout.item_news_list);
  }
}
