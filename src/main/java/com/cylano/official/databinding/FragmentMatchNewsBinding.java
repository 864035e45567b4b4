/*
 * Binds the match news layout, keeping its scrolling root, the wrapped error section and the news
 * list. The inflate overloads create the root and pass it to bind. bind finds errorContainer first
 * and then matchNewsRecyclerView, and it throws with the resource name of whichever is missing
 * first.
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

public final class FragmentMatchNewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  /**
   * bind requires this list; it never leaves the field null.
   */
  @NonNull
  public final RecyclerView matchNewsRecyclerView;

  private FragmentMatchNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull RecyclerView matchNewsRecyclerView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.matchNewsRecyclerView = matchNewsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View errorContainer;
      id = R.id.errorContainer;
      errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Wrapped before the list is looked up, so a missing error include is always the one
      // reported when both are absent.
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.matchNewsRecyclerView;
      RecyclerView matchNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchNewsRecyclerView == null) {
        break missingId;
      }

      return new FragmentMatchNewsBinding((NestedScrollView) rootView, binding_errorContainer,
          matchNewsRecyclerView);
    }
    // Example: if only matchNewsRecyclerView is absent, id holds its value and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
