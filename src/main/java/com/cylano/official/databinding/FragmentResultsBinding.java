/*
 * View binding for the fragment_results layout: a ConstraintLayout root holding one RecyclerView
 * and two included layouts. bind looks up each child by id in order, and each included layout is
 * wrapped in its own binding through that class's bind as soon as it is found. A missing id throws
 * a NullPointerException naming it.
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

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a RecyclerView field; the included layouts below are exposed as bindings, not views.
   */
  @NonNull
  public final RecyclerView fragmentFixturesRecyclerView;

  @NonNull
  public final LayoutNetworkErrorBinding networkErrorLayout;

  @NonNull
  public final LayoutNoItemsErrorBinding noItemsLayout;

  private FragmentResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentFixturesRecyclerView,
      @NonNull LayoutNetworkErrorBinding networkErrorLayout,
      @NonNull LayoutNoItemsErrorBinding noItemsLayout) {
    this.rootView = rootView;
    this.fragmentFixturesRecyclerView = fragmentFixturesRecyclerView;
    this.networkErrorLayout = networkErrorLayout;
    this.noItemsLayout = noItemsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done explicitly below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break reports the first view not found.
    missingId: {
      id = R.id.fragmentFixturesRecyclerView;
      RecyclerView fragmentFixturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFixturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // Binding the included layout right away means a view missing inside it fails in that nested
      // bind before the next id here is checked.
      LayoutNetworkErrorBinding binding_networkErrorLayout = LayoutNetworkErrorBinding.bind(networkErrorLayout);

      id = R.id.no_items_layout;
      View noItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemsLayout == null) {
        break missingId;
      }
      LayoutNoItemsErrorBinding binding_noItemsLayout = LayoutNoItemsErrorBinding.bind(noItemsLayout);

      // The cast requires fragment_results to have a ConstraintLayout as its root.
      return new FragmentResultsBinding((ConstraintLayout) rootView, fragmentFixturesRecyclerView,
          binding_networkErrorLayout, binding_noItemsLayout);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
