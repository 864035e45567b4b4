/*
 * Binds a video detail card with a title, a duration text and icon, an image and a side bar view
 * under a MaterialCardView root. Both inflate overloads funnel into bind. bind checks five ids in
 * order and either builds the binding with all of them or throws NullPointerException naming the
 * first absent one.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView image;

  /**
   * Held as a plain View, so the side bar may be any view type carrying this id.
   */
  @NonNull
  public final View sideBar;

  @NonNull
  public final TextView title;

  private ItemVideoDetailBinding(@NonNull MaterialCardView rootView, @NonNull TextView duration,
      @NonNull ImageView durationIcon, @NonNull ImageView image, @NonNull View sideBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.durationIcon = durationIcon;
    this.image = image;
    this.sideBar = sideBar;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root that bind casts to MaterialCardView.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is duration, durationIcon, image, sideBar, title. For example, if sideBar and title
    // are both absent, three lookups succeed and the message names sideBar.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationIcon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sideBar;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast follows all five lookups, so a root that is not a MaterialCardView throws
      // ClassCastException only when every child exists.
      return new ItemVideoDetailBinding((MaterialCardView) rootView, duration, durationIcon, image,
          sideBar, title);
    }
    // getResourceName produces package:type/entry, for example com.cylano.official:id/sideBar,
    // which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
