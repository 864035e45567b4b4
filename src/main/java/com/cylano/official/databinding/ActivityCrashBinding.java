/*
 * Gives typed, non-null access to the views of the crash screen: two buttons, a title, a subtitle
 * and an image. inflate builds R.layout.activity_crash and delegates to bind. bind looks up the
 * five children in order and builds the instance only once every one is found. If a lookup fails,
 * control jumps past the constructor and a NullPointerException names the missing ID.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeAppButton;

  @NonNull
  public final TextView crashSubtitle;

  @NonNull
  public final TextView crashTitle;

  @NonNull
  public final ImageView networkErrorImageView;

  @NonNull
  public final Button openAppButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so the fields are never null.
   */
  private ActivityCrashBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeAppButton,
      @NonNull TextView crashSubtitle, @NonNull TextView crashTitle,
      @NonNull ImageView networkErrorImageView, @NonNull Button openAppButton) {
    this.rootView = rootView;
    this.closeAppButton = closeAppButton;
    this.crashSubtitle = crashSubtitle;
    this.crashTitle = crashTitle;
    this.networkErrorImageView = networkErrorImageView;
    this.openAppButton = openAppButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and the root keeps no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from returning the parent. Attaching afterwards lets
    // bind receive the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.closeAppButton;
      Button closeAppButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAppButton == null) {
        break missingId;
      }

      id = R.id.crash_subtitle;
      TextView crashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (crashSubtitle == null) {
        break missingId;
      }

      id = R.id.crash_title;
      TextView crashTitle = ViewBindings.findChildViewById(rootView, id);
      if (crashTitle == null) {
        break missingId;
      }

      id = R.id.networkErrorImageView;
      ImageView networkErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorImageView == null) {
        break missingId;
      }

      id = R.id.openAppButton;
      Button openAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openAppButton == null) {
        break missingId;
      }

      // All five views are present at this point. The cast assumes activity_crash has a
      // ConstraintLayout as its root.
      return new ActivityCrashBinding((ConstraintLayout) rootView, closeAppButton, crashSubtitle,
          crashTitle, networkErrorImageView, openAppButton);
    }
    // getResourceName gives a readable "package:id/name" string for the last ID tried, which is
    // the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
