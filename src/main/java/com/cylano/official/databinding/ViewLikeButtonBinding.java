/*
 * Binds a like-button layout: a ConstraintLayout root holding a like text view and a like image.
 * Both inflate overloads inflate the layout detached, optionally attach it to parent by hand, then
 * call bind. bind requires the two children and reports the first missing one by its resource
 * name.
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

public final class ViewLikeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView likeButton;

  private ViewLikeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull TextView like, @NonNull ImageView likeButton) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.like = like;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // cardRoot is not looked up: it is the root view itself, so cardRoot and getRoot() return
      // the same object. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      return new ViewLikeButtonBinding((ConstraintLayout) rootView, cardRoot, like, likeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
