/*
 * Binds a video summary card made of a CardView root, a headline text and two image views. Both
 * inflate overloads inflate the layout and delegate to bind, which resolves the three children by
 * id before building the instance. ItemSummaryVideoHighlightsBinding also calls bind for each of
 * its two nested video cards. Those cards must therefore carry the same three child ids and a
 * CardView root.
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

public final class ItemSummaryVideoBinding implements ViewBinding {
  /**
   * Card root. Because of the cast in bind, a nested card whose root is not a CardView throws
   * ClassCastException when the highlights binding binds it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView videoListItemHeadline;

  @NonNull
  public final ImageView videoListItemImage;

  @NonNull
  public final ImageView videoPlayImage;

  private ItemSummaryVideoBinding(@NonNull CardView rootView,
      @NonNull TextView videoListItemHeadline, @NonNull ImageView videoListItemImage,
      @NonNull ImageView videoPlayImage) {
    this.rootView = rootView;
    this.videoListItemHeadline = videoListItemHeadline;
    this.videoListItemImage = videoListItemImage;
    this.videoPlayImage = videoPlayImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens below, and only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_summary_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order videoListItemHeadline, videoListItemImage, videoPlayImage. The first
    // missing one leaves its id in id and skips the remaining lookups.
    missingId: {
      id = R.id.videoListItemHeadline;
      TextView videoListItemHeadline = ViewBindings.findChildViewById(rootView, id);
      if (videoListItemHeadline == null) {
        break missingId;
      }

      id = R.id.videoListItemImage;
      ImageView videoListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (videoListItemImage == null) {
        break missingId;
      }

      id = R.id.videoPlayImage;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type would be.
      return new ItemSummaryVideoBinding((CardView) rootView, videoListItemHeadline,
          videoListItemImage, videoPlayImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
