/*
 * Wraps the no-news error layout so callers reach its image and two text views through typed
 * fields instead of id lookups. Both inflate overloads build the view and pass it to bind. bind
 * resolves each child by id, stops at the first one that is absent and throws with its name;
 * otherwise it builds an immutable holder. The root must be a ConstraintLayout, and it is exposed
 * twice: through getRoot and through noNewsErrorLayout.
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

public final class LayoutNoNewsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noNewsErrorImageView;

  /**
   * Same object as rootView, because bind casts the root instead of searching among its children.
   */
  @NonNull
  public final ConstraintLayout noNewsErrorLayout;

  @NonNull
  public final TextView noNewsErrorTextSubtitle;

  @NonNull
  public final TextView noNewsErrorTextTitle;

  private LayoutNoNewsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noNewsErrorImageView, @NonNull ConstraintLayout noNewsErrorLayout,
      @NonNull TextView noNewsErrorTextSubtitle, @NonNull TextView noNewsErrorTextTitle) {
    this.rootView = rootView;
    this.noNewsErrorImageView = noNewsErrorImageView;
    this.noNewsErrorLayout = noNewsErrorLayout;
    this.noNewsErrorTextSubtitle = noNewsErrorTextSubtitle;
    this.noNewsErrorTextTitle = noNewsErrorTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNewsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNewsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view, and the add happens below only when asked. If parent is null and
    // attachToParent is true, addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_no_news_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNewsErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.noNewsErrorImageView;
      ImageView noNewsErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (noNewsErrorImageView == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout fails here with ClassCastException, before the two
      // text views are checked.
      ConstraintLayout noNewsErrorLayout = (ConstraintLayout) rootView;

      id = R.id.noNewsErrorTextSubtitle;
      TextView noNewsErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noNewsErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.noNewsErrorTextTitle;
      TextView noNewsErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noNewsErrorTextTitle == null) {
        break missingId;
      }

      return new LayoutNoNewsErrorBinding((ConstraintLayout) rootView, noNewsErrorImageView,
          noNewsErrorLayout, noNewsErrorTextSubtitle, noNewsErrorTextTitle);
    }
    // Example: the image is found but the subtitle is not, so id still holds
    // R.id.noNewsErrorTextSubtitle. getResourceName turns that into a package:type/entry name, and
    // the message names the subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
