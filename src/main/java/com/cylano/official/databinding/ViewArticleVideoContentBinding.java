/*
 * Gives typed access to the view_article_video_content card: a caption TextView, an ImageView for
 * the video and a second ImageView for the play image. The inflate overloads inflate the layout
 * and delegate to bind, which resolves all three children under the CardView root and stores them
 * in final fields. A missing child makes bind throw with the resource name of the first one not
 * found.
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

public final class ViewArticleVideoContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView videoCaptionTextView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ImageView videoPlayImage;

  private ViewArticleVideoContentBinding(@NonNull CardView rootView,
      @NonNull TextView videoCaptionTextView, @NonNull ImageView videoImageView,
      @NonNull ImageView videoPlayImage) {
    this.rootView = rootView;
    this.videoCaptionTextView = videoCaptionTextView;
    this.videoImageView = videoImageView;
    this.videoPlayImage = videoPlayImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, never to attach during inflation. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleVideoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this block always carries the ID that
    // came back null. Lookups stop at the first missing view.
    missingId: {
      id = R.id.videoCaptionTextView;
      TextView videoCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptionTextView == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoPlayImage;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; a root of another type throws
      // ClassCastException instead.
      return new ViewArticleVideoContentBinding((CardView) rootView, videoCaptionTextView,
          videoImageView, videoPlayImage);
    }
    // For example, if videoImageView is absent, the caption lookup has already succeeded and id
    // holds R.id.videoImageView, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
