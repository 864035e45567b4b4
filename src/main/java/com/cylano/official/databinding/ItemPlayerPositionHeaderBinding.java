/*
 * Declares the data-binding contract for item_player_position_header: one TextView and a String
 * position variable. A concrete subclass supplies setPosition and the binding logic, while this
 * class keeps the value in mPosition and provides static inflate and bind entry points. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones, which
 * do the work through ViewDataBinding.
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

public abstract class ItemPlayerPositionHeaderBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes this field, so getPosition returns null until a subclass stores a
   * value.
   */
  @Bindable
  protected String mPosition;

  @NonNull
  public final TextView textPlayerPosition;

  protected ItemPlayerPositionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPlayerPosition) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.textPlayerPosition = textPlayerPosition;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPlayerPositionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerPositionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_position_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerPositionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerPositionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no parent layout params and is not attached.
    return ViewDataBinding.<ItemPlayerPositionHeaderBinding>inflateInternal(inflater, R.layout.item_player_position_header, null, false, component);
  }

  public static ItemPlayerPositionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerPositionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to create for the view; the result is cast
    // to this type.
    return (ItemPlayerPositionHeaderBinding)bind(component, view, R.layout.item_player_position_header);
  }
}
