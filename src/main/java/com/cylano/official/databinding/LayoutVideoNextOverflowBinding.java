/*
 * Binds the layout_video_next_overflow layout, rooted at a FrameLayout, into typed fields for
 * header and title text, a cancel button, a thumbnail, a play image and a progress bar. inflate
 * produces the root without attaching it, adds it to the parent on request, and then calls bind.
 * bind looks up six children by ID in a fixed order and throws, naming the first one not found.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutVideoNextOverflowBinding implements ViewBinding {
  /**
   * Root layout returned by getRoot. Unlike the toolbar bindings, no separate public field repeats
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imagePlay;

  /**
   * A plain ProgressBar. The same progressInd ID is a DottedProgressInd in
   * LayoutVideoplayerLiveControlersBinding, so the field type depends on the layout.
   */
  @NonNull
  public final ProgressBar progressInd;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView upNextThumbnail;

  private LayoutVideoNextOverflowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView header, @NonNull ImageView imagePlay,
      @NonNull ProgressBar progressInd, @NonNull TextView title,
      @NonNull ImageView upNextThumbnail) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.header = header;
    this.imagePlay = imagePlay;
    this.progressInd = progressInd;
    this.title = title;
    this.upNextThumbnail = upNextThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoNextOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoNextOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. A parent, if given, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_video_next_overflow, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoNextOverflowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id keeps the ID under check so the code after the block can report it.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.progressInd;
      ProgressBar progressInd = ViewBindings.findChildViewById(rootView, id);
      if (progressInd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upNextThumbnail;
      ImageView upNextThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (upNextThumbnail == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if rootView is another type, and it runs
      // only after all six lookups.
      return new LayoutVideoNextOverflowBinding((FrameLayout) rootView, cancelButton, header,
          imagePlay, progressInd, title, upNextThumbnail);
    }
    // Looks up the resource name, such as com.cylano.official:id/header, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
