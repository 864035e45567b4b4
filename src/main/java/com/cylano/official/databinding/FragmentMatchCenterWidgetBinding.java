/*
 * Binds the match-center widget layout: a LinearLayoutCompat root holding a content
 * ConstraintLayout, a TabLayout, a ViewPager and an included scores header. bind resolves these
 * four children in that order and wraps the header in its own binding. It casts the root only
 * after every lookup has succeeded. If a child is missing, the search stops and a
 * NullPointerException names that child.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylano.official.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchCenterWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout contentViewGroup;

  @NonNull
  public final TabLayout matchCenterTabLayout;

  @NonNull
  public final ViewPager matchCenterViewpager;

  /**
   * Binding of the included header layout, so callers reach the header's children through it
   * rather than through the raw include view.
   */
  @NonNull
  public final LayoutMatchCenterMiniBinding scoresHeader;

  private FragmentMatchCenterWidgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout contentViewGroup, @NonNull TabLayout matchCenterTabLayout,
      @NonNull ViewPager matchCenterViewpager,
      @NonNull LayoutMatchCenterMiniBinding scoresHeader) {
    this.rootView = rootView;
    this.contentViewGroup = contentViewGroup;
    this.matchCenterTabLayout = matchCenterTabLayout;
    this.matchCenterViewpager = matchCenterViewpager;
    this.scoresHeader = scoresHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCenterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCenterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching is done explicitly below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_center_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCenterWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentViewGroup;
      // findChildViewById searches rootView's descendants and returns null instead of throwing
      // when the id is absent, which is what each null check here relies on.
      ConstraintLayout contentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentViewGroup == null) {
        break missingId;
      }

      id = R.id.matchCenterTabLayout;
      TabLayout matchCenterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterTabLayout == null) {
        break missingId;
      }

      id = R.id.matchCenterViewpager;
      ViewPager matchCenterViewpager = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterViewpager == null) {
        break missingId;
      }

      id = R.id.scoresHeader;
      View scoresHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoresHeader == null) {
        break missingId;
      }
      // The header is wrapped last, after the tab layout and pager were found, so a missing pager
      // is reported before the header is ever bound.
      LayoutMatchCenterMiniBinding binding_scoresHeader = LayoutMatchCenterMiniBinding.bind(scoresHeader);

      return new FragmentMatchCenterWidgetBinding((LinearLayoutCompat) rootView, contentViewGroup,
          matchCenterTabLayout, matchCenterViewpager, binding_scoresHeader);
    }
    // Example: if every child except scoresHeader is present, id holds R.id.scoresHeader and the
    // exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
