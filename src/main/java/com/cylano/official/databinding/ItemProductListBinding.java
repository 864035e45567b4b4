/*
 * Declares the data-binding type for the item_product_list layout, exposing its two price texts,
 * the product image and name, and a nested binding for the pay button. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.item_product_list.
 * DataBindingUtil's default component is used when the caller supplies none. The class is
 * abstract, so the object returned is the concrete binding the data-binding library maps to this
 * layout, and the cast in each overload depends on that mapping.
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

public abstract class ItemProductListBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView oldPrice;

  /**
   * The pay button is a nested binding of its own layout, so its views are reached through this
   * field.
   */
  @NonNull
  public final ViewDefaultButtonRoundBinding payButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * The binding component, root and local field count go unchanged to ViewDataBinding; only the
   * five view fields are stored here.
   */
  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPrice, TextView oldPrice, ViewDefaultButtonRoundBinding payButton,
      ImageView productImage, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPrice = currentPrice;
    this.oldPrice = oldPrice;
    this.payButton = payButton;
    this.productImage = productImage;
    this.productName = productName;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload, so both entry points inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemProductListBinding)ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return (ItemProductListBinding)ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, null, false, bindingComponent);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View view) {
    // Passes the default component to the deprecated bind, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for view; the cast assumes it yields
    // an ItemProductListBinding.
    return (ItemProductListBinding)bind(bindingComponent, view, R.layout.item_product_list);
  }
}
