/*
 * Holds the line image, state image and state label of the full-time key-moment layout. inflate
 * puts the layout's views directly into the caller's parent and binds that parent, so the
 * binding's root is the parent container. bind can also be called on any view that already
 * contains those three ids, and it throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ViewKeyMomentsFullTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final ImageView stateImageView;

  @NonNull
  public final TextView stateTextView;

  private ViewKeyMomentsFullTimeBinding(@NonNull View rootView, @NonNull ImageView lineView,
      @NonNull ImageView stateImageView, @NonNull TextView stateTextView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.stateImageView = stateImageView;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyMomentsFullTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is checked explicitly because the annotation alone does not stop a null parent at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the new views to parent, so
    // bind(parent) below finds them among parent's children.
    inflater.inflate(R.layout.view_key_moments_full_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKeyMomentsFullTimeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.lineView;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      return new ViewKeyMomentsFullTimeBinding(rootView, lineView, stateImageView, stateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
