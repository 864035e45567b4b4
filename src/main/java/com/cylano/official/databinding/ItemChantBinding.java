/*
 * Exposes the two text views of the item_chant layout through the data binding library. The
 * inflate and bind overloads forward to that library, using the default binding component unless a
 * deprecated overload supplies one, and the library builds the binding for this layout.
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

public abstract class ItemChantBinding extends ViewDataBinding {
  @NonNull
  public final TextView chantNumber;

  @NonNull
  public final TextView chantTitle;

  /**
   * Protected because the data binding library creates instances. The local field count tells
   * ViewDataBinding how many observed fields it will track.
   */
  protected ItemChantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chantNumber, TextView chantTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chantNumber = chantNumber;
    this.chantTitle = chantTitle;
  }

  @NonNull
  public static ItemChantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so attaching is done by the library rather
    // than by a manual addView.
    return ViewDataBinding.<ItemChantBinding>inflateInternal(inflater, R.layout.item_chant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned binding's root starts detached.
    return ViewDataBinding.<ItemChantBinding>inflateInternal(inflater, R.layout.item_chant, null, false, component);
  }

  public static ItemChantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChantBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by the item_chant layout id, so the cast holds only for a view
    // inflated from that layout.
    return (ItemChantBinding)bind(component, view, R.layout.item_chant);
  }
}
