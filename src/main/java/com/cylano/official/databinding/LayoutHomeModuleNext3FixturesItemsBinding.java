/*
 * Binds a container of three fixture rows from layout_home_module_next_3_fixtures_items. bind
 * finds each row by id and immediately wraps it in a LayoutHomeModuleNext3FixturesItemBinding, so
 * the caller gets three row bindings with their own typed children plus the root LinearLayout.
 * Rows are found and bound in the order 1, 2, 3. The first failure, whether a missing row or a
 * missing view inside a row, ends binding with an exception.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutHomeModuleNext3FixturesItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is a full child binding rather than a View, so a row's inner views are reached
   * as fixture1.dateText and the like; the three rows share one type and one set of inner ids.
   */
  @NonNull
  public final LayoutHomeModuleNext3FixturesItemBinding fixture1;

  @NonNull
  public final LayoutHomeModuleNext3FixturesItemBinding fixture2;

  @NonNull
  public final LayoutHomeModuleNext3FixturesItemBinding fixture3;

  /**
   * Same object as rootView: bind does not look it up but casts the root, so fixtures and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fixtures;

  private LayoutHomeModuleNext3FixturesItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeModuleNext3FixturesItemBinding fixture1,
      @NonNull LayoutHomeModuleNext3FixturesItemBinding fixture2,
      @NonNull LayoutHomeModuleNext3FixturesItemBinding fixture3,
      @NonNull LinearLayout fixtures) {
    this.rootView = rootView;
    this.fixture1 = fixture1;
    this.fixture2 = fixture2;
    this.fixture3 = fixture3;
    this.fixtures = fixtures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes the root's layout params; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_home_module_next_3_fixtures_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A missing row view breaks to the report below with that row's id. A row that exists but
    // lacks an inner view throws from the row's bind instead, naming the inner id.
    missingId: {
      id = R.id.fixture_1;
      View fixture1 = ViewBindings.findChildViewById(rootView, id);
      if (fixture1 == null) {
        break missingId;
      }
      // Each row is bound before the next is looked up, so a defect inside fixture_1 is reported
      // even if fixture_2 is also absent.
      LayoutHomeModuleNext3FixturesItemBinding binding_fixture1 = LayoutHomeModuleNext3FixturesItemBinding.bind(fixture1);

      id = R.id.fixture_2;
      View fixture2 = ViewBindings.findChildViewById(rootView, id);
      if (fixture2 == null) {
        break missingId;
      }
      LayoutHomeModuleNext3FixturesItemBinding binding_fixture2 = LayoutHomeModuleNext3FixturesItemBinding.bind(fixture2);

      id = R.id.fixture_3;
      View fixture3 = ViewBindings.findChildViewById(rootView, id);
      if (fixture3 == null) {
        break missingId;
      }
      LayoutHomeModuleNext3FixturesItemBinding binding_fixture3 = LayoutHomeModuleNext3FixturesItemBinding.bind(fixture3);

      // The root itself fills this field, so no lookup runs. The cast fails only if the root is
      // not a LinearLayout, raising ClassCastException rather than the missing-view error.
      LinearLayout fixtures = (LinearLayout) rootView;

      return new LayoutHomeModuleNext3FixturesItemsBinding((LinearLayout) rootView, binding_fixture1,
          binding_fixture2, binding_fixture3, fixtures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
