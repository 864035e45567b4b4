/*
 * Binds the fragment_match_center_videos layout by id lookup. inflate creates the view tree, and
 * bind finds the two required children, wrapping the error container in its own
 * LayoutMatchErrorBinding. bind throws NullPointerException naming the first id it cannot find,
 * and it casts the root to NestedScrollView.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchCenterVideosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the NestedScrollView that bind cast it to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentMatchCenterVideosBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCenterVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCenterVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand means bind always receives the
    // layout's own root. inflate called with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_match_center_videos, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCenterVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the id that failed.
    // For example, if errorContainer is found but videoRecyclerView is not, id is
    // R.id.videoRecyclerView when the exception is built.
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The nested error binding is created from the found container before the next lookup runs,
      // so a failure in its own bind surfaces first.
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentMatchCenterVideosBinding((NestedScrollView) rootView, binding_errorContainer,
          videoRecyclerView);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
