/*
 * Binds the dropdown_item_identity layout, a single TextView root with no children to look up. The
 * binding exposes only that root, through getRoot.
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

public final class DropdownItemIdentityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Called only from bind, after the null check, so rootView is never null.
   */
  private DropdownItemIdentityBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemIdentityBinding bind(@NonNull View rootView) {
    // Rejects null here, because the cast below accepts null and the binding would otherwise hold
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view class.
    return new DropdownItemIdentityBinding((TextView) rootView);
  }
}
