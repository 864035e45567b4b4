/*
 * Wraps the fragment_academy_fixtures layout, whose root is a ConstraintLayout, in an object that
 * holds its RecyclerView and two included layouts, each wrapped in its own binding class. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * throws if any is absent, so a returned instance always has every field set.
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

public final class FragmentAcademyFixturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentFixturesRecyclerView;

  @NonNull
  public final LayoutNetworkErrorBinding networkErrorLayout;

  @NonNull
  public final LayoutNoItemsErrorBinding noItemsLayout;

  private FragmentAcademyFixturesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAcademyFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, because inflating with attach
    // true would return the parent instead of the new root. The parent still supplies layout
    // params, and addView attaches the view afterwards. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_academy_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyFixturesBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break out of the labeled block it still
    // holds the id that was not found.
    int id;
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
      // The view found under the include id is the included layout's root, and it is wrapped by
      // that layout's own binding class.
      LayoutNetworkErrorBinding binding_networkErrorLayout = LayoutNetworkErrorBinding.bind(networkErrorLayout);

      id = R.id.no_items_layout;
      View noItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemsLayout == null) {
        break missingId;
      }
      LayoutNoItemsErrorBinding binding_noItemsLayout = LayoutNoItemsErrorBinding.bind(noItemsLayout);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentAcademyFixturesBinding((ConstraintLayout) rootView,
          fragmentFixturesRecyclerView, binding_networkErrorLayout, binding_noItemsLayout);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing no_items_layout
    // gives a message ending in ":id/no_items_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
