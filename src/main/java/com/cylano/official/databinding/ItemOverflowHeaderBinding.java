/*
 * Wraps the item_overflow_header layout, which consists of a single TextView root. bind rejects a
 * null view and casts it, exposing that one TextView both as the root and as overflowHeader.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;

/**
 * ViewBinding class for the (item_overflow_header) layout file.
 *
 * This class holds references to all views in the aforementioned layout file, and saves you from
 * calling findViewById. Read more about view binding here:
 * https://developer.android.com/topic/libraries/view-binding
 */
public final class ItemOverflowHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TextView overflowHeader;

  private ItemOverflowHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView overflowHeader) {
    this.rootView = rootView;
    this.overflowHeader = overflowHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverflowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverflowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_overflow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverflowHeaderBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null view gives a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView overflowHeader = (TextView) rootView;

    return new ItemOverflowHeaderBinding((TextView) rootView, overflowHeader);
  }
}
