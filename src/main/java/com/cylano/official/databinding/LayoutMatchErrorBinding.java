/*
 * Exposes R.layout.layout_match_error, a ConstraintLayout holding an ImageView and title and
 * subtitle TextViews, as typed fields. inflate creates the layout and optionally attaches it. bind
 * looks up the three children in order and throws with the resource name of the first one missing.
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

public final class LayoutMatchErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView matchErrorImageView;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the root itself to this
   * field.
   */
  @NonNull
  public final ConstraintLayout matchErrorLayout;

  @NonNull
  public final TextView matchErrorTextSubtitle;

  @NonNull
  public final TextView matchErrorTextTitle;

  private LayoutMatchErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView matchErrorImageView, @NonNull ConstraintLayout matchErrorLayout,
      @NonNull TextView matchErrorTextSubtitle, @NonNull TextView matchErrorTextTitle) {
    this.rootView = rootView;
    this.matchErrorImageView = matchErrorImageView;
    this.matchErrorLayout = matchErrorLayout;
    this.matchErrorTextSubtitle = matchErrorTextSubtitle;
    this.matchErrorTextTitle = matchErrorTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_match_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchErrorBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is image, subtitle, title. If both texts were absent, only
    // matchErrorTextSubtitle would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.matchErrorImageView;
      ImageView matchErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorImageView == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and cannot cause the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout matchErrorLayout = (ConstraintLayout) rootView;

      id = R.id.matchErrorTextSubtitle;
      TextView matchErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.matchErrorTextTitle;
      TextView matchErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorTextTitle == null) {
        break missingId;
      }

      return new LayoutMatchErrorBinding((ConstraintLayout) rootView, matchErrorImageView,
          matchErrorLayout, matchErrorTextSubtitle, matchErrorTextTitle);
    }
    // id still holds the last required id set before the break, so the message names the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
