/*
 * Gives typed access to the no-video error layout: an image, a title, a subtitle and the root
 * ConstraintLayout. Both inflate overloads build the view and hand it to bind, which looks the
 * children up in a fixed order. bind throws NullPointerException naming the first absent id, or
 * else returns a holder whose fields never change. noVideoErrorLayout and getRoot return the same
 * view.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutNoVideoErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noVideoErrorImageView;

  /**
   * Holds the root cast to ConstraintLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout noVideoErrorLayout;

  @NonNull
  public final TextView noVideoErrorTextSubtitle;

  @NonNull
  public final TextView noVideoErrorTextTitle;

  private LayoutNoVideoErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noVideoErrorImageView, @NonNull ConstraintLayout noVideoErrorLayout,
      @NonNull TextView noVideoErrorTextSubtitle, @NonNull TextView noVideoErrorTextTitle) {
    this.rootView = rootView;
    this.noVideoErrorImageView = noVideoErrorImageView;
    this.noVideoErrorLayout = noVideoErrorLayout;
    this.noVideoErrorTextSubtitle = noVideoErrorTextSubtitle;
    this.noVideoErrorTextTitle = noVideoErrorTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately keeps the returned
    // view equal to the layout root. The other form of inflate would return the parent instead
    // when attaching.
    View root = inflater.inflate(R.layout.layout_no_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoVideoErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Checks run image, subtitle, title. With only the title missing, the loop passes the first
    // two checks, id ends as R.id.noVideoErrorTextTitle, and that title id is what gets reported.
    missingId: {
      id = R.id.noVideoErrorImageView;
      ImageView noVideoErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (noVideoErrorImageView == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root itself is the layout. A wrong root
      // type throws ClassCastException here, not the missing-view exception.
      ConstraintLayout noVideoErrorLayout = (ConstraintLayout) rootView;

      id = R.id.noVideoErrorTextSubtitle;
      TextView noVideoErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noVideoErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.noVideoErrorTextTitle;
      TextView noVideoErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noVideoErrorTextTitle == null) {
        break missingId;
      }

      return new LayoutNoVideoErrorBinding((ConstraintLayout) rootView, noVideoErrorImageView,
          noVideoErrorLayout, noVideoErrorTextSubtitle, noVideoErrorTextTitle);
    }
    // Only reached through a break, so id is always the last one assigned, which is the failed
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
