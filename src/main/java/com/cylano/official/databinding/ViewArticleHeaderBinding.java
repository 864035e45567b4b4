/*
 * Binds the view_article_header layout, whose root is a ConstraintLayout, to two ImageViews found
 * under it. inflate delegates to bind after inflating and optionally attaching; bind looks both
 * ids up in order and throws a NullPointerException naming the first missing id, so neither field
 * of a returned binding is null.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ViewArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final ImageView videoPlayButton;

  private ViewArticleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleImage, @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.view_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase. A failure message
      // therefore reads e.g. "com.cylano.official:id/article_image", not articleImage.
      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      // Checked second: with both views absent only article_image is reported and this lookup
      // never runs.
      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups.
      return new ViewArticleHeaderBinding((ConstraintLayout) rootView, articleImage,
          videoPlayButton);
    }
    // id holds the id of the lookup that failed, since break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
