/*
 * Declares the data binding for the overflow menu layout: a RecyclerView of additional overflow
 * items plus an OverflowObservables view model held as a bindable property. Subclasses supply
 * setViewModel. The static inflate and bind methods go through the default DataBindingComponent to
 * the library, which picks the implementation for the fragment_menu layout and returns it cast to
 * this type.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylano.official.R;
import com.cylano.official.menu.OverflowObservables;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView additionalOverflowItems;

  @Bindable
  protected OverflowObservables mViewModel;

  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView additionalOverflowItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalOverflowItems = additionalOverflowItems;
  }

  public abstract void setViewModel(@Nullable OverflowObservables viewModel);

  @Nullable
  public OverflowObservables getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library inflate fragment_menu and construct the matching
    // implementation class.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_menu layout for the library to return a binding of
    // this type.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
