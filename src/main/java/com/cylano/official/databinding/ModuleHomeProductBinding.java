/*
 * Gives typed access to a product module layout whose ConstraintLayout root holds a RecyclerView
 * and a TextView. inflate creates the layout, and bind checks both children by id, throwing with
 * the missing id's resource name if either is absent. The root is exposed twice, through getRoot
 * and through the moduleProductConstrainLayout field, and both refer to the same object.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ModuleHomeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind sets it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout moduleProductConstrainLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView shopTextView;

  private ModuleHomeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleProductConstrainLayout,
      @NonNull RecyclerView productsRecyclerView, @NonNull TextView shopTextView) {
    this.rootView = rootView;
    this.moduleProductConstrainLayout = moduleProductConstrainLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.shopTextView = shopTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachment happens below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeProductBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing required view.
    int id;
    missingId: {
      // No null check is needed because this is the root itself. A root of another type fails this
      // cast with ClassCastException before any child lookup runs.
      ConstraintLayout moduleProductConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      // Checked after the RecyclerView, so if both children are missing, the error names
      // productsRecyclerView.
      id = R.id.shopTextView;
      TextView shopTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopTextView == null) {
        break missingId;
      }

      return new ModuleHomeProductBinding((ConstraintLayout) rootView,
          moduleProductConstrainLayout, productsRecyclerView, shopTextView);
    }
    // The reported name ends in id/ followed by the missing entry, for example id/shopTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
