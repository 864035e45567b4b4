/*
 * Gives typed access to six views of the item_player_video layout, four TextViews and two
 * ImageViews, so a caller can fill a player row without looking up ids. The inflate overloads
 * create that layout and the bind overloads wrap a view already created from it. Either way, the
 * data-binding runtime builds the concrete subclass that passes the views to the constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the work.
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

/**
 * Binding for R.layout.item_player_video. It declares no variables; the adapter writes the player views itself.
 */
public abstract class ItemPlayerVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView country;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final ImageView videoListItemImage;

  /**
   * Takes views a subclass has already resolved. _localFieldCount goes on to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ItemPlayerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView country, TextView firstName, ImageView flag, TextView lastName, TextView playerNumber, ImageView videoListItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.firstName = firstName;
    this.flag = flag;
    this.lastName = lastName;
    this.playerNumber = playerNumber;
    this.videoListItemImage = videoListItemImage;
  }

  @NonNull
  public static ItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new row; with attachToRoot true the row is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerVideoBinding>inflateInternal(inflater, R.layout.item_player_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the parent is null and attachToRoot is false, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ItemPlayerVideoBinding>inflateInternal(inflater, R.layout.item_player_video, null, false, component);
  }

  @NonNull
  public static ItemPlayerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_player_video, the layout id the runtime uses to
    // pick the binding.
    return (ItemPlayerVideoBinding)bind(component, view, R.layout.item_player_video);
  }
}
