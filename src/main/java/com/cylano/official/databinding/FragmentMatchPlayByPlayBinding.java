/*
 * Binds the fragment_match_play_by_play layout by id lookup, and follows the same pattern as the
 * match-center videos binding. inflate builds the tree, and bind resolves the error container, as
 * a LayoutMatchErrorBinding, and the play-by-play RecyclerView. If either is absent, bind throws
 * NullPointerException naming that id. The root is cast to ConstraintLayout.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchPlayByPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  @NonNull
  public final RecyclerView matchPlayByPlayRecyclerView;

  private FragmentMatchPlayByPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull RecyclerView matchPlayByPlayRecyclerView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.matchPlayByPlayRecyclerView = matchPlayByPlayRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchPlayByPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, because inflate with true would
    // return the parent rather than the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_match_play_by_play, parent, false);
    if (attachToParent) {
      // parent cannot be null here when attachToParent is true, or the call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchPlayByPlayBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block with id set to the lookup that failed. For example, a layout
    // lacking matchPlayByPlayRecyclerView reaches the throw with id equal to
    // R.id.matchPlayByPlayRecyclerView.
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Binds the error container's own children before the RecyclerView is looked up, so that
      // binding's failures come first.
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.matchPlayByPlayRecyclerView;
      RecyclerView matchPlayByPlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayByPlayRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentMatchPlayByPlayBinding((ConstraintLayout) rootView, binding_errorContainer,
          matchPlayByPlayRecyclerView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
