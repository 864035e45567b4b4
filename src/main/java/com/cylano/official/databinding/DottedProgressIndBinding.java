/*
 * Binds the dotted_progress_ind layout, three DotInd views under a ConstraintLayout root. inflate
 * creates the tree and calls bind, which finds dot1, dot2 and dot3 in that order and throws a
 * NullPointerException naming the first one missing. Nothing here reads or sets the dots' state.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.media_player.DotInd;

public final class DottedProgressIndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The DotInd type is enforced at the assignment in bind, so a different view class at this id
   * fails with ClassCastException.
   */
  @NonNull
  public final DotInd dot1;

  @NonNull
  public final DotInd dot2;

  @NonNull
  public final DotInd dot3;

  private DottedProgressIndBinding(@NonNull ConstraintLayout rootView, @NonNull DotInd dot1,
      @NonNull DotInd dot2, @NonNull DotInd dot3) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DottedProgressIndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is passed as false to the inflater and addView follows, so bind always receives the
   * inflated root.
   */
  @NonNull
  public static DottedProgressIndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dotted_progress_ind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups do not depend on each other. Their order matters only for which id the error
   * names when more than one is absent.
   */
  @NonNull
  public static DottedProgressIndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dot1;
      DotInd dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      DotInd dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      DotInd dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      // All three dots were found, so the root is cast and the binding returned.
      return new DottedProgressIndBinding((ConstraintLayout) rootView, dot1, dot2, dot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
