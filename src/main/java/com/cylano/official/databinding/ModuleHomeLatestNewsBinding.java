/*
 * Binds the module_home_latest_news layout, a ConstraintLayout root holding a header text and a
 * recycler view, to one object with final typed fields. inflate creates the view tree and passes
 * it to bind. bind requires both children and throws naming the first one it cannot find, so a
 * returned binding has no null fields.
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

public final class ModuleHomeLatestNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleLatestNewsHeader;

  @NonNull
  public final RecyclerView moduleLatestNewsRecyclerView;

  private ModuleHomeLatestNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleLatestNewsHeader,
      @NonNull RecyclerView moduleLatestNewsRecyclerView) {
    this.rootView = rootView;
    this.moduleLatestNewsHeader = moduleLatestNewsHeader;
    this.moduleLatestNewsRecyclerView = moduleLatestNewsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. addView attaches
    // and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.module_home_latest_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLatestNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked before the list, so if both are missing only the header id appears
      // in the error.
      id = R.id.moduleLatestNewsHeader;
      TextView moduleLatestNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleLatestNewsHeader == null) {
        break missingId;
      }

      id = R.id.moduleLatestNewsRecyclerView;
      RecyclerView moduleLatestNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleLatestNewsRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a type check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ModuleHomeLatestNewsBinding((ConstraintLayout) rootView, moduleLatestNewsHeader,
          moduleLatestNewsRecyclerView);
    }
    // Only reached by a break, when id holds the id whose lookup returned null. getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
