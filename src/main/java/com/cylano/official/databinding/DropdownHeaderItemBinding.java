/*
 * Binds the dropdown_header_item layout, a ConstraintLayout holding two TextViews. bind finds
 * dropdownHeader and then dropdownSelection among the root's descendants and throws a
 * NullPointerException naming the first id missing. inflate only creates the views and forwards
 * them to bind.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class DropdownHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind throws ClassCastException if another view class sits at this id.
   */
  @NonNull
  public final TextView dropdownHeader;

  @NonNull
  public final TextView dropdownSelection;

  private DropdownHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dropdownHeader, @NonNull TextView dropdownSelection) {
    this.rootView = rootView;
    this.dropdownHeader = dropdownHeader;
    this.dropdownSelection = dropdownSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, because an inflater asked to attach would return
   * parent rather than the layout root.
   */
  @NonNull
  public static DropdownHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dropdownHeader;
      TextView dropdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHeader == null) {
        break missingId;
      }

      id = R.id.dropdownSelection;
      TextView dropdownSelection = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSelection == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only once both TextViews have been found.
      return new DropdownHeaderItemBinding((ConstraintLayout) rootView, dropdownHeader,
          dropdownSelection);
    }
    // If both views are missing, only dropdownHeader is reported, because the search stops at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
