/*
 * Exposes the seven child views of R.layout.layout_network_error as typed fields of a binding
 * rooted at the layout's ConstraintLayout. They are a close ImageView, a ProgressBar, a Button, a
 * ConstraintLayout Group, another ImageView and title and subtitle TextViews. The inflate
 * overloads create the layout and may add it to a parent. bind then looks up each view in a fixed
 * order and throws with the resource name of the first one missing, so it returns a binding only
 * when all seven were found.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar fragmentProgressBar;

  @NonNull
  public final Button networkErrorButton;

  /**
   * A ConstraintLayout Group helper. Changing its visibility changes the visibility of every view
   * it references in the layout.
   */
  @NonNull
  public final Group networkErrorGroup;

  @NonNull
  public final ImageView networkErrorImageView;

  @NonNull
  public final TextView networkErrorTextSubtitle;

  @NonNull
  public final TextView networkErrorTextTitle;

  private LayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ProgressBar fragmentProgressBar,
      @NonNull Button networkErrorButton, @NonNull Group networkErrorGroup,
      @NonNull ImageView networkErrorImageView, @NonNull TextView networkErrorTextSubtitle,
      @NonNull TextView networkErrorTextTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentProgressBar = fragmentProgressBar;
    this.networkErrorButton = networkErrorButton;
    this.networkErrorGroup = networkErrorGroup;
    this.networkErrorImageView = networkErrorImageView;
    this.networkErrorTextSubtitle = networkErrorTextSubtitle;
    this.networkErrorTextTitle = networkErrorTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so whether the view is attached depends on attachToParent
    // alone. When that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's resource id. For
    // example, a layout without networkErrorGroup stops there, never looks up the image or the
    // texts, and reports networkErrorGroup.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBar;
      ProgressBar fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.networkErrorButton;
      Button networkErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorButton == null) {
        break missingId;
      }

      id = R.id.networkErrorGroup;
      Group networkErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorGroup == null) {
        break missingId;
      }

      id = R.id.networkErrorImageView;
      ImageView networkErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorImageView == null) {
        break missingId;
      }

      id = R.id.networkErrorTextSubtitle;
      TextView networkErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.networkErrorTextTitle;
      TextView networkErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorTextTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new LayoutNetworkErrorBinding((ConstraintLayout) rootView, closeButton,
          fragmentProgressBar, networkErrorButton, networkErrorGroup, networkErrorImageView,
          networkErrorTextSubtitle, networkErrorTextTitle);
    }
    // getResourceName yields a package:id/entry string for the message, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
