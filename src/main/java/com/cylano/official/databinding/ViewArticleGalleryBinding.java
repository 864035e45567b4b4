/*
 * Binds the view_article_gallery layout, whose root is a CardView, to one caption TextView and two
 * ImageViews beneath it. inflate inflates the layout, optionally attaches it and calls bind; bind
 * looks up the three ids in order and throws a NullPointerException naming the first missing one,
 * so a returned binding has no null field.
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

public final class ViewArticleGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView galleryCaptionTextView;

  /**
   * The two ImageView fields share a type and differ only by id, so the argument order in bind's
   * constructor call must match the parameter order.
   */
  @NonNull
  public final ImageView galleryIconImageView;

  @NonNull
  public final ImageView galleryThumbnailImageView;

  private ViewArticleGalleryBinding(@NonNull CardView rootView,
      @NonNull TextView galleryCaptionTextView, @NonNull ImageView galleryIconImageView,
      @NonNull ImageView galleryThumbnailImageView) {
    this.rootView = rootView;
    this.galleryCaptionTextView = galleryCaptionTextView;
    this.galleryIconImageView = galleryIconImageView;
    this.galleryThumbnailImageView = galleryThumbnailImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView itself is returned; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_article_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleGalleryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If the caption and the thumbnail are both missing, the message names
      // galleryCaptionTextView because it is checked first.
      id = R.id.galleryCaptionTextView;
      TextView galleryCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (galleryCaptionTextView == null) {
        break missingId;
      }

      id = R.id.galleryIconImageView;
      ImageView galleryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryIconImageView == null) {
        break missingId;
      }

      id = R.id.galleryThumbnailImageView;
      ImageView galleryThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumbnailImageView == null) {
        break missingId;
      }

      // The CardView cast happens only after all three lookups have succeeded.
      return new ViewArticleGalleryBinding((CardView) rootView, galleryCaptionTextView,
          galleryIconImageView, galleryThumbnailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
