/*
 * Wraps the item_overflow_button layout, whose root is itself an OverflowButton. bind makes no
 * child lookups: it only rejects a null view and casts the root, which is exposed both as the root
 * and as overflowContent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;
import com.cylano.official.util.ui.OverflowButton;

/**
 * ViewBinding class for the (item_overflow_button) layout file.
 *
 * This class holds references to all views in the aforementioned layout file, and saves you from
 * calling findViewById. Read more about view binding here:
 * https://developer.android.com/topic/libraries/view-binding
 */
public final class ItemOverflowButtonBinding implements ViewBinding {
  @NonNull
  private final OverflowButton rootView;

  /**
   * The same object as rootView, exposed publicly under the layout's view ID.
   */
  @NonNull
  public final OverflowButton overflowContent;

  private ItemOverflowButtonBinding(@NonNull OverflowButton rootView,
      @NonNull OverflowButton overflowContent) {
    this.rootView = rootView;
    this.overflowContent = overflowContent;
  }

  @Override
  @NonNull
  public OverflowButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverflowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverflowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_overflow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverflowButtonBinding bind(@NonNull View rootView) {
    // Explicit null check; the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    OverflowButton overflowContent = (OverflowButton) rootView;

    return new ItemOverflowButtonBinding((OverflowButton) rootView, overflowContent);
  }
}
