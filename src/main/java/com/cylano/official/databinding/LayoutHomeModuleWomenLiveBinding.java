/*
 * Binds layout_home_module_women_live, which holds a TextView, a divider View and the same
 * live-fixture sub-layout type that LayoutHomeModuleLiveBinding uses. It looks these three views
 * up with the same id constants as that binding, so both find them by identical names in their own
 * layouts. inflate builds the tree and calls bind. bind finds the three views, wraps the fixture
 * view through HomeModuleLiveFixtureBinding, and constructs the binding. The first missing view is
 * reported by name in a NullPointerException.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutHomeModuleWomenLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleLiveButtonMatchCenter;

  @NonNull
  public final View moduleLiveDividerB;

  /**
   * Typed as HomeModuleLiveFixtureBinding, the same type as the full live module's field, so code
   * filling fixture details can take either binding's field.
   */
  @NonNull
  public final HomeModuleLiveFixtureBinding moduleLiveFixtureLayout;

  private LayoutHomeModuleWomenLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleLiveButtonMatchCenter, @NonNull View moduleLiveDividerB,
      @NonNull HomeModuleLiveFixtureBinding moduleLiveFixtureLayout) {
    this.rootView = rootView;
    this.moduleLiveButtonMatchCenter = moduleLiveButtonMatchCenter;
    this.moduleLiveDividerB = moduleLiveDividerB;
    this.moduleLiveFixtureLayout = moduleLiveFixtureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeModuleWomenLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeModuleWomenLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params for the root; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_module_women_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeModuleWomenLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Only three lookups run; the other ids of the full live module are never searched, so this
    // layout may lack those views without failing.
    missingId: {
      id = R.id.moduleLiveButtonMatchCenter;
      TextView moduleLiveButtonMatchCenter = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveButtonMatchCenter == null) {
        break missingId;
      }

      id = R.id.moduleLiveDividerB;
      View moduleLiveDividerB = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveDividerB == null) {
        break missingId;
      }

      id = R.id.moduleLiveFixtureLayout;
      View moduleLiveFixtureLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveFixtureLayout == null) {
        break missingId;
      }
      // The nested binding is created before the constructor runs, so any error from it surfaces
      // from this bind rather than from the report below.
      HomeModuleLiveFixtureBinding binding_moduleLiveFixtureLayout = HomeModuleLiveFixtureBinding.bind(moduleLiveFixtureLayout);

      return new LayoutHomeModuleWomenLiveBinding((ConstraintLayout) rootView,
          moduleLiveButtonMatchCenter, moduleLiveDividerB, binding_moduleLiveFixtureLayout);
    }
    // Holds the first missing id only, since the block breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
