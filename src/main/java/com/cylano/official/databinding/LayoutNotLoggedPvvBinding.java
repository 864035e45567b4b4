/*
 * Binds the not-logged layout, which holds a log_in_button text view, an error image, a title, a
 * subtitle and a ConstraintLayout root. Each inflate overload inflates that layout and passes the
 * result to bind. bind checks each child in turn and either throws naming the first absent id or
 * builds a final holder. matchErrorLayout is not a separate child: it is the root again, under a
 * second name.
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

public final class LayoutNotLoggedPvvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, so callers attach click handling to a text view; no Button type is involved.
   */
  @NonNull
  public final TextView logInButton;

  @NonNull
  public final ImageView matchErrorImageView;

  /**
   * Refers to the root, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout matchErrorLayout;

  @NonNull
  public final TextView matchErrorTextSubtitle;

  @NonNull
  public final TextView matchErrorTextTitle;

  private LayoutNotLoggedPvvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logInButton, @NonNull ImageView matchErrorImageView,
      @NonNull ConstraintLayout matchErrorLayout, @NonNull TextView matchErrorTextSubtitle,
      @NonNull TextView matchErrorTextTitle) {
    this.rootView = rootView;
    this.logInButton = logInButton;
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
  public static LayoutNotLoggedPvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoggedPvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater can compute layout params from it while attaching
    // nothing. attachToParent then decides whether addView runs, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_not_logged_pvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoggedPvvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The resource id is log_in_button, while the field is logInButton. Renaming either side
      // means keeping this lookup in step with the layout.
      id = R.id.log_in_button;
      TextView logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.matchErrorImageView;
      ImageView matchErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (matchErrorImageView == null) {
        break missingId;
      }

      // Cast from the root, not found by id, so a wrong root type throws ClassCastException before
      // the subtitle and title are checked.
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

      return new LayoutNotLoggedPvvBinding((ConstraintLayout) rootView, logInButton,
          matchErrorImageView, matchErrorLayout, matchErrorTextSubtitle, matchErrorTextTitle);
    }
    // Example: with logInButton present but matchErrorImageView absent, id is
    // R.id.matchErrorImageView. The message names that id and not the later ones, which are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
