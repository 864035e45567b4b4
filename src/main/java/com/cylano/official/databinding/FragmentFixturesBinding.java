/*
 * Binds the fixtures layout: a RecyclerView plus two included layouts, each wrapped in its own
 * binding type. bind finds each view by id in order and hands each included root to the matching
 * binding's bind. It builds the result only when all three are present. The included layouts'
 * inner views are reached through the nested bindings rather than by further lookups on the root.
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

public final class FragmentFixturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentFixturesRecyclerView;

  /**
   * A nested binding rather than a raw view; the views inside the included layout are reached
   * through it.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkErrorLayout;

  @NonNull
  public final LayoutNoItemsErrorBinding noItemsLayout;

  private FragmentFixturesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragmentFixturesRecyclerView;
      RecyclerView fragmentFixturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFixturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      // The include is found by its id as a plain View and then wrapped. Only the presence of its
      // root is checked here, and its inner views are resolved inside
      // LayoutNetworkErrorBinding.bind.
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkErrorLayout = LayoutNetworkErrorBinding.bind(networkErrorLayout);

      // id is set again after the nested bind, so a missing no-items root is reported under its
      // own id.
      id = R.id.no_items_layout;
      View noItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemsLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates, so no FragmentFixturesBinding is returned
      // in that case.
      LayoutNoItemsErrorBinding binding_noItemsLayout = LayoutNoItemsErrorBinding.bind(noItemsLayout);

      // The root cast must succeed; a root of another type throws ClassCastException rather than
      // the missing-id message.
      return new FragmentFixturesBinding((ConstraintLayout) rootView, fragmentFixturesRecyclerView,
          binding_networkErrorLayout, binding_noItemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
