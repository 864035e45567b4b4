/*
 * Wraps a CardView-rooted layout, R.layout.item_match_center_event_tweet, and holds typed
 * references to six views inside it: three ImageViews and three TextViews. Callers use inflate to
 * build the tree, or bind to wrap a tree they already have. Either way, bind is the single place
 * where the children are located and checked. Instances are immutable after construction, and any
 * child missing from the layout makes bind throw NullPointerException naming the first absent id.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemMatchCenterEventTweetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemMatchEventTweetAvatar;

  @NonNull
  public final ImageView itemMatchEventTweetIcon;

  @NonNull
  public final ImageView itemMatchEventTweetImage;

  @NonNull
  public final TextView itemMatchEventTweetText;

  @NonNull
  public final TextView itemMatchEventTweetTextDisplayName;

  @NonNull
  public final TextView itemMatchEventTweetTextUserName;

  /**
   * Reachable only from bind, so the six view arguments are guaranteed non-null when they arrive
   * here.
   */
  private ItemMatchCenterEventTweetBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMatchEventTweetAvatar, @NonNull ImageView itemMatchEventTweetIcon,
      @NonNull ImageView itemMatchEventTweetImage, @NonNull TextView itemMatchEventTweetText,
      @NonNull TextView itemMatchEventTweetTextDisplayName,
      @NonNull TextView itemMatchEventTweetTextUserName) {
    this.rootView = rootView;
    this.itemMatchEventTweetAvatar = itemMatchEventTweetAvatar;
    this.itemMatchEventTweetIcon = itemMatchEventTweetIcon;
    this.itemMatchEventTweetImage = itemMatchEventTweetImage;
    this.itemMatchEventTweetText = itemMatchEventTweetText;
    this.itemMatchEventTweetTextDisplayName = itemMatchEventTweetTextDisplayName;
    this.itemMatchEventTweetTextUserName = itemMatchEventTweetTextUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater returns the layout root even when a parent is supplied.
    // Attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.item_match_center_event_tweet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventTweetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemMatchEventTweetAvatar;
      // Children are checked in a fixed order, starting with the avatar. If both the avatar and
      // itemMatchEventTweetText are missing, only the avatar's id is reported.
      ImageView itemMatchEventTweetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTweetAvatar == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTweetIcon;
      ImageView itemMatchEventTweetIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTweetIcon == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTweetImage;
      ImageView itemMatchEventTweetImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTweetImage == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTweetText;
      // The result is cast to TextView on assignment, so a non-text view with this id throws
      // ClassCastException rather than being reported as missing.
      TextView itemMatchEventTweetText = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTweetText == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTweetTextDisplayName;
      TextView itemMatchEventTweetTextDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTweetTextDisplayName == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTweetTextUserName;
      TextView itemMatchEventTweetTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTweetTextUserName == null) {
        break missingId;
      }

      // The CardView cast is only checked at this point. A root of another type fails with
      // ClassCastException after every child lookup has succeeded.
      return new ItemMatchCenterEventTweetBinding((CardView) rootView, itemMatchEventTweetAvatar,
          itemMatchEventTweetIcon, itemMatchEventTweetImage, itemMatchEventTweetText,
          itemMatchEventTweetTextDisplayName, itemMatchEventTweetTextUserName);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into a readable
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
