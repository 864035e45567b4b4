package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;

/**
 * ViewBinding class for the (item_overflow_space) layout file.
 *
 * This class holds references to all views in the aforementioned layout file, and saves you from
 * calling findViewById. Read more about view binding here:
 * https://developer.android.com/topic/libraries/view-binding
 */
public final class ItemOverflowSpaceBinding implements ViewBinding {
  /**
   * The layout has no views with ids, so the binding holds only the root.
   */
  @NonNull
  private final View rootView;

  private ItemOverflowSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverflowSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverflowSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_overflow_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverflowSpaceBinding bind(@NonNull View rootView) {
    // Rejects a null root early, since nothing else in bind would dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Any View type is accepted, so this cast cannot fail.
    return new ItemOverflowSpaceBinding((View) rootView);
  }
}
