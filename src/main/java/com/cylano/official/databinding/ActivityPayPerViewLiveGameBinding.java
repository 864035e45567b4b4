/*
 * Binds the activity_pay_per_view_live_game layout, whose FrameLayout root holds a single
 * StreamAmgPlayer. Inflate creates the tree and passes it to bind. Bind checks for the player by
 * id, then builds the binding or throws naming the missing id.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.media_player.StreamAmgPlayer;

public final class ActivityPayPerViewLiveGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed. Any setup of the player is done by callers through this field.
   */
  @NonNull
  public final StreamAmgPlayer videoPlayer;

  private ActivityPayPerViewLiveGameBinding(@NonNull FrameLayout rootView,
      @NonNull StreamAmgPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPerViewLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPerViewLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view as the layout root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pay_per_view_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPerViewLiveGameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // With a single lookup, a break here can only mean videoPlayer is missing.
    missingId: {
      id = R.id.videoPlayer;
      StreamAmgPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityPayPerViewLiveGameBinding((FrameLayout) rootView, videoPlayer);
    }
    // Converts the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
