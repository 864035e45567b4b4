/*
 * Binds the home-screen layout: a NestedScrollView content area, a LinearLayout of widgets, a
 * circular progress indicator and an included network error layout wrapped in its own binding.
 * bind looks up each view in order and wraps the include's root with
 * LayoutNetworkErrorBinding.bind. Only then does it build the binding, and any absent id throws a
 * NullPointerException naming it.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout homeWidgets;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  /**
   * A nested binding, so the views inside the included layout are reached through this object
   * rather than through the root.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkErrorLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView content,
      @NonNull LinearLayout homeWidgets, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull LayoutNetworkErrorBinding networkErrorLayout) {
    this.rootView = rootView;
    this.content = content;
    this.homeWidgets = homeWidgets;
    this.loadingSpinner = loadingSpinner;
    this.networkErrorLayout = networkErrorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; the explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Searched for under the root rather than under content, so it is found wherever it sits
      // among the root's descendants.
      id = R.id.homeWidgets;
      LinearLayout homeWidgets = ViewBindings.findChildViewById(rootView, id);
      if (homeWidgets == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the include's root before the outer binding
      // exists. Anything it throws propagates out of this bind.
      LayoutNetworkErrorBinding binding_networkErrorLayout = LayoutNetworkErrorBinding.bind(networkErrorLayout);

      return new FragmentHomeBinding((ConstraintLayout) rootView, content, homeWidgets,
          loadingSpinner, binding_networkErrorLayout);
    }
    // The resource name of the first missing id, set just before its failed lookup, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
