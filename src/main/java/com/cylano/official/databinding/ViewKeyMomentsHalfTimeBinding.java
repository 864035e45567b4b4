/*
 * Holds the top and bottom line images and the state label of the half-time key-moment layout.
 * inflate adds the layout's views into the given parent and then binds the parent itself, making
 * it the root. bind checks for bottomLineView, stateTextView and topLineView in that order, stops
 * at the first absent one, and reports its resource name in a NullPointerException.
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

public final class ViewKeyMomentsHalfTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomLineView;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final ImageView topLineView;

  private ViewKeyMomentsHalfTimeBinding(@NonNull View rootView,
      @NonNull ImageView bottomLineView, @NonNull TextView stateTextView,
      @NonNull ImageView topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.stateTextView = stateTextView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyMomentsHalfTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent immediately, which is why bind gets parent rather than
    // a separate layout root.
    inflater.inflate(R.layout.view_key_moments_half_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKeyMomentsHalfTimeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bottomLineView;
      ImageView bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.topLineView;
      ImageView topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      return new ViewKeyMomentsHalfTimeBinding(rootView, bottomLineView, stateTextView,
          topLineView);
    }
    // id still holds the last id tried, so if both line views are missing only bottomLineView is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
