/*
 * Binds the layout_videoplayer_live_controlers layout, a FrameLayout root with two full-screen
 * toggle images and a DottedProgressInd, into typed fields. inflate creates the root detached,
 * attaches it on request, then calls bind. bind checks the three children by ID in order and
 * throws, naming the first one missing.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.media_player.DottedProgressInd;

public final class LayoutVideoplayerLiveControlersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageFullScreenMinimize;

  @NonNull
  public final ImageView imageFullScreenOn;

  /**
   * Typed as the app's DottedProgressInd so callers need no cast to reach its own methods.
   */
  @NonNull
  public final DottedProgressInd progressInd;

  private LayoutVideoplayerLiveControlersBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageFullScreenMinimize, @NonNull ImageView imageFullScreenOn,
      @NonNull DottedProgressInd progressInd) {
    this.rootView = rootView;
    this.imageFullScreenMinimize = imageFullScreenMinimize;
    this.imageFullScreenOn = imageFullScreenOn;
    this.progressInd = progressInd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoplayerLiveControlersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoplayerLiveControlersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind.
    View root = inflater.inflate(R.layout.layout_videoplayer_live_controlers, parent, false);
    // parent must be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoplayerLiveControlersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // On a null lookup the break leaves id at the failing ID. For example, a missing
    // imageFullScreenOn yields a message naming imageFullScreenOn.
    missingId: {
      id = R.id.imageFullScreenMinimize;
      ImageView imageFullScreenMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreenMinimize == null) {
        break missingId;
      }

      id = R.id.imageFullScreenOn;
      ImageView imageFullScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreenOn == null) {
        break missingId;
      }

      id = R.id.progressInd;
      DottedProgressInd progressInd = ViewBindings.findChildViewById(rootView, id);
      if (progressInd == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException for any other root.
      return new LayoutVideoplayerLiveControlersBinding((FrameLayout) rootView,
          imageFullScreenMinimize, imageFullScreenOn, progressInd);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
