/*
 * Binds the dropdown_team_item layout, whose whole content is one TextView root. bind performs no
 * id search, only a null check and a cast, and getRoot returns that view.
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

public final class DropdownTeamItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Reached only through bind, once rootView has passed the null check.
   */
  private DropdownTeamItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownTeamItemBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView, instead of letting the cast pass
    // null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the inflated root is not a TextView.
    return new DropdownTeamItemBinding((TextView) rootView);
  }
}
