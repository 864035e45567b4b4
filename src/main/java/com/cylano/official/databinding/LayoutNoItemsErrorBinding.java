/*
 * Exposes R.layout.layout_no_items_error, a ConstraintLayout holding an ImageView and title and
 * subtitle TextViews, as typed fields. inflate builds the layout and optionally attaches it to a
 * parent. bind resolves the three children in order and throws with the name of the first one
 * absent.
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

public final class LayoutNoItemsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noItemsErrorImageView;

  /**
   * Same object as getRoot(), exposed under a second name because bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout noItemsErrorLayout;

  @NonNull
  public final TextView noItemsErrorTextSubtitle;

  @NonNull
  public final TextView noItemsErrorTextTitle;

  private LayoutNoItemsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noItemsErrorImageView, @NonNull ConstraintLayout noItemsErrorLayout,
      @NonNull TextView noItemsErrorTextSubtitle, @NonNull TextView noItemsErrorTextTitle) {
    this.rootView = rootView;
    this.noItemsErrorImageView = noItemsErrorImageView;
    this.noItemsErrorLayout = noItemsErrorLayout;
    this.noItemsErrorTextSubtitle = noItemsErrorTextSubtitle;
    this.noItemsErrorTextTitle = noItemsErrorTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoItemsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoItemsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout params. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_no_items_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoItemsErrorBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is image, subtitle, title. If both texts were absent, only
    // noItemsErrorTextSubtitle would be reported, because the block exits at the first failure.
    missingId: {
      id = R.id.noItemsErrorImageView;
      ImageView noItemsErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsErrorImageView == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and cannot trigger the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout noItemsErrorLayout = (ConstraintLayout) rootView;

      id = R.id.noItemsErrorTextSubtitle;
      TextView noItemsErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noItemsErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.noItemsErrorTextTitle;
      TextView noItemsErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noItemsErrorTextTitle == null) {
        break missingId;
      }

      return new LayoutNoItemsErrorBinding((ConstraintLayout) rootView, noItemsErrorImageView,
          noItemsErrorLayout, noItemsErrorTextSubtitle, noItemsErrorTextTitle);
    }
    // The message is built from the id left by the failed lookup, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
