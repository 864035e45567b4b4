/*
 * Binds the mini player layout: a background view, a close-button image, a ShapeableImageView, a
 * play/pause image and a title label. inflate adds the layout's views straight into the caller's
 * parent and binds that parent, so the binding's root is the caller's container, not a new view.
 * bind requires all five ids and reports the first missing one, checking background, closeButton,
 * image, play_pause_button and title in that order.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView title;

  private ViewMiniPlayerBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView closeButton, @NonNull ShapeableImageView image,
      @NonNull ImageView playPauseButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.image = image;
    this.playPauseButton = playPauseButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at run time, so a null parent is rejected before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as root, the views are attached to it here and this call's return
    // value is not needed.
    inflater.inflate(R.layout.view_mini_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiniPlayerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView stays a plain View; no cast is needed, since the root is whatever container holds
      // the five views.
      return new ViewMiniPlayerBinding(rootView, background, closeButton, image, playPauseButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
