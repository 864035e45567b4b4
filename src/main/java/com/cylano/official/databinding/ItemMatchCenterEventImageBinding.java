/*
 * Wraps the item_match_center_event_image layout, a CardView root with one ImageView and one
 * TextView, exposed as public fields. inflate produces the root and hands it to bind. bind looks
 * up both children by id and throws, naming the missing id, if either is absent.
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

public final class ItemMatchCenterEventImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemMatchCenterEventImage;

  @NonNull
  public final TextView itemMatchCenterEventImageTextComment;

  /**
   * Called only by bind, after both lookups succeed, so neither field is null.
   */
  private ItemMatchCenterEventImageBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMatchCenterEventImage,
      @NonNull TextView itemMatchCenterEventImageTextComment) {
    this.rootView = rootView;
    this.itemMatchCenterEventImage = itemMatchCenterEventImage;
    this.itemMatchCenterEventImageTextComment = itemMatchCenterEventImageTextComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received.
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView below instead of through the inflater, so bind always receives the
    // card; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_match_center_event_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The image is searched first, so if both children are missing, the exception names the image
    // id.
    missingId: {
      id = R.id.itemMatchCenterEventImage;
      ImageView itemMatchCenterEventImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventImage == null) {
        break missingId;
      }

      id = R.id.itemMatchCenterEventImageTextComment;
      TextView itemMatchCenterEventImageTextComment = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventImageTextComment == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new ItemMatchCenterEventImageBinding((CardView) rootView, itemMatchCenterEventImage,
          itemMatchCenterEventImageTextComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
