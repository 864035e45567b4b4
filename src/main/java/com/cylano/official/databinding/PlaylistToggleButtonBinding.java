/*
 * Binds the playlist_toggle_button layout, whose root is itself a MaterialButton, so there is
 * nothing to search for: bind checks and casts the root, and getRoot and button return the same
 * object.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;
import com.google.android.material.button.MaterialButton;

public final class PlaylistToggleButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private PlaylistToggleButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the button itself, which bind
    // expects as its root.
    View root = inflater.inflate(R.layout.playlist_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistToggleButtonBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently, so without this check a binding with null
    // fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    MaterialButton button = (MaterialButton) rootView;

    return new PlaylistToggleButtonBinding((MaterialButton) rootView, button);
  }
}
