/*
 * Binds the module_home_latest_video layout, a ConstraintLayout root with a header text and a
 * recycler view, to one object with final typed fields. inflate builds the tree, and bind finds
 * both children by id below the root. bind throws a NullPointerException naming the first missing
 * child, so callers never receive a binding with a null field.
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

public final class ModuleHomeLatestVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleLatestVideoHeader;

  @NonNull
  public final RecyclerView moduleLatestVideoRecyclerView;

  private ModuleHomeLatestVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleLatestVideoHeader,
      @NonNull RecyclerView moduleLatestVideoRecyclerView) {
    this.rootView = rootView;
    this.moduleLatestVideoHeader = moduleLatestVideoHeader;
    this.moduleLatestVideoRecyclerView = moduleLatestVideoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLatestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps only its own layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLatestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, inflation leaves the root detached and lets the parent set layout
    // params. The explicit addView then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_home_latest_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLatestVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so a break reports this id. The header is checked first, so it
      // wins when both children are missing.
      id = R.id.moduleLatestVideoHeader;
      TextView moduleLatestVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleLatestVideoHeader == null) {
        break missingId;
      }

      id = R.id.moduleLatestVideoRecyclerView;
      RecyclerView moduleLatestVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleLatestVideoRecyclerView == null) {
        break missingId;
      }

      // Casts the root unchecked; a non-ConstraintLayout root throws ClassCastException here
      // instead of the missing-view error.
      return new ModuleHomeLatestVideoBinding((ConstraintLayout) rootView, moduleLatestVideoHeader,
          moduleLatestVideoRecyclerView);
    }
    // The resource name, not the raw integer id, goes into the message, which makes the missing
    // element identifiable by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
